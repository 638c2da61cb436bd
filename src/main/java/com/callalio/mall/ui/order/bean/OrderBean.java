/*
 * Holds every field that any of the order screens reads. A given response may fill only some of
 * them; the rest keep their defaults, 0 for numbers and null for text, objects and lists. All
 * fields are read through getters. Status alone also has a setter, so it is the only value code
 * can change on an existing bean.
 */
package com.callalio.mall.ui.order.bean;

import com.callalio.mall.model.BaseBean;
import com.callalio.mall.ui.personal.address.bean.AddressBean;
import com.callalio.mall.ui.store.bean.ShopBean;

import java.util.List;

/**
 * An order of the buyer or shop lists and details, also an offline (store pay) order and a
 * finance stream row. Times are "yyyy-MM-dd HH:mm:ss" text.
 */
public class OrderBean extends BaseBean {

    private int id;
    private String code;                  // 订单编号
    /**
     * The setter lets a local copy follow a status change without reloading the whole order.
     */
    private int status;
    private int orderType;                // 1 普通 2 积分 3 积分优惠券
    private int payType;
    private int pickupType;               // 0 快递 1 自提
    private String createTime;
    private String payTime;
    private String shipTime;
    private String receiptTime;
    private String cancelTime;
    private String sysTime;
    /**
     * sysTime and systemTime are separate fields with separate getters; filling one does not fill
     * the other.
     */
    private String systemTime;
    private String userReceiveTime;
    /**
     * Money values are doubles, while freight and deductionCredit are ints.
     */
    private double payMoney;
    private double sum;
    private int freight;
    /**
     * An int, so an order without a coupon reads as 0 unless the response sets it.
     */
    private int couponId;
    private double couponMoney;
    private double redPacketMoney;
    private int deductionCredit;
    private double useCredits;
    private double moneyGet;              // 商家所得
    private String remark;
    private int remindShipNum;            // 提醒发货次数
    private int totalNum;
    private String userName;
    private String phone;                 // 买家电话
    private int shopId;
    private String shopName;
    /**
     * The full shop object sits beside the plain shopId and shopName fields, and each has its own
     * getter.
     */
    private ShopBean shop;
    private AddressBean orderAddressInfo; // 收货地址
    private List<OrderGoodsBean> orderGoods;
    /**
     * A second goods list beside orderGoods, with its own getter; code that shows goods must read
     * whichever list the response filled.
     */
    private List<OrderGoodsBean> orderGoodsList;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPayType() {
        return payType;
    }

    public int getPickupType() {
        return pickupType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getShipTime() {
        return shipTime;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getSysTime() {
        return sysTime;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public String getUserReceiveTime() {
        return userReceiveTime;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public double getSum() {
        return sum;
    }

    public int getFreight() {
        return freight;
    }

    public int getCouponId() {
        return couponId;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public double getRedPacketMoney() {
        return redPacketMoney;
    }

    public int getDeductionCredit() {
        return deductionCredit;
    }

    public double getUseCredits() {
        return useCredits;
    }

    public double getMoneyGet() {
        return moneyGet;
    }

    public String getRemark() {
        return remark;
    }

    public int getRemindShipNum() {
        return remindShipNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public ShopBean getShop() {
        return shop;
    }

    public AddressBean getOrderAddressInfo() {
        return orderAddressInfo;
    }

    public List<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    public List<OrderGoodsBean> getOrderGoodsList() {
        return orderGoodsList;
    }
}
