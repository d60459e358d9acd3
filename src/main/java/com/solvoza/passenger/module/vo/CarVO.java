/*
 * Holds a car's map position, type, id and heading, either set directly through the constructor
 * and setters or built from a CarEntity by createFrom.
 */
package com.solvoza.passenger.module.vo;

import com.amap.api.maps.model.LatLng;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.entity.CarEntity;

public class CarVO {
    private LatLng mLatLng;
    private CarType mCarType;
    private String mCarId;
    /**
     * Boxed, so a null heading can be held.
     */
    private Float angle;

    public CarVO() {
    }

    public CarVO(LatLng latLng, CarType carType, String carId) {
        mLatLng = latLng;
        mCarType = carType;
        mCarId = carId;
    }

    /**
     * Builds the view from a CarEntity: the driver's uuid becomes the car id, the coordinate's lat
     * and lng become an AMap LatLng, and the raw type goes through CarType.getCarType. The entity
     * and its coordinate must be non-null.
     */
    public static CarVO createFrom(CarEntity entity) {
        CarVO vo = new CarVO();
        vo.angle = entity.getAngle();
        vo.mCarId = entity.getDriverUuid();
        vo.mLatLng = new LatLng(entity.getCoordinate().getLat(), entity.getCoordinate().getLng());
        vo.mCarType = CarType.getCarType(entity.getType());
        return vo;
    }

    public Float getAngle() {
        return angle;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    public void setLatLng(LatLng latLng) {
        mLatLng = latLng;
    }

    public CarType getCarType() {
        return mCarType;
    }

    public void setCarType(CarType carType) {
        mCarType = carType;
    }

    public String getCarId() {
        return mCarId;
    }

    public void setCarId(String carId) {
        mCarId = carId;
    }
}
