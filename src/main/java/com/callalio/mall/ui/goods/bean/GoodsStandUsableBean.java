/*
 * One purchasable combination of spec properties: the joined property ids and names, its price,
 * credits, stock, icon, status and the voucher cap for that combination.
 */
package com.callalio.mall.ui.goods.bean;

import com.callalio.mall.model.BaseBean;

/**
 * Describe:规格属性可用Bean
 */
public class GoodsStandUsableBean extends BaseBean {


    private int id; //商品可用属性ID
    /**
     * A single string joining several property ids. The separator and order are set by whoever
     * builds it.
     */
    private String propertyIds;// 属性ID拼接
    private double price;  // 属性ID对应的价格
    private double credits;  // 属性ID对应的金额
    private int goodId; // 商品ID
    private String propertyNames;// 属性名称拼接
    private String icon;// 属性图片
    /**
     * Stock for this combination, as an int count.
     */
    private int store; // 属性对于store
    /**
     * Stored as an int code. This class gives the codes no meaning.
     */
    private int status; // 是否可使用
    private double useVoucher; // 最多可使用抵用券

    public double getCredits() {
        return credits;
    }

    public void setCredits(double credits) {
        this.credits = credits;
    }

    public GoodsStandUsableBean() {
    }

    /**
     * Copies every field of the given bean except status, which stays 0 in the new copy. Passing
     * null throws a NullPointerException at the first getter call.
     */
    public GoodsStandUsableBean(GoodsStandUsableBean goodsStandNowBean) {
        this.id = goodsStandNowBean.getId();
        this.propertyIds = goodsStandNowBean.getPropertyIds();
        this.price = goodsStandNowBean.getPrice();
        this.credits = goodsStandNowBean.getCredits();
        this.goodId = goodsStandNowBean.getGoodId();
        this.propertyNames = goodsStandNowBean.getPropertyNames();
        this.icon = goodsStandNowBean.getIcon();
        this.store = goodsStandNowBean.getStore();
        this.useVoucher = goodsStandNowBean.getUseVoucher();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPropertyIds() {
        return propertyIds;
    }

    /**
     * The lowercase "p" in this setter and in setpropertyNames differs from the getter names.
     * Callers use these exact names.
     */
    public void setpropertyIds(String propertyIds) {
        this.propertyIds = propertyIds;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getPropertyNames() {
        return propertyNames;
    }

    public void setpropertyNames(String propertyNames) {
        this.propertyNames = propertyNames;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getUseVoucher() {
        return useVoucher;
    }

    public void setUseVoucher(double useVoucher) {
        this.useVoucher = useVoucher;
    }
}
