/*
 * Pairs a specification name with the list of its selectable values; both can be set through the
 * constructor or through the setters.
 */
package com.callalio.mall.ui.goods.bean;

import com.callalio.mall.model.BaseBean;

import java.util.List;

/**
 * A specification (e.g. colour) with its values.
 */
public class GoodsStandBean extends BaseBean {

    private String name;
    private List<GoodsStandPropertiesBean> goodStandProperties;

    public GoodsStandBean() {
    }

    /**
     * Sets only the name; goodStandProperties stays null until setGoodStandProperties is called,
     * so readers must allow for a null list.
     */
    public GoodsStandBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GoodsStandPropertiesBean> getGoodStandProperties() {
        return goodStandProperties;
    }

    public void setGoodStandProperties(List<GoodsStandPropertiesBean> goodStandProperties) {
        this.goodStandProperties = goodStandProperties;
    }
}
