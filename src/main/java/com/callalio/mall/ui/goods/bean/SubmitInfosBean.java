/*
 * Collects the shop id, goods lines, remark and chosen coupon for one shop. Every field is
 * write-only except goods, which can be read back to inspect or add lines.
 */
package com.callalio.mall.ui.goods.bean;

import com.callalio.mall.model.BaseBean;

import java.util.List;

/**
 * One shop of the submitInfos JSON sent with ORDERPRE/ORDERSUBMIT.
 */
public class SubmitInfosBean extends BaseBean {

    /**
     * An int here, whereas GoodsCommentBean keeps shopId as a String.
     */
    private int shopId;
    private List<SubmitGoodsBean> goods;
    private String remark;
    private String couponId;

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public List<SubmitGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<SubmitGoodsBean> goods) {
        this.goods = goods;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }
}
