/*
 * Handles a tap on one spec option and recomputes which options in every spec group can still be
 * chosen. mOperateData is shared by all groups: it holds their adapters, the selected option per
 * group name, a flat list of selected entities and a result map keyed by sorted comma-joined ids.
 * A tap first toggles the option within its own adapter, then rebuilds the selected list, then
 * rechecks every option of every adapter against result and refreshes each adapter. Last, the
 * handler gets GOODSTANDALL with the sorted id string once every group has a selection, or
 * GOODSTANDTIPS otherwise.
 */
package com.callalio.mall.ui.goods.utils;

import android.os.Handler;
import android.os.Message;

import com.callalio.mall.ui.goods.adapter.GoodsStandPropertiesAdapter;
import com.callalio.mall.ui.goods.bean.GoodsStandOperateBean;
import com.callalio.mall.ui.goods.bean.GoodsStandPropertiesBean;
import com.callalio.mall.utils.HandlerCode;

import java.util.ArrayList;
import java.util.List;

public class GoodsStandItemClickListener implements GoodsStandPropertiesAdapter.OnRecyclerViewItemListener {


    /**
     * State shared with the listeners of the other groups, so changes made here are seen by all of
     * them.
     */
    private final GoodsStandOperateBean mOperateData;
    /**
     * Adapter of the group this listener serves; position indexes its bean list.
     */
    private final GoodsStandPropertiesAdapter mGoodStandAdapter;
    private final Handler handler;

    public GoodsStandItemClickListener(GoodsStandOperateBean mOperateData, GoodsStandPropertiesAdapter mGoodStandAdapter, Handler handler) {
        this.mOperateData = mOperateData;
        this.mGoodStandAdapter = mGoodStandAdapter;
        this.handler = handler;
    }

