package com.callalio.mall.ui.shopmana.coupon.bean;

import com.callalio.mall.model.BaseBean;

/**
 * A coupon validity choice: id days (0 for no limit), name its text.
 */
public class ShopCouponValidBean extends BaseBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
