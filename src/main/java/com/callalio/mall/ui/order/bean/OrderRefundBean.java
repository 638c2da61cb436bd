/*
 * Describes one after-sale order as a single object: the order's id, code, status and type, its
 * amounts and times, the return and refuse reasons and the evidence, the return logistics and
 * contact, plus its goods lines and its shop. It nests an OrderGoodsBean for each line and a
 * ShopBean for the shop, so one instance carries all the data an after-sale screen reads. Every
 * field is read through a getter, and the class has no setters.
 */
package com.callalio.mall.ui.order.bean;

import com.callalio.mall.model.BaseBean;
import com.callalio.mall.ui.store.bean.ShopBean;

import java.util.List;

/**
 * An after-sale (refund) order. type 1 refund only, 2 return and refund.
 */
public class OrderRefundBean extends BaseBean {

    private int id;
    private String code;
    private int status;
    private int type;
    private double money;
    private int num;
    private double credits;
    private String createTime;
    private String payTime;
    private int payType;
    private String sysTime;
    /**
     * waitTime is a long because it holds milliseconds; an int would overflow past 2,147,483,647
     * ms, about 24.8 days.
     */
    private long waitTime;                // 剩余处理时间 ms
    private String returnReason;
    private String refuseReason;
    private String descr;
    /**
     * images is one string, so a caller splits it on ";" to get each picture: "a.jpg;b.jpg" gives
     * two paths.
     */
    private String images;                // ";"分隔
    private String logisticsCompany;
    private String logisticsCode;
    private String phone;
    private String userName;
    /**
     * Each line is an OrderGoodsBean, whose isReturn marks a line that already has an after-sale
     * application.
     */
    private List<OrderGoodsBean> orderGoodsList;
    private ShopBean shop;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public double getMoney() {
        return money;
    }

    public int getNum() {
        return num;
    }

    public double getCredits() {
        return credits;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPayType() {
        return payType;
    }

    public String getSysTime() {
        return sysTime;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getDescr() {
        return descr;
    }

    public String getImages() {
        return images;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public List<OrderGoodsBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public ShopBean getShop() {
        return shop;
    }
}
