/*
 * Totals for a whole checkout across shops, as filled in from outside. It holds credits, goods
 * price, the platform coupon and its id, the user's platform coupons, freight, discount, amount to
 * pay, red-packet amounts, a union code and the per-shop details. Nothing here derives one total
 * from another, so each value is exactly what was set.
 */
package com.callalio.mall.ui.goods.bean;

import com.callalio.mall.model.BaseBean;
import com.callalio.mall.ui.store.bean.ShopCouponBean;

import java.util.List;

public class SubmitBean extends BaseBean {

    private double totalCredits;             // 总计积分
    private double totalGoodPrice;             // 商品总计金额
    private double couponMoney;        // 平台优惠金额
    /**
     * An int id. It stays 0 until it is set.
     */
    private int couponId;          // 平台优惠卷id
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<ShopCouponBean> appUserCoupons; // 用户平台所有优惠券
    private double totalFreight;      // 总计邮费
    /**
     * Stored as given. It is not computed from couponMoney or from the per-shop details.
     */
    private double totalCut;          // 总计优惠
    /**
     * Not derived here from the goods price, freight or discounts. A caller that changes those
     * must also set this value.
     */
    private double totalPay;          // 总计支付金额
    private double userRedMoney;       // 用户可用红包金额
    private double totalRedMoney;   //使用红包金额合计
    private String unionCode;               //入网码
    /**
     * Each SubmitDetailsBean is a per-shop summary of the kind GoodsPayAdapter binds as one row.
     * The list may be null until set.
     */
    private List<SubmitDetailsBean> details; // 订单集合

    public double getTotalCredits() {
        return totalCredits;
    }

    public void setTotalCredits(double totalCredits) {
        this.totalCredits = totalCredits;
    }

    public double getTotalGoodPrice() {
        return totalGoodPrice;
    }

    public void setTotalGoodPrice(double totalGoodPrice) {
        this.totalGoodPrice = totalGoodPrice;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public List<ShopCouponBean> getAppUserCoupons() {
        return appUserCoupons;
    }

    public void setAppUserCoupons(List<ShopCouponBean> appUserCoupons) {
        this.appUserCoupons = appUserCoupons;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(double totalFreight) {
        this.totalFreight = totalFreight;
    }

    public double getTotalCut() {
        return totalCut;
    }

    public void setTotalCut(double totalCut) {
        this.totalCut = totalCut;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public double getUserRedMoney() {
        return userRedMoney;
    }

    public void setUserRedMoney(double userRedMoney) {
        this.userRedMoney = userRedMoney;
    }

    public double getTotalRedMoney() {
        return totalRedMoney;
    }

    public void setTotalRedMoney(double totalRedMoney) {
        this.totalRedMoney = totalRedMoney;
    }

    public String getUnionCode() {
        return unionCode;
    }

    public void setUnionCode(String unionCode) {
        this.unionCode = unionCode;
    }

    public List<SubmitDetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<SubmitDetailsBean> details) {
        this.details = details;
    }
}
