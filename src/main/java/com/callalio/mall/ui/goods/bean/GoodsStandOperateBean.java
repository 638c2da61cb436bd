/*
 * Working state for choosing a product's spec: the group names, one GoodsStandPropertiesAdapter
 * per group, the selected property beans as both a list and a string-keyed map, and a string-keyed
 * map of usable combinations. Every collection starts empty and mutable. Getters return the live
 * instances, so callers change them in place. Setters replace the instance, and anyone holding the
 * old one no longer sees updates.
 */
package com.callalio.mall.ui.goods.bean;

import com.callalio.mall.model.BaseBean;
import com.callalio.mall.ui.goods.adapter.GoodsStandPropertiesAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:规格属性操作Bean
 */
public class GoodsStandOperateBean extends BaseBean {

    private List<String> groupNameList = new ArrayList<>();
    /**
     * This field and the ones below are package-private, so classes in this package can reach them
     * without the getters.
     */
    List<GoodsStandPropertiesAdapter> mStandAdapter = new ArrayList<>();
    List<GoodsStandPropertiesBean> selectedEntities = new ArrayList<>();
    /**
     * The selected beans are kept twice, here and in selectedEntities. Code that changes one has
     * to keep the other in step.
     */
    Map<String, GoodsStandPropertiesBean> selectedMap = new HashMap<>();
    /**
     * Maps a string key to the spec combination it stands for. The key format is set by the code
     * that fills the map.
     */
    Map<String, GoodsStandUsableBean> result = new HashMap<>();

    public List<String> getGroupNameList() {
        return groupNameList;
    }

    public void setGroupNameList(List<String> groupNameList) {
        this.groupNameList = groupNameList;
    }

    public List<GoodsStandPropertiesAdapter> getmStandAdapter() {
        return mStandAdapter;
    }

    public void setmStandAdapter(List<GoodsStandPropertiesAdapter> mStandAdapter) {
        this.mStandAdapter = mStandAdapter;
    }

    public List<GoodsStandPropertiesBean> getSelectedEntities() {
        return selectedEntities;
    }

    public void setSelectedEntities(List<GoodsStandPropertiesBean> selectedEntities) {
        this.selectedEntities = selectedEntities;
    }

    public Map<String, GoodsStandPropertiesBean> getSelectedMap() {
        return selectedMap;
    }

    public void setSelectedMap(Map<String, GoodsStandPropertiesBean> selectedMap) {
        this.selectedMap = selectedMap;
    }

    public Map<String, GoodsStandUsableBean> getResult() {
        return result;
    }

    public void setResult(Map<String, GoodsStandUsableBean> result) {
        this.result = result;
    }
}
