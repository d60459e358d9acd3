/*
 * Holds one address as fastjson reads or writes it: a title, the full address text, province,
 * city, district, an area code, a lat/lng pair and a distance. Plain getters and setters store and
 * return each field. The extra getters marked serialize = false read the same fields under other
 * names, so those values are not written a second time under new keys when the object is turned
 * back into JSON.
 */
package com.solvoza.passenger.data.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.amap.api.maps.model.LatLng;

/**
 * 地址
 */
public class AddressEntity {

    private String addressTitle;// 地址标题
    private String address;// 详细地址
    private String province;
    private String city;
    private String district;
    /**
     * Also returned by getCityCode(), so both names always give the same stored string.
     */
    private String adCode;// 区域编码
    private double lat;
    private double lng;
    /**
     * A float, while the coordinates are doubles; this class gives it no unit.
     */
    private float distance;// 距离

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * 以下为同一数据的别名, 不参与序列化
     */
    @JSONField(serialize = false)
    public String getTitle() {
        // Reads addressTitle directly, so the two names can never differ.
        return addressTitle;
    }

    @JSONField(serialize = false)
    public double getLatitude() {
        return lat;
    }

    @JSONField(serialize = false)
    public double getLongitude() {
        return lng;
    }

    @JSONField(serialize = false)
    public String getCityCode() {
        return adCode;
    }

    /**
     * Builds a new LatLng on each call from the current fields, latitude first, e.g. lat 31.2 and
     * lng 121.5 give LatLng(31.2, 121.5); a LatLng already returned does not follow later setLat
     * or setLng calls.
     */
    @JSONField(serialize = false)
    public LatLng getLatlng() {
        return new LatLng(lat, lng);
    }
}