    /**
     * isSelect is 0 for unselected, 1 for selected and 2 for unavailable; a tap on an unavailable
     * option changes nothing.
     */
    @Override
    public void onItemClickListener(int position) {
        //不可选
        if (mGoodStandAdapter.getGoodStandPropertiesBeans().get(position).getIsSelect() == 2) {
            return;
        }
        for (GoodsStandPropertiesBean bean : mGoodStandAdapter.getGoodStandPropertiesBeans()) {
            if (bean.equals(mGoodStandAdapter.getGoodStandPropertiesBeans().get(position))) {
                String groupName = mGoodStandAdapter.getGroupName();
                // Tapping the current selection clears it and removes its group from the selected
                // map; tapping another option makes it the group's only selection, replacing the
                // map entry under the same group name.
                if (mGoodStandAdapter.getCurrentSelectedItem() != null && mGoodStandAdapter.getCurrentSelectedItem().equals(bean)) {//取消选中
                    bean.setIsSelect(0);
                    mGoodStandAdapter.setCurrentSelectedItem(null);
                    mOperateData.getSelectedMap().remove(groupName);
                } else {//选中
                    bean.setIsSelect(1);
                    mGoodStandAdapter.setCurrentSelectedItem(bean);
                    mOperateData.getSelectedMap().put(groupName, bean);
                }
            } else {//其它的取消选中,不可选的保持不可选
                bean.setIsSelect(bean.getIsSelect() == 2 ? 2 : 0);
            }
        }
        //存的已选中的条目列表
        mOperateData.getSelectedEntities().clear();
        // Rebuilt from each adapter's current item, so the list holds at most one entity per
        // adapter.
        for (int k = 0; k < mOperateData.getmStandAdapter().size(); k++) {

            if (((GoodsStandPropertiesAdapter) mOperateData.getmStandAdapter().get(k)).getCurrentSelectedItem() != null) {

                mOperateData.getSelectedEntities().add(((GoodsStandPropertiesAdapter) mOperateData.getmStandAdapter().get(k)).getCurrentSelectedItem());
            }
        }
        for (int k = 0; k < mOperateData.getmStandAdapter().size(); k++) {
            for (GoodsStandPropertiesBean bean : ((GoodsStandPropertiesAdapter) mOperateData.getmStandAdapter().get(k)).getGoodStandPropertiesBeans()) {
                //判断不可能被选中的条目
                if (mOperateData.getResult().get("" + bean.getId()) != null && mOperateData.getResult().get("" + bean.getId()).getStore() > 0) {//库存量大于0
                    if (bean.equals(((GoodsStandPropertiesAdapter) mOperateData.getmStandAdapter().get(k)).getCurrentSelectedItem())) {
                        bean.setIsSelect(1);
                    } else {
                        bean.setIsSelect(0);
                    }
                } else {
                    bean.setIsSelect(2);
                }
                // The option is tested as if chosen together with the current selections of all
                // groups.
                List<GoodsStandPropertiesBean> tempAllSelectedEntities = new ArrayList<>();
                tempAllSelectedEntities.add(bean);
                tempAllSelectedEntities.addAll(mOperateData.getSelectedEntities());
                //排序找可能被选中的条目
                for (int i = 0; i < tempAllSelectedEntities.size() - 1; i++) {
                    for (int j = 0; j < tempAllSelectedEntities.size() - 1 - i; j++) {
                        if (tempAllSelectedEntities.get(j).getStandId() > tempAllSelectedEntities.get(j + 1).getStandId()) {
                            GoodsStandPropertiesBean temp = tempAllSelectedEntities.get(j);
                            tempAllSelectedEntities.set(j, tempAllSelectedEntities.get(j + 1));
                            tempAllSelectedEntities.set(j + 1, temp);
                        }
                    }
                }
                //去重做法
                for (int i = 0; i < tempAllSelectedEntities.size() - 1; i++) {
                    for (int j = 0; j < tempAllSelectedEntities.size() - 1 - i; j++) {
                        if (tempAllSelectedEntities.get(j).getStandId() == tempAllSelectedEntities.get(j + 1).getStandId()) {
                            tempAllSelectedEntities.remove(j + 1);
                        }
                    }
                }
                int[] alphaArray = new int[tempAllSelectedEntities.size()];
                for (int i = 0; i < tempAllSelectedEntities.size(); i++) {
                    GoodsStandPropertiesBean temp1 = tempAllSelectedEntities.get(i);
                    alphaArray[i] = temp1.getId();
                }
                int temp;
                // Ids are sorted numerically so the key follows the order of result's keys; 21, 10
                // becomes "10,21".
                for (int o = 0; o < alphaArray.length; o++) {
                    for (int j = o + 1; j < alphaArray.length; j++) {
                        if (alphaArray[o] > alphaArray[j]) {
                            temp = alphaArray[j];
                            alphaArray[j] = alphaArray[o];
                            alphaArray[o] = temp;
                        }
                    }
                }
                StringBuffer sf = new StringBuffer();
                String str = "";
                for (int s = 0; s < alphaArray.length; s++) {
                    str = alphaArray[s] + ",";
                    sf.append(str);
                }
                // The list always holds the option itself, so cutting the last comma is safe. This
                // combination check decides availability alone: an option that passes keeps 1 only
                // if the first check gave 1, and otherwise becomes 0, even after a 2.
                if ((mOperateData.getResult().get(sf.substring(0, sf.length() - 1)) == null || mOperateData.getResult().get(sf.substring(0, sf.length() - 1)).getStore() <= 0)) {//此次组合无货
                    bean.setIsSelect(2);
                } else {
                    bean.setIsSelect(bean.getIsSelect() == 1 ? 1 : 0);
                }
            }
            // Every adapter is refreshed because a tap in one group can change options in all
            // groups.
            mOperateData.getmStandAdapter().get(k).notifyDataSetChanged();
        }
        // The selected map holds one entry per group name, so equal sizes mean each group has a
        // choice; ids are gathered in groupNameList order and setSequence sorts them into a string
        // like "10,21,".
        if (mOperateData.getSelectedMap().size() == mOperateData.getGroupNameList().size()) {
            List<Integer> alphaArray = new ArrayList<>();
            for (String groupName : mOperateData.getGroupNameList()) {
                for (String selectedName : mOperateData.getSelectedMap().keySet()) {
                    if (groupName.equals(selectedName)) {
                        alphaArray.add(mOperateData.getSelectedMap().get(selectedName).getId());//获取到商品规格ID
                    }
                }
            }
            String goodsStandard = GoodsSku.setSequence(alphaArray);
            Message msg = new Message();
            msg.what = HandlerCode.GOODSTANDALL;
            msg.obj = goodsStandard;
            handler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = HandlerCode.GOODSTANDTIPS;
            handler.sendMessage(msg);
        }
    }

}
