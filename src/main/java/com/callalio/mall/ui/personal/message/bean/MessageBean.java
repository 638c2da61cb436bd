/*
 * Holds one message: its name, content and time, a read flag, the push type, the id of the object
 * it concerns, a link, and the full goods, order or after-sale object when one is sent. isRead is
 * the only field with a setter, so the read state is the one value code can change on an instance.
 * The nested objects reuse GoodsBean, OrderBean and OrderRefundBean, so a message screen reads the
 * same beans the goods and order screens read.
 */
package com.callalio.mall.ui.personal.message.bean;

import com.callalio.mall.model.BaseBean;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.callalio.mall.ui.order.bean.OrderRefundBean;

/**
 * A message. itemId is the object it is about; good, order and orderReturn come with the
 * shop's messages of that pushType.
 */
public class MessageBean extends BaseBean {

    private int id;
    private String name;
    private String content;
    private String createTime;
    private int isRead;                   // 0 未读
    private int pushType;
    private int itemId;
    private String url;                   // h5链接
    private GoodsBean good;
    private OrderBean order;
    private OrderRefundBean orderReturn;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsRead() {
        return isRead;
    }

    /**
     * Setting isRead changes only this instance; nothing in the bean informs the server.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getPushType() {
        return pushType;
    }

    public int getItemId() {
        return itemId;
    }

    public String getUrl() {
        return url;
    }

    public GoodsBean getGood() {
        return good;
    }

    public OrderBean getOrder() {
        return order;
    }

    public OrderRefundBean getOrderReturn() {
        return orderReturn;
    }
}
