/*
 * Holds one shop's group in the cart: the shop's id and name, its free-freight limit, a coupon
 * flag, the group's money total, the state of the group checkbox and the cart goods in it.
 */
package com.callalio.mall.ui.goods.bean;

import com.callalio.mall.model.BaseBean;

import java.util.List;

public class GoodsCartBean extends BaseBean {
    private int shopId;
    private String shopName;
    private double freightLimit;
    /**
     * An int flag, not a boolean. This class gives its values no meaning.
     */
    private int isHaveCoupon;
    /**
     * Only stored here. Nothing in this class recomputes it from goods, so it has to be updated
     * whenever the goods or their selection change.
     */
    private double groupMoney;
    private boolean isGroupSelected;               //组为选中按钮状态
    private List<CartGoodsBean> goods;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getIsHaveCoupon() {
        return isHaveCoupon;
    }

    public void setIsHaveCoupon(int isHaveCoupon) {
        this.isHaveCoupon = isHaveCoupon;
    }

    public double getFreightLimit() {
        return freightLimit;
    }

    public void setFreightLimit(double freightLimit) {
        this.freightLimit = freightLimit;
    }

    public boolean isGroupSelected() {
        return this.isGroupSelected;
    }

    /**
     * The setter is named setIsGroupSelected while the getter is isGroupSelected. Keep both names
     * when renaming, since callers use them as they stand.
     */
    public void setIsGroupSelected(boolean selected) {
        isGroupSelected = selected;
    }

    public double getGroupMoney() {
        return this.groupMoney;
    }

    public void setGroupMoney(double groupMoney) {
        this.groupMoney = groupMoney;
    }

    public List<CartGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<CartGoodsBean> goods) {
        this.goods = goods;
    }

}
