/*
 * Holds one coupon with its shop, amounts, description, times, per-person limit and taken flag,
 * and, for the seller's view, the remaining, taken and used counts and the total used amount. open
 * is the only field the client keeps for itself and the only one with a setter.
 */
package com.callalio.mall.ui.store.bean;

import com.callalio.mall.model.BaseBean;

/**
 * A coupon: one the user can take or use, or (with the counts) one of the seller's own.
 * open is the client's expanded state.
 */
public class ShopCouponBean extends BaseBean {

    private int id;
    private int shopId;                   // 平台券 <= 1
    private String shopName;
    private double cutMoney;
    private double limitMoney;
    private String descr;
    private String createTime;
    private String expireTime;
    private int limitNum;                 // 每人限领
    /**
     * These four counts are Strings rather than numbers, so they are shown as they arrive, and any
     * arithmetic on them needs parsing first.
     */
    private String surplusNum;
    private String takeNum;
    private String useNum;
    private String useTotalMoney;
    private int isTake;                   // 1 已领取
    /**
     * open is a primitive boolean and defaults to false, so every coupon starts collapsed.
     */
    private boolean open;

    public int getId() {
        return id;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public double getCutMoney() {
        return cutMoney;
    }

    public double getLimitMoney() {
        return limitMoney;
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

    public int getLimitNum() {
        return limitNum;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public String getTakeNum() {
        return takeNum;
    }

    public String getUseNum() {
        return useNum;
    }

    public String getUseTotalMoney() {
        return useTotalMoney;
    }

    public int getIsTake() {
        return isTake;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
