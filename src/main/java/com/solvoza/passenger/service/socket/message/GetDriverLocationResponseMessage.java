/*
 * Reply message carrying a driver's longitude and latitude as doubles, next to the type and
 * clientUuid inherited from Message; a coordinate that is never set reads as 0.0.
 */
package com.solvoza.passenger.service.socket.message;

import com.solvoza.passenger.service.socket.message.base.Message;

/**
 * 获取司机实时位置, 返回信息
 */
public class GetDriverLocationResponseMessage extends Message {
    private double lng;
    private double lat;

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
