/*
 * Holds one of the user's coupons: its status and icon, the shop it belongs to, the cutMoney and
 * limitMoney amounts, a description, and creation and expiry time texts. Every field is read only
 * through getters.
 */
package com.callalio.mall.ui.personal.coupon.bean;

import com.callalio.mall.model.BaseBean;

/**
 * A coupon the user holds.
 */
public class UserCouponBean extends BaseBean {

    private int status;
    private String icon;
    private double cutMoney;
    private double limitMoney;
    private String shopName;
    private String descr;
    private String createTime;
    private String expireTime;

    public int getStatus() {
        return status;
    }

    public String getIcon() {
        return icon;
    }

    public double getCutMoney() {
        return cutMoney;
    }

    public double getLimitMoney() {
        return limitMoney;
    }

    public String getShopName() {
        return shopName;
    }

    public String getDescr() {
        return descr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
