/*
 * Mutable holder for one location result, filled field by field through setters: the coordinate
 * pair, a POI title, and the address with its province, city and district parts, each stored
 * exactly as given.
 */
package com.callalio.mall.model;

/**
 * One AMap location fix: coordinates, POI title and address parts.
 */
public class LocationInfoBean extends BaseBean {

    /**
     * Longitude and latitude are separate doubles, stored with no range check.
     */
    private double longitude;
    private double latitude;
    private String title;                 // POI名称
    private String address;
    private String province;
    private String city;
    private String district;

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
