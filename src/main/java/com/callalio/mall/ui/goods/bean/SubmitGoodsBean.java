package com.callalio.mall.ui.goods.bean;

import com.callalio.mall.model.BaseBean;

/**
 * One goods of a submitInfos entry: by standardId, or by goodId when it has no specification.
 */
public class SubmitGoodsBean extends BaseBean {

    private int num;
    private String standardId;
    private String goodId;

    public void setNum(int num) {
        this.num = num;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }
}
