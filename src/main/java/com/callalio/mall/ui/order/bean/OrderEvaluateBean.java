/*
 * Holds the editable state of one goods row on the evaluation screen: what was ordered, the typed
 * comment and two picture lists. Every field has a getter and a setter except id, which has only a
 * setter. The values line up with GoodsCommentBean.GoodsComments, which takes goodId and
 * standardId as text. These ints must therefore be turned into strings when the comment is sent;
 * for example, 12 becomes "12".
 */
package com.callalio.mall.ui.order.bean;

import com.callalio.mall.model.BaseBean;
import com.callalio.mall.model.ImageBean;

import java.util.List;

/**
 * One row of the order evaluation screen. list holds the picture cells shown (with the add
 * cell), listOnlyTrue the chosen pictures only.
 */
public class OrderEvaluateBean extends BaseBean {

    /**
     * Write-only here: it can be set but is never read back through this class.
     */
    private int id;                       // 订单id
    private int goodId;
    private String goodName;
    private String goodIcon;
    private int standardId;
    private String propertyNames;
    private String shopName;
    private String content;
    /**
     * Because list also holds the add cell, its size can be one more than the number of chosen
     * pictures; listOnlyTrue is the list that counts only chosen pictures.
     */
    private List<ImageBean> list;
    private List<ImageBean> listOnlyTrue;

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodIcon() {
        return goodIcon;
    }

    public void setGoodIcon(String goodIcon) {
        this.goodIcon = goodIcon;
    }

    public int getStandardId() {
        return standardId;
    }

    public void setStandardId(int standardId) {
        this.standardId = standardId;
    }

    public String getPropertyNames() {
        return propertyNames;
    }

    /**
     * Spelled with a lower-case p, matching GoodsCommentBean.GoodsComments, so callers must use
     * exactly this name.
     */
    public void setpropertyNames(String propertyNames) {
        this.propertyNames = propertyNames;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImageBean> getList() {
        return list;
    }

    public void setList(List<ImageBean> list) {
        this.list = list;
    }

    public List<ImageBean> getListOnlyTrue() {
        return listOnlyTrue;
    }

    public void setListOnlyTrue(List<ImageBean> listOnlyTrue) {
        this.listOnlyTrue = listOnlyTrue;
    }
}
