/*
 * Holds one shipment trace entry as a time text and a content text, both read only through
 * getters.
 */
package com.callalio.mall.ui.order.bean;

import com.callalio.mall.model.BaseBean;

/**
 * One logistics trace line.
 */
public class OrderMovingBean extends BaseBean {

    private String time;
    private String content;

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
