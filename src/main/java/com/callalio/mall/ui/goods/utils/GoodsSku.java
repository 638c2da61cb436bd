/*
 * Builds a lookup from every partial combination of spec ids to a stock bean, so stock can be
 * checked for any subset of chosen specs. skuCollection drives it: each comma-separated key is
 * parsed and sorted numerically by getSort, and expanded into proper subsets by combInArray, which
 * walks position flags from getCombFlags. Each subset is merged into the result by add2SKUResult
 * before the full key is stored. setSequence separately turns a list of ids into a sorted string
 * that ends with a comma.
 */
package com.callalio.mall.ui.goods.utils;

import android.text.TextUtils;

import com.callalio.mall.ui.goods.bean.GoodsStandUsableBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodsSku {

    /**
     * Example: key "3,1,2" is sorted to 1,2,3, yields keys 1, 2, 3, "1,2", "1,3" and "2,3" through
     * add2SKUResult, then "1,2,3" itself. A subset shared by several full keys is merged once per
     * key, so the map's iteration order decides whose price, id and icon it keeps.
     */
    public static Map<String, GoodsStandUsableBean> skuCollection(Map<String, GoodsStandUsableBean> map){
        HashMap<String, GoodsStandUsableBean> SKUResult = new HashMap<>();
        Set<String> standardIds = map.keySet();
        Iterator<String> it = standardIds.iterator();
        while (it.hasNext()){
            String id = it.next();
            GoodsStandUsableBean bean = map.get(id);
            //根据规格Id串分割成单个规格Id的有序数组
            String[] singleSKUId = GoodsSku.getSort(id.split(","));
            //根据单个规格Id有序数组求出所有子集组合结果
            ArrayList<ArrayList<String>> skuArray = GoodsSku.combInArray(singleSKUId);
            //分别将每组排列存到总结果中
            for (int j = 0; j < skuArray.size(); j++) {
                // Subsets go through add2SKUResult so that beans sharing a subset are merged; the
                // full key, put after the loop, stores the input bean itself and overwrites any
                // merged entry with the same key.
                add2SKUResult(SKUResult, skuArray.get(j), bean);
            }
            //完整的规格组合本身也存起来
            SKUResult.put(TextUtils.join(",",singleSKUId),bean);
        }
        return SKUResult;
    }
    /**
     * 根据规格种类数目,从小到大顺序排列规格Id
     *
     * @param strArr 待排序的Id数组
     */
    public static String[] getSort(String[] strArr) {

        //将String[]转int[]
        int[] numArr = new int[strArr.length];
        // Every id must parse as an int or Integer.parseInt throws NumberFormatException; parsing
        // also turns a form like "07" into "7".
        for (int i = 0; i < strArr.length; i++) {
            numArr[i] = Integer.parseInt(strArr[i]);
        }

        int[] ids = numArr;
        //排序,从小到大
        int temp;
        // Sorting numbers rather than text keeps 9 before 10, so any set of ids always yields one
        // key order; ids is numArr itself, sorted in place.
        for (int i = 0; i < ids.length; i++) {
            for (int j = i + 1; j < ids.length; j++) {
                if (ids[i] > ids[j]) {
                    temp = ids[j];
                    ids[j] = ids[i];
                    ids[i] = temp;
                }
            }
        }
        return inttoString(ids);
    }

    private static String[] inttoString(int[] numArr) {
        //将int[]转String[]

        String[] strArr = new String[numArr.length];
        for (int i = 0; i < numArr.length; i++) {
            strArr[i] = numArr[i] + "";
        }
        return strArr;
    }
    /**
     * 获取数组的子集(不含空集与全集)
     *
     * @param aData 有序的规格Id数组
     * @return 所有子集, 数组为空时返回null
     */
    private static ArrayList<ArrayList<String>> combInArray(String[] aData) {
        if (aData == null || aData.length <= 0) {
            return null;
        }
        int size = aData.length;
        ArrayList<ArrayList<String>> result = new ArrayList<>();
        // j runs from 1 to size - 1, so the empty set and the full set are left out and a single
        // id gives an empty list; size 3 gives three one-element and three two-element subsets.
        for (int j = 1; j < size; j++) {
            ArrayList<Integer[]> r = getCombFlags(size, j);
            for (int i = 0; i < r.size(); i++) {
                ArrayList<String> temp = new ArrayList<String>();
                Integer[] flag = r.get(i);
                for (int k = 0; k < flag.length; k++) {
                    // Flag positions map onto the sorted input, so each subset stays in ascending
                    // order and its joined key matches sorted lookups.
                    if (flag[k] == 1) {
                        temp.add(aData[k]);
                    }
                }
                result.add(temp);
            }
        }
        return result;
    }


    /**
     * 生成从m个元素中取n个的所有组合标记(1为选中)
     */
    private static ArrayList<Integer[]> getCombFlags(int m, int n) {
        // Returns an empty list for n of zero or less; combInArray only calls with 0 < n < m, the
        // range in which the loop below reaches a last combination.
        if (n <= 0) {
            return new ArrayList<>();
        }

        ArrayList<Integer[]> result = new ArrayList<Integer[]>();
        // Starts with the n leftmost flags set, e.g. m = 3, n = 2 gives 1,1,0.
        Integer[] flag = new Integer[m];
        for (int i = 0; i < m; i++) {
            flag[i] = i < n ? 1 : 0;
        }
        result.add(flag.clone());
        boolean noMore = true;
        while (noMore) {
            int counter = 0;
            // Each pass finds the first 1 followed by 0, turns that pair into 0,1 and packs the
            // counter 1s seen before it to the far left; for m = 3, n = 2 this yields 1,1,0 then
            // 1,0,1 then 0,1,1.
            for (int i = 0; i < m - 1; i++) {
                if (flag[i] == 1 && flag[i + 1] == 0) {
                    for (int j = 0; j < i; j++) {
                        flag[j] = j < counter ? 1 : 0;
                    }
                    flag[i] = 0;
                    flag[i + 1] = 1;
                    Integer[] tmp = flag.clone();
                    result.add(tmp);
                    // The walk ends once the last n flags are all 1, the final combination;
                    // otherwise break leaves only the for loop and the while starts another pass.
                    if (TextUtils.join("",tmp).substring(m - n).contains("0")) {
                        break;
                    }
                    noMore = false;
                    break;
                }
                if (flag[i] == 1) {
                    counter++;
                }
            }
        }
        return result;
    }

    /**
     * 将单个规格数组排列成规格Id组合存入result中
     *
     * @param result
     * @param skuIdCollection
     * @param entity
     */
    private static void add2SKUResult(HashMap<String, GoodsStandUsableBean> result,
                                      ArrayList<String> skuIdCollection, GoodsStandUsableBean entity) {
        // Keys use the same comma join as full keys, e.g. subset [1, 3] becomes "1,3".
        String key = TextUtils.join(",",skuIdCollection);
        // On an existing key the newer bean's id, price, goodId, names, icon and voucher flag
        // overwrite the stored ones. Store is replaced, not summed, and only when the stored store
        // is 0 or the new one is positive, so a later out-of-stock bean does not zero a stocked
        // entry.
        if (result.containsKey(key)) {//SKU中已有该商品规格,则进行库存的叠加
            result.get(key).setId(entity.getId());
            result.get(key).setPrice(entity.getPrice());
            result.get(key).setGoodId(entity.getGoodId());
            if (result.get(key).getStore() == 0 | entity.getStore() > 0) {//商品库存规格基数｜更新库存量必须大于0
                result.get(key).setStore(entity.getStore());
            }
            result.get(key).setpropertyNames(entity.getPropertyNames());
            result.get(key).setIcon(entity.getIcon());
            result.get(key).setUseVoucher(entity.getUseVoucher());
        } else {//新增属性组合
            // A new key gets its own bean built from entity, so the setters above later change
            // that object rather than entity.
            result.put(key, new GoodsStandUsableBean(entity));
        }
    }

    /**
     * Sorts ascending and joins with a trailing comma: [5, 2] becomes "2,5,", unlike the
     * comma-free keys skuCollection builds. A null element fails on unboxing.
     */
    public static String setSequence(List<Integer> list) {

        int[] a = new int[list.size()];

        //重新取出存入新数组
        for (int i = 0; i < list.size(); i++) {
            a[i] = (list.get(i));
        }
        //利用API中的数组的方法来对数组进行排列
        Arrays.sort(a); //数组默认的排列顺序就是从小到大
        return intToString(a);
    }

    private static String intToString(int[] a) {
        StringBuffer sf = new StringBuffer();
        String str = "";
        for (int i = 0; i < a.length; i++) {
            str = a[i] + ",";
            sf.append(str);
        }
        return sf.toString();
    }
}
