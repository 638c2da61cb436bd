/*
 * Holds a shop in each of its roles: a list row with distance and sales, a public page with
 * description and contacts, and the seller's own account with balance, deposit, delivery options,
 * pick-up details, return address and payment accounts. Besides check, setters exist only for
 * isCollect, isExpress, isPickUp and isIntegralDeduction, so those flags can be changed on an
 * instance while every other field is only read. No getter derives anything: amounts, ids and
 * coordinates come back exactly as stored.
 */
package com.callalio.mall.ui.store.bean;

import com.callalio.mall.model.BaseBean;

/**
 * A shop: list row, home page and the seller's own data. Amounts are yuan; distance is metres.
 * check is the client's check mark in the collection list.
 */
public class ShopBean extends BaseBean {

    private int id;
    private String name;
    private String icon;
    private int status;                   // 入驻审核: 1 审核中 2 通过 3 失败
    private String failReason;
    private String phone;
    private String customerServicePhone;
    private String address;
    /**
     * latitude and longitude are doubles while distance is an int number of metres, so distance is
     * held as it arrives and not computed from the coordinates here.
     */
    private double latitude;
    private double longitude;
    private int distance;
    private String descr;
    private String briefIntroduction;
    private String categoryNames;
    private int goodNum;
    private int monthSold;
    /**
     * isCollect has a setter, so collecting or uncollecting can update this instance in place; the
     * bean does not limit its value to any range.
     */
    private int isCollect;
    private double balance;
    private double depositMoney;          // 保证金
    private double lowerDepositMoney;     // 最低保证金
    /**
     * isPayDeposit is a plain int flag, and nothing here compares depositMoney with
     * lowerDepositMoney.
     */
    private int isPayDeposit;
    /**
     * isExpress and isPickUp each have a setter and can be changed on their own; nothing in the
     * bean ties one to the other.
     */
    private int isExpress;
    private int isPickUp;
    private int isIntegralDeduction;
    /**
     * freight is an int while freightLimit is a double, so this field cannot hold a fractional
     * freight.
     */
    private int freight;                  // 运费
    private double freightLimit;          // 满额包邮
    private String ewm;                   // 收款码
    /**
     * The four pick-up fields are all texts; pickUpTime is a String, so any time range arrives as
     * plain text.
     */
    private String pickUpName;
    private String pickUpPhone;
    private String pickUpTime;
    private String pickUpAddress;
    private String returnName;            // 退货地址
    private String returnPhone;
    private String returnProvince;
    /**
     * Each return region is kept twice, as a name and as an int id (returnProvince with
     * returnProvinceId, and the same for city and area); the bean does not check that a name
     * matches its id.
     */
    private int returnProvinceId;
    private String returnCity;
    private int returnCityId;
    private String returnArea;
    private int returnAreaId;
    private String returnDetailAddress;
    private String returnPostalCode;
    /**
     * Two groups of account fields follow, prefixed zfb and wx, each with a real-name text; all of
     * them are plain strings with getters only.
     */
    private String zfbCode;
    private String zfbRealName;
    private String wxRealName;
    private String wxImage;
    /**
     * check is a primitive boolean and defaults to false, so a newly built shop starts unchecked.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getPhone() {
        return phone;
    }

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getDistance() {
        return distance;
    }

    public String getDescr() {
        return descr;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public String getCategoryNames() {
        return categoryNames;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public int getMonthSold() {
        return monthSold;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public double getBalance() {
        return balance;
    }

    public double getDepositMoney() {
        return depositMoney;
    }

    public double getLowerDepositMoney() {
        return lowerDepositMoney;
    }

    public int getIsPayDeposit() {
        return isPayDeposit;
    }

    public int getIsExpress() {
        return isExpress;
    }

    public void setIsExpress(int isExpress) {
        this.isExpress = isExpress;
    }

    public int getIsPickUp() {
        return isPickUp;
    }

    public void setIsPickUp(int isPickUp) {
        this.isPickUp = isPickUp;
    }

    public int getIsIntegralDeduction() {
        return isIntegralDeduction;
    }

    public void setIsIntegralDeduction(int isIntegralDeduction) {
        this.isIntegralDeduction = isIntegralDeduction;
    }

    public int getFreight() {
        return freight;
    }

    public double getFreightLimit() {
        return freightLimit;
    }

    public String getEwm() {
        return ewm;
    }

    public String getPickUpName() {
        return pickUpName;
    }

    public String getPickUpPhone() {
        return pickUpPhone;
    }

    public String getPickUpTime() {
        return pickUpTime;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public String getReturnName() {
        return returnName;
    }

    public String getReturnPhone() {
        return returnPhone;
    }

    public String getReturnProvince() {
        return returnProvince;
    }

    public int getReturnProvinceId() {
        return returnProvinceId;
    }

    public String getReturnCity() {
        return returnCity;
    }

    public int getReturnCityId() {
        return returnCityId;
    }

    public String getReturnArea() {
        return returnArea;
    }

    public int getReturnAreaId() {
        return returnAreaId;
    }

    public String getReturnDetailAddress() {
        return returnDetailAddress;
    }

    public String getReturnPostalCode() {
        return returnPostalCode;
    }

    public String getZfbCode() {
        return zfbCode;
    }

    public String getZfbRealName() {
        return zfbRealName;
    }

    public String getWxRealName() {
        return wxRealName;
    }

    public String getWxImage() {
        return wxImage;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
