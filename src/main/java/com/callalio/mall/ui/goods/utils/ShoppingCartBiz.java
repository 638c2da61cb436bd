/*
 * Static helpers that keep the select state of a cart and of favorite lists consistent and derive
 * totals, id strings and order data from it. Cart data is a list of groups, each with a group flag
 * and items with their own flag; selectAll, selectOne and selectGroup flip these and return
 * whether every group is now selected, a value checkItem can turn into the select-all icon.
 * getShoppingCount, getCartIds and SubmitData read only selected items. The favorite goods and
 * shop helpers repeat the same toggle, all-selected, count and id-join pattern on flat lists.
 */
package com.callalio.mall.ui.goods.utils;

import android.widget.ImageView;

import com.callalio.mall.R;
import com.callalio.mall.ui.goods.bean.CartGoodsBean;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.ui.goods.bean.GoodsCartBean;
import com.callalio.mall.ui.goods.bean.SubmitGoodsBean;
import com.callalio.mall.ui.goods.bean.SubmitInfosBean;
import com.callalio.mall.ui.store.bean.ShopBean;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartBiz {

    /**
     * 全选
     *
     * @param cartGoodsEntity
     * @param select_All_Isselected
     * @param mSelectAll_ck
     * @return
     */
    public static boolean selectAll(List<GoodsCartBean> cartGoodsEntity, boolean select_All_Isselected, ImageView mSelectAll_ck) {
        // The flag is a primitive copy, so the flipped value reaches the caller only through the
        // return; the icon, every group and every item are set to it.
        select_All_Isselected = !select_All_Isselected;
        checkItem(select_All_Isselected, mSelectAll_ck);
        for (int i = 0; i < cartGoodsEntity.size(); i++) {
            cartGoodsEntity.get(i).setIsGroupSelected(select_All_Isselected);
            for (int j = 0; j < cartGoodsEntity.get(i).getGoods().size(); j++) {
                cartGoodsEntity.get(i).getGoods().get(j).setChildSelected(select_All_Isselected);
            }
        }
        return select_All_Isselected;
    }

    /**
     * 放购物车的钱
     * 商店选中中商品*价格*数量
     * 求出整组的钱
     * 单店商品结算
     *
     * @param cartGoodsEntity
     */
    public static void groupAllMoney(List<GoodsCartBean> cartGoodsEntity) {
        // sum is reset per group, so each group's money covers only its own selected items as
        // price times num in double, e.g. 2.5 x 3 plus 4 x 1 gives 11.5; a group with no selected
        // item gets 0.
        double sum = 0;
        for (int i = 0; i < cartGoodsEntity.size(); i++) {
            sum = 0;
            for (int j = 0; j < cartGoodsEntity.get(i).getGoods().size(); j++) {
                if (cartGoodsEntity.get(i).getGoods().get(j).isChildSelected()) {
                    sum += cartGoodsEntity.get(i).getGoods().get(j).getPrice()
                            * cartGoodsEntity.get(i).getGoods().get(j).getNum();
                }
            }
            //将钱放入该组
            cartGoodsEntity.get(i).setGroupMoney(sum);
        }
    }

    /**
     * 判断是否所有组都已选中
     *
     * @param cartGoodsEntity
     * @return
     */
    public static boolean isSelectAllGroup(List<GoodsCartBean> cartGoodsEntity) {
        // An empty list counts as all selected, since no group fails the check.
        for (int i = 0; i < cartGoodsEntity.size(); i++) {
            if (!cartGoodsEntity.get(i).isGroupSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断组中的商品是否全部选中
     *
     * @param cartGoodsEntity
     * @return
     */
    private static boolean isSelectAllChild(List<CartGoodsBean> cartGoodsEntity) {
        // Same rule for items: an empty group counts as fully selected.
        for (int i = 0; i < cartGoodsEntity.size(); i++) {
            if (!cartGoodsEntity.get(i).isChildSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 单个产品选择时
     *
     * @param cartGoodsEntity
     * @param groupPosition
     * @param childPosition
     * @return
     */
    public static boolean selectOne(List<GoodsCartBean> cartGoodsEntity, int groupPosition, int childPosition) {
        // Selecting an item marks its group selected only when all its siblings are selected too;
        // deselecting always clears the group flag. The return tells whether every group is
        // selected.
        boolean isSelect = !cartGoodsEntity.get(groupPosition).getGoods().get(childPosition).isChildSelected();
        cartGoodsEntity.get(groupPosition).getGoods().get(childPosition).setChildSelected(isSelect);
        if (isSelect) {
            boolean isallSelect = isSelectAllChild(cartGoodsEntity.get(groupPosition).getGoods());
            cartGoodsEntity.get(groupPosition).setIsGroupSelected(isallSelect);
        } else {
            cartGoodsEntity.get(groupPosition).setIsGroupSelected(isSelect);
        }
        return isSelectAllGroup(cartGoodsEntity);
    }

    /**
     * 选择组时切换组及组内商品的选中状态
     *
     * @param cartGoodsEntity
     * @param groupPosition
     * @return
     */
    public static boolean selectGroup(List<GoodsCartBean> cartGoodsEntity, int groupPosition) {
        // The group's new flag is pushed onto each of its items, overriding their own states.
        boolean isselect = !cartGoodsEntity.get(groupPosition).isGroupSelected();
        cartGoodsEntity.get(groupPosition).setIsGroupSelected(isselect);
        for (int i = 0; i < cartGoodsEntity.get(groupPosition).getGoods().size(); i++) {
            cartGoodsEntity.get(groupPosition).getGoods().get(i).setChildSelected(isselect);
        }
        return isSelectAllGroup(cartGoodsEntity);
    }

    /**
     * 设置选中框图标
     *
     * @param select_Check_Isselect2
     * @param mSelectAll_ck
     * @return
     */
    public static boolean checkItem(boolean select_Check_Isselect2, ImageView
            mSelectAll_ck) {
        // Picks the selected or unselected drawable and returns the flag it was given.
        if (select_Check_Isselect2) {
            mSelectAll_ck.setImageResource(R.drawable.cart_sel_icon);
        } else {
            mSelectAll_ck.setImageResource(R.drawable.cart_nol_icon);
        }
        return select_Check_Isselect2;
    }

    /**
     * 购物件数和金额
     *
     * @param cartGoodsEntity
     * @return
     */
    public static String[] getShoppingCount(List<GoodsCartBean> cartGoodsEntity) {
        // groupAllMoney runs first, so reading the totals also refreshes each group's money.
        groupAllMoney(cartGoodsEntity);
        String[] results = new String[2];//结果 0个数   1金额
        String money = "0";
        String count = "0";
        // Both totals start at "0" and grow through ShopCartUtil from price + "" and num + "";
        // count accumulates each selected item's num, not the number of item lines.
        for (int i = 0; i < cartGoodsEntity.size(); i++) {
            for (int j = 0; j < cartGoodsEntity.get(i).getGoods().size(); j++) {
                if (cartGoodsEntity.get(i).getGoods().get(j).isChildSelected()) {
                    String price = cartGoodsEntity.get(i).getGoods().get(j).getPrice() + "";
                    String mcount = cartGoodsEntity.get(i).getGoods().get(j).getNum() + "";
                    String moneys = ShopCartUtil.multiply(price, mcount);
                    money = ShopCartUtil.add(money, moneys);
                    count = ShopCartUtil.add(count, mcount);
                }
            }
        }
        // Index 0 holds the count and index 1 the money.
        results[0] = count;
        results[1] = money;
        return results;
    }

    /**
     * 是否有选定的产品
     *
     * @param cartGoodsEntity
     * @return
     */
    public static boolean hasSelectedGoods(List<GoodsCartBean> cartGoodsEntity) {
        // False only when the count string is exactly "0", the value it keeps when no item is
        // selected; this call also recomputes group money.
        if ("0".equals(getShoppingCount(cartGoodsEntity)[0]))
            return false;
        return true;
    }

    /**
     * 添加或减少产品数量
     *
     * @param isToast
     * @param goodsEntity
     */
    public static void addOrReduceGoodsNum(boolean isToast, CartGoodsBean goodsEntity) {
        int count = goodsEntity.getNum();
        // true raises the quantity by one; false lowers it but never below 1, so 1 stays 1 and 0
        // becomes 1.
        if (isToast) {
            count++;
        } else {
            if (count > 1)
                count--;
            else
                count = 1;
        }
        goodsEntity.setNum(count);
    }

    /**
     * 获取购物车商品id
     *
     * @param cartGoodsEntity
     * @return
     */
    public static String getCartIds(List<GoodsCartBean> cartGoodsEntity) {
        String carts = "";
        // Ids of selected items across all groups joined by semicolons, e.g. "12;15"; an empty
        // string when nothing is selected.
        for (int i = 0; i < cartGoodsEntity.size(); i++) {
            for (int j = 0; j < cartGoodsEntity.get(i).getGoods().size(); j++) {
                if (cartGoodsEntity.get(i).getGoods().get(j).isChildSelected()) {
                    if (carts.length() == 0) {
                        carts += cartGoodsEntity.get(i).getGoods().get(j).getId();
                    } else {
                        carts += ";" + cartGoodsEntity.get(i).getGoods().get(j).getId();
                    }
                }
            }
        }
        return carts;
    }

    /**
     * 提交订单整理数据
     *
     * @param cartGoodsEntity
     * @return
     */
    public static List<SubmitInfosBean> SubmitData(List<GoodsCartBean> cartGoodsEntity) {
        List<SubmitInfosBean> mShopList = new ArrayList<>();
        // Every group gets a SubmitInfosBean with its shop id and, for each selected item, its num
        // and standardDetailId as text.
        for (int i = 0; i < cartGoodsEntity.size(); i++) {
            List<SubmitGoodsBean> mGoodsList = new ArrayList<>();
            SubmitInfosBean mData = new SubmitInfosBean();
            for (int j = 0; j < cartGoodsEntity.get(i).getGoods().size(); j++) {
                if (cartGoodsEntity.get(i).getGoods().get(j).isChildSelected()) {
                    SubmitGoodsBean mGoods = new SubmitGoodsBean();
                    mGoods.setNum(cartGoodsEntity.get(i).getGoods().get(j).getNum());
                    mGoods.setStandardId(cartGoodsEntity.get(i).getGoods().get(j).getStandardDetailId() + "");
                    mGoodsList.add(mGoods);
                }
            }
            mData.setShopId(cartGoodsEntity.get(i).getShopId());
            mData.setGoods(mGoodsList);
            mShopList.add(mData);
        }
        // Groups with no selected item are dropped; i-- after remove rechecks the index the next
        // group shifted into, so adjacent empty groups are both removed, and the rest keep their
        // order.
        for (int i = 0; i < mShopList.size(); i++) {
            if (mShopList.get(i).getGoods() == null || mShopList.get(i).getGoods().size() == 0) {
                mShopList.remove(i);
                i--;
            }
        }
        return mShopList;
    }

    /**
     * 商品收藏全选
     *
     * @param goodsBeanList
     * @param selectAllIsselected
     * @param mSelectAll_ck
     * @return
     */
    public static boolean selectCollectGoodAll(List<GoodsBean> goodsBeanList, boolean selectAllIsselected, ImageView mSelectAll_ck) {
        // Same flip-and-return pattern as selectAll, applied to each favorite good's flag.
        selectAllIsselected = !selectAllIsselected;
        checkItem(selectAllIsselected, mSelectAll_ck);
        for (int i = 0; i < goodsBeanList.size(); i++) {
            goodsBeanList.get(i).setChildSelected(selectAllIsselected);
        }
        return selectAllIsselected;
    }

    /**
     * 商品收藏
     *
     * @param goodsBeanList
     * @param item_group_position
     * @return
     */
    public static boolean selectCollectGoodGroup(List<GoodsBean> goodsBeanList, int item_group_position) {
        // Flips one favorite and reports whether all favorites are now selected.
        boolean isselect = !goodsBeanList.get(item_group_position).isChildSelected();
        goodsBeanList.get(item_group_position).setChildSelected(isselect);
        return isSelectCollectGoodAll(goodsBeanList);
    }

    /**
     * 判断商品收藏是否全选选择
     *
     * @return
     */
    public static boolean isSelectCollectGoodAll(List<GoodsBean> goodsBeanList) {
        // An empty list counts as all selected.
        for (int i = 0; i < goodsBeanList.size(); i++) {
            if (!goodsBeanList.get(i).isChildSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 得到收集商品的数量
     *
     * @param goodsBeanList
     * @return
     */
    public static int getCollectGoodCount(List<GoodsBean> goodsBeanList) {
        int count = 0;
        for (int i = 0; i < goodsBeanList.size(); i++) {
            // Counts selected favorites; hasSelectedGoodCollects relies on this being nonzero.
            if (goodsBeanList.get(i).isChildSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 是否有选定的收藏
     *
     * @param goodsBeanList
     * @return
     */
    public static boolean hasSelectedGoodCollects(List<GoodsBean> goodsBeanList) {
        if (getCollectGoodCount(goodsBeanList) != 0)
            return true;
        return false;
    }

    /**
     * 删除Collects的选择
     *
     * @return
     */
    public static String delGoodCollects(List<GoodsBean> goodsBeanList) {
        // Selected favorite ids joined with commas, e.g. "3,8", unlike the semicolons of
        // getCartIds; empty when none are selected.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < goodsBeanList.size(); i++) {
            if (goodsBeanList.get(i).isChildSelected()) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(goodsBeanList.get(i).getId());
            }
        }
        return ids.toString();
    }

    /**
     * 商铺收藏全选
     *
     * @param shopBeanList
     * @param selectAllIsselected
     * @param mSelectAll_ck
     * @return
     */
    public static boolean selectCollectShopAll(List<ShopBean> shopBeanList, boolean selectAllIsselected, ImageView mSelectAll_ck) {
        // Same flip-and-return pattern for favorite shops, using their check flag.
        selectAllIsselected = !selectAllIsselected;
        checkItem(selectAllIsselected, mSelectAll_ck);
        for (int i = 0; i < shopBeanList.size(); i++) {
            shopBeanList.get(i).setCheck(selectAllIsselected);
        }
        return selectAllIsselected;
    }

    /**
     * 商铺收藏选择
     *
     * @param goodsBeanList
     * @param item_group_position
     * @return
     */
    public static boolean selectCollectShopGroup(List<com.callalio.mall.ui.store.bean.ShopBean> goodsBeanList, int item_group_position) {
        // Flips one shop's check flag and reports whether all shops are now checked.
        boolean isselect = !goodsBeanList.get(item_group_position).isCheck();
        goodsBeanList.get(item_group_position).setCheck(isselect);
        return isSelectCollectShopAll(goodsBeanList);
    }

    /**
     * 判断商铺收藏是否全选
     *
     * @return
     */
    public static boolean isSelectCollectShopAll(List<com.callalio.mall.ui.store.bean.ShopBean> goodsBeanList) {
        // An empty list counts as all checked.
        for (int i = 0; i < goodsBeanList.size(); i++) {
            if (!goodsBeanList.get(i).isCheck()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 得到选中的商铺收藏数量
     *
     * @param goodsBeanList
     * @return
     */
    public static int getCollectShopCount(List<com.callalio.mall.ui.store.bean.ShopBean> goodsBeanList) {
        // Counts checked shops; hasSelectedShopCollects relies on this being nonzero.
        int count = 0;
        for (int i = 0; i < goodsBeanList.size(); i++) {
            if (goodsBeanList.get(i).isCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 是否有选定的商铺收藏
     *
     * @param goodsBeanList
     * @return
     */
    public static boolean hasSelectedShopCollects(List<com.callalio.mall.ui.store.bean.ShopBean> goodsBeanList) {
        if (getCollectShopCount(goodsBeanList) != 0)
            return true;
        return false;
    }

    /**
     * 删除Collects的选择
     *
     * @return
     */
    public static String delShopCollects(List<com.callalio.mall.ui.store.bean.ShopBean> goodsBeanList) {
        // Ids of checked shops joined with commas; empty when none are checked.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < goodsBeanList.size(); i++) {
            if (goodsBeanList.get(i).isCheck()) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(goodsBeanList.get(i).getId());
            }
        }
        return ids.toString();
    }
}
