/*
 * A single option within a product spec group, identified by its own id, its name and its spec id,
 * together with the good it belongs to and its display state for the spec chips.
 */
package com.callalio.mall.ui.goods.bean;

import com.callalio.mall.model.BaseBean;

/**
 * Describe:商品规格属性
 */
public class GoodsStandPropertiesBean extends BaseBean {

    private int id;  // 属性ID
    private String name;  // 属性名称
    private int standId; // 规格ID
    private int goodId; // 商品ID
    private int isSelect;      // 是否选中，默认0，点击1，不合理2

    public GoodsStandPropertiesBean() {

    }

    /**
     * goodId and isSelect stay 0, so a bean built this way starts in the default, unselected
     * state.
     */
    public GoodsStandPropertiesBean(int id, int standId, String name) {
        this.standId = standId;
        this.id = id;
        this.name = name;
    }

    /**
     * Two beans are equal when their name, standId and id match. goodId and isSelect are ignored,
     * so a selected copy equals an unselected one, and list lookups such as contains or remove
     * find it whatever its state. The other bean's getName() is dereferenced, so it must not be
     * null.
     */
    @Override
    public boolean equals(Object object) {
        boolean bResult = false;
        if (object instanceof GoodsStandPropertiesBean) {
            GoodsStandPropertiesBean characterId = (GoodsStandPropertiesBean) object;
            if (characterId.getName().equals(this.name) && characterId.getStandId() == this.standId && characterId.getId() == this.id) {
                bResult = true;
            }
        }
        return bResult;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }

    public int getStandId() {
        return standId;
    }

    public void setStandId(int standId) {
        this.standId = standId;
    }


    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
