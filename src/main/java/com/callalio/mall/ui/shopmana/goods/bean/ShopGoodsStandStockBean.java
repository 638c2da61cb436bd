/*
 * Carries one SKU's id, price, stock count and icon. The class has setters and no getters, so the
 * code shown only writes to it.
 */
package com.callalio.mall.ui.shopmana.goods.bean;

import com.callalio.mall.model.BaseBean;

/**
 * Price and stock of one SKU, sent with GOODSTANDUPDATE.
 */
public class ShopGoodsStandStockBean extends BaseBean {

    private int id;
    private double price;
    private int store;
    private String icon;

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
