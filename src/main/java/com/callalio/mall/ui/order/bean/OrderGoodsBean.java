/*
 * Holds one goods line as read through getters: which goods and which specification it is (goodId,
 * standardId), its display text and image, the quantity, the price, credits and paid amounts, the
 * after-sale flag, a status and the logistics texts. credits is the only field with a setter, so
 * it is the one value code can change on an instance after it is filled.
 */
package com.callalio.mall.ui.order.bean;

import com.callalio.mall.model.BaseBean;

/**
 * One goods line of an order, a refund or an order confirmation.
 */
public class OrderGoodsBean extends BaseBean {

    private int goodId;
    private int standardId;
    private String name;
    private String imgUrl;
    private String propertyNames;         // 规格
    private String unitPrice;             // 单位
    /**
     * num is a whole count, while price, credits and realPayMoney are doubles; the bean does no
     * arithmetic on them, so any total is worked out by the caller.
     */
    private int num;
    private double price;
    private double credits;
    private double realPayMoney;
    private int isReturn;                 // 1 已申请售后
    private int status;
    private String logisticsCompany;
    private String logisticsCode;

    public int getGoodId() {
        return goodId;
    }

    public int getStandardId() {
        return standardId;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPropertyNames() {
        return propertyNames;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public double getCredits() {
        return credits;
    }

    /**
     * Changing credits here leaves price and realPayMoney as they were, because no getter derives
     * one amount from another.
     */
    public void setCredits(double credits) {
        this.credits = credits;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public int getIsReturn() {
        return isReturn;
    }

    public int getStatus() {
        return status;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }
}
