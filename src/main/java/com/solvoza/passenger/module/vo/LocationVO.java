/*
 * Pairs a map position and address text with a marker saying whether it is an origin or a
 * destination; createFrom builds one from an AddressVO.
 */
package com.solvoza.passenger.module.vo;

import com.amap.api.maps.model.LatLng;

public class LocationVO {
    private LatLng latLng;
    private String address;
    private LocationVOType type;

    public LocationVO(LatLng latLng, String address, LocationVOType type) {
        this.latLng = latLng;
        this.address = address;
        this.type = type;
    }

    /**
     * Uses the AddressVO's title as the address text and its LatLng as is, so vo must be non-null.
     */
    public static LocationVO createFrom(AddressVO vo, LocationVOType type) {
        return new LocationVO(vo.getLatlng(), vo.getTitle(), type);
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LocationVOType getType() {
        return type;
    }

    public void setType(LocationVOType type) {
        this.type = type;
    }

    public enum LocationVOType {
        /**
         * 设置当前地址方式 Origin的起点，dest为终点地址
         */
        ORIGIN,
        DEST,
    }
}
