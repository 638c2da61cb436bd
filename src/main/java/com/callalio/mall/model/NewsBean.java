package com.callalio.mall.model;

/**
 * Counters and short texts of several small replies: message counts (systemNum, orderNum), order
 * counts of the user, shop statistics and to-do counts, goods counts, refund reasons (name), search
 * hints (title). A reply fills only its own fields.
 */
public class NewsBean extends BaseBean {

    private int systemNum;                // 系统消息未读数
    private int orderNum;                 // 订单消息未读数 / 今日订单数
    private int waitPayNum;               // 待付款
    private int waitSendNum;              // 待发货
    private int waitReceiveNum;           // 待收货
    private int waitCommentNum;           // 待评价
    private String title;
    private String name;
    private String waitPay;               // 商家待付款
    private String waitDeliver;           // 商家待发货
    private String afterSale;             // 售后
    private int inSale;                   // 销售中
    private int waitPutShelf;             // 待上架
    private int offShelf;                 // 已下架
    private String payMoney;              // 今日收入
    private String visitorNum;            // 今日访客
    private String buyersNum;             // 付款人数
    private String visitorAmount;         // 累计访客

    public int getSystemNum() {
        return systemNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getWaitPayNum() {
        return waitPayNum;
    }

    public int getWaitSendNum() {
        return waitSendNum;
    }

    public int getWaitReceiveNum() {
        return waitReceiveNum;
    }

    public int getWaitCommentNum() {
        return waitCommentNum;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getWaitPay() {
        return waitPay;
    }

    public String getWaitDeliver() {
        return waitDeliver;
    }

    public String getAfterSale() {
        return afterSale;
    }

    public int getInSale() {
        return inSale;
    }

    public int getWaitPutShelf() {
        return waitPutShelf;
    }

    public int getOffShelf() {
        return offShelf;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getVisitorNum() {
        return visitorNum;
    }

    public String getBuyersNum() {
        return buyersNum;
    }

    public String getVisitorAmount() {
        return visitorAmount;
    }
}
