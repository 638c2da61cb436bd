/*
 * Serializable counter bean: an invite flag held as an int and four int counts, each with a getter
 * and setter, all 0 until set.
 */
package com.callalio.mall.model;

public class PhoneStatusBean extends BaseBean {
    /**
     * An int rather than a boolean; no check limits it to 0 or 1.
     */
    private int hasInvite;      //用户是否邀请过人
    private int collect, viewRecords, carts, notReadNum;

    public int getHasInvite() {
        return hasInvite;
    }

    public void setHasInvite(int hasInvite) {
        this.hasInvite = hasInvite;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getViewRecords() {
        return viewRecords;
    }

    public void setViewRecords(int viewRecords) {
        this.viewRecords = viewRecords;
    }

    public int getCarts() {
        return carts;
    }

    public void setCarts(int carts) {
        this.carts = carts;
    }

    public int getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
    }
}
