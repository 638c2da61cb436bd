/*
 * Holds one line of the shopping cart: the goods and chosen specification, display text and
 * picture, unit, price and quantity, and a local check flag. Only num and childSelected have
 * setters, so quantity and selection are the values changed on the client.
 */
package com.callalio.mall.ui.goods.bean;

import com.callalio.mall.model.BaseBean;

/**
 * One cart line. id is the cart line id; childSelected is the client's check mark.
 */
public class CartGoodsBean extends BaseBean {

    /**
     * Identifies the cart line, not the goods; goodId and standardDetailId name those.
     */
    private int id;                       // 购物车id
    private int goodId;
    private int standardDetailId;         // 规格id
    private String title;
    private String icon;
    private String unitPrice;             // 单位
    private String propertyName;          // 规格名称
    private double price;
    private int num;
    private boolean childSelected;

    public int getId() {
        return id;
    }

    public int getGoodId() {
        return goodId;
    }

    public int getStandardDetailId() {
        return standardDetailId;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public double getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isChildSelected() {
        return childSelected;
    }

    public void setChildSelected(boolean childSelected) {
        this.childSelected = childSelected;
    }
}
