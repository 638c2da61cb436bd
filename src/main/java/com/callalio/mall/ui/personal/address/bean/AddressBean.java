/*
 * Holds a delivery address: a name and phone, the area text and the street text, the province,
 * city and area names on their own, and a default flag. Apart from the empty constructor, id is
 * the only field with a setter, so code can create an instance and set its id while every other
 * field keeps its default.
 */
package com.callalio.mall.ui.personal.address.bean;

import com.callalio.mall.model.BaseBean;

/**
 * A delivery address; also an order's
 * orderAddressInfo. address is the area text, detailAddress the street part.
 */
public class AddressBean extends BaseBean {

    private int id;
    private String name;
    private String phone;
    private String address;
    private String detailAddress;
    private String provinceName;
    private String cityName;
    private String areaName;
    private int isDef;                    // 1 默认

    public AddressBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getIsDef() {
        return isDef;
    }
}
