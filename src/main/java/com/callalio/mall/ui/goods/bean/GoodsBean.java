/*
 * Holds one goods record: shop, text and pictures, prices and credits, type with its threshold and
 * discount amounts, sales and stock counts, review and shelf state, three category levels and
 * labels, plus a local check flag. Display fields, prices, the collect flag, the first two
 * category levels and the check flag have setters, so those can be changed or filled on the
 * client; everything else is read-only here.
 */
package com.callalio.mall.ui.goods.bean;

import com.callalio.mall.model.BaseBean;

import java.util.List;

/**
 * A goods item of lists, details, collections and the shop's goods. images is ";"-separated,
 * content is HTML. childSelected is the client's check mark.
 */
public class GoodsBean extends BaseBean {

    private int id;
    private int shopId;
    private String shopName;
    private String title;
    private String icon;
    /**
     * Example: "a.jpg;b.jpg" names two pictures; splitting on ";" gives them in order.
     */
    private String images;                // 轮播图, ";"分隔
    private String content;               // 详情 HTML
    private String descr;
    private String unitPrice;             // 单位
    /**
     * Prices and credits are plain doubles with no currency or rounding kept here; formatting is
     * up to the caller.
     */
    private double nowPrice;
    private double oldPrice;
    private double credits;               // 积分
    private int goodType;                 // 1 积分商品 2 普通商品 3 优惠券
    /**
     * limitMoney and cutMoney come as a pair; this class only stores them and applies no rule to
     * them.
     */
    private double limitMoney;            // 满
    private double cutMoney;              // 减
    private int sold;                     // 销量
    private int store;                    // 库存
    private int standNum;                 // 规格数
    /**
     * cartNum, isCollect, status and onShelf are plain ints; of these only isCollect can be
     * changed after the object is built.
     */
    private int cartNum;                  // 购物车数量
    private int isCollect;
    /**
     * Review state and shelf state are separate fields, with failReason holding the text for a
     * refused review; no values for them are defined in this class.
     */
    private int status;                   // 审核状态
    private int onShelf;                  // 上架
    private String failReason;
    private int firstCategoryId;
    private String firstCategoryName;
    private int secondCategoryId;
    private String secondCategoryName;
    /**
     * The third level has getters only, unlike the first two, so code setting categories can
     * change levels one and two alone.
     */
    private int thirdCategoryId;
    private String thirdCategoryName;
    /**
     * Has no initializer or setter, so it stays null unless filled by code outside these
     * accessors; check before iterating.
     */
    private List<GoodLabelListBean> goodLabelList; // 标签
    private boolean childSelected;

    public int getId() {
        return id;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescr() {
        return descr;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public double getCredits() {
        return credits;
    }

    public int getGoodType() {
        return goodType;
    }

    public double getLimitMoney() {
        return limitMoney;
    }

    public double getCutMoney() {
        return cutMoney;
    }

    public int getSold() {
        return sold;
    }

    public int getStore() {
        return store;
    }

    public int getStandNum() {
        return standNum;
    }

    public int getCartNum() {
        return cartNum;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getStatus() {
        return status;
    }

    public int getOnShelf() {
        return onShelf;
    }

    public String getFailReason() {
        return failReason;
    }

    public int getFirstCategoryId() {
        return firstCategoryId;
    }

    public void setFirstCategoryId(int firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public String getFirstCategoryName() {
        return firstCategoryName;
    }

    public void setFirstCategoryName(String firstCategoryName) {
        this.firstCategoryName = firstCategoryName;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public int getThirdCategoryId() {
        return thirdCategoryId;
    }

    public String getThirdCategoryName() {
        return thirdCategoryName;
    }

    public List<GoodLabelListBean> getGoodLabelList() {
        return goodLabelList;
    }

    public boolean isChildSelected() {
        return childSelected;
    }

    public void setChildSelected(boolean childSelected) {
        this.childSelected = childSelected;
    }

    /**
     * A label shown on the goods.
     */
    public static class GoodLabelListBean extends BaseBean {
        /**
         * The label text; this nested bean has no other field and no setter.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
