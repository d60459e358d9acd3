/*
 * Address value used for start, end, saved and airport points, built only through the createFrom
 * factories and turned back into an AddressEntity by toEntity. Every factory goes through the
 * seven-argument one, which always creates the LatLng, so getLat, getLng and toEntity can read it
 * without a null check. Airport values set isAirport and leave adCode, province and district null.
 */
package com.solvoza.passenger.module.vo;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.solvoza.passenger.data.entity.AddressEntity;
import com.solvoza.passenger.data.entity.AirportEntity;

/**
 * 地址: 起点/终点/常用地址/机场, 可以转回 AddressEntity 保存
 */
public class AddressVO {
    private String title;
    private String address;
    private String province;
    private String city;
    private String district;
    private String adCode;
    private LatLng latlng;
    private boolean isAirport;// 机场

    /**
     * Province and district are copied afterwards because the base factory has no parameters for
     * them.
     */
    public static AddressVO createFrom(AddressEntity entity) {
        AddressVO vo = createFrom(entity.getAddressTitle(), entity.getAddress(), entity.getLat(), entity.getLng(),
                entity.getCity(), false, entity.getAdCode());
        vo.province = entity.getProvince();
        vo.district = entity.getDistrict();
        return vo;
    }

    /**
     * Marked as an airport with a null adCode; province and district stay null.
     */
    public static AddressVO createFrom(AirportEntity entity) {
        return createFrom(entity.getAirport(), entity.getAirportAddress(), entity.getAirportLat(), entity.getAirportLng(),
                entity.getAirportCity(), true, null);
    }

    /**
     * 当前定位
     */
    public static AddressVO createFrom(AMapLocation location) {
        // The location's address text is used as both title and address.
        AddressVO vo = createFrom(location.getAddress(), location.getAddress(), location.getLatitude(), location.getLongitude(),
                location.getCity(), false, location.getAdCode());
        vo.province = location.getProvince();
        vo.district = location.getDistrict();
        return vo;
    }

    /**
     * Province and district stay null here; the factories that have them set them after this
     * returns.
     */
    public static AddressVO createFrom(String title, String address, double lat, double lng,
                                       String city, boolean isAirport, String adCode) {
        AddressVO vo = new AddressVO();
        vo.title = title;
        vo.address = address;
        // Built from primitives, so latlng is never null on any instance these factories create.
        vo.latlng = new LatLng(lat, lng);
        vo.city = city;
        vo.isAirport = isAirport;
        vo.adCode = adCode;
        return vo;
    }

    /**
     * Creates a new entity on each call; isAirport is not among the fields set here.
     */
    public AddressEntity toEntity() {
        AddressEntity entity = new AddressEntity();
        entity.setAddressTitle(title);
        entity.setAddress(address);
        entity.setProvince(province);
        entity.setCity(city);
        entity.setDistrict(district);
        entity.setAdCode(adCode);
        // The single LatLng is split back into separate latitude and longitude values.
        entity.setLat(latlng.latitude);
        entity.setLng(latlng.longitude);
        return entity;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    public LatLng getLatlng() {
        return latlng;
    }

    public double getLat() {
        return latlng.latitude;
    }

    public double getLng() {
        return latlng.longitude;
    }
}
