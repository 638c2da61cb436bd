/*
 * Holds the order-level keys and the per-goods comments that together make one comment submission.
 * Callers fill it only through setters and it has no getters, so the populated bean is passed on
 * whole. Each GoodsComments entry names a goods and its specification, and carries the text,
 * property names and image list.
 */
package com.callalio.mall.ui.goods.bean;

import com.callalio.mall.model.BaseBean;

import java.util.List;

/**
 * Request body of ORDERCOMMENT: one comment per ordered goods.
 */
public class GoodsCommentBean extends BaseBean {

    private String userId;
    private String orderId;
    private String shopId;
    /**
     * One entry per commented goods; it stays null until setGoodComments is called.
     */
    private List<GoodsComments> goodComments;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setGoodComments(List<GoodsComments> goodComments) {
        this.goodComments = goodComments;
    }

    /**
     * The comment on one goods; images is ";"-separated.
     */
    public static class GoodsComments extends BaseBean {
        private String goodId;
        private String standardId;
        private String content;
        private String propertyNames;
        private String images;

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public void setStandardId(String standardId) {
            this.standardId = standardId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Spelled setpropertyNames with a lower-case p, the same as in OrderEvaluateBean, so
         * callers must use exactly this name.
         */
        public void setpropertyNames(String propertyNames) {
            this.propertyNames = propertyNames;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
