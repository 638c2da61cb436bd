/*
 * Holds an in-store payment order: its id and code, the shop, the amount to pay, whether
 * red-packet money is used and how much, the coupon discount, and the user's coupons as a list.
 * The coupons reuse ShopCouponBean, so each one carries its own open state. Every field is read
 * through a getter.
 */
package com.callalio.mall.ui.store.bean;

import com.callalio.mall.model.BaseBean;

import java.util.List;

/**
 * An in-store payment order (OFFPRESUBMIT / OFFSUBMIT).
 */
public class StorePayBean extends BaseBean {

    private int id;
    private String code;
    private int shopId;
    private double payMoney;
    private int isUseRedPacket;
    private double redPacketMoney;
    private double couponMoney;
    private List<ShopCouponBean> userCoupons;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getShopId() {
        return shopId;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public int getIsUseRedPacket() {
        return isUseRedPacket;
    }

    public double getRedPacketMoney() {
        return redPacketMoney;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public List<ShopCouponBean> getUserCoupons() {
        return userCoupons;
    }
}
