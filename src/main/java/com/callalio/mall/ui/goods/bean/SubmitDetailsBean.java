/*
 * Carries one shop's figures for the order confirmation screen: the shop, its goods, amounts,
 * freight, coupon state and credits. Everything is read through getters except remark. Remark is
 * the only field with a setter, so it is the only value the screen can change after the bean is
 * filled.
 */
package com.callalio.mall.ui.goods.bean;

import com.callalio.mall.model.BaseBean;
import com.callalio.mall.ui.order.bean.OrderGoodsBean;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.ui.store.bean.ShopCouponBean;

import java.util.List;

/**
 * One shop's part of an order confirmation (SubmitBean.details).
 */
public class SubmitDetailsBean extends BaseBean {

    private int id;                       // 订单id
    private String shopName;
    private ShopBean shop;
    private List<OrderGoodsBean> orderGoods;
    /**
     * Amounts are doubles while freight is an int, so freight has no fractional part.
     */
    private double sum;                   // 商品金额
    private int totalNum;
    private double payMoney;
    private int freight;                  // 运费
    /**
     * An int flag rather than a boolean; it reads 0 when never set.
     */
    private int isUseCoupon;
    private double couponMoney;
    private List<ShopCouponBean> userCoupons; // 可用优惠券
    private String remark;
    /**
     * A double here, whereas OrderBean keeps deductionCredit as an int.
     */
    private double useCredits;

    public int getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public ShopBean getShop() {
        return shop;
    }

    public List<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    public double getSum() {
        return sum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public int getFreight() {
        return freight;
    }

    public int getIsUseCoupon() {
        return isUseCoupon;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public List<ShopCouponBean> getUserCoupons() {
        return userCoupons;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getUseCredits() {
        return useCredits;
    }
}
