/*
 * Read-only data for one displayed comment: every field has a getter and none has a setter, and
 * every value, the time included, is text.
 */
package com.callalio.mall.ui.goods.bean;

import com.callalio.mall.model.BaseBean;

/**
 * One goods comment; images is ";"-separated.
 */
public class GoodsEvaluateBean extends BaseBean {

    private String userName;
    private String userHeader;
    private String content;
    private String createTime;
    private String images;

    public String getUserName() {
        return userName;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * A single string; splitting it on ";" gives the pictures, so "a.jpg;b.jpg" yields two.
     */
    public String getImages() {
        return images;
    }
}
