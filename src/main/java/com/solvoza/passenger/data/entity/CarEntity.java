/*
 * Carries one vehicle's driver id, marker angle, coordinate and an int type, stored exactly as
 * given by the setters.
 */
package com.solvoza.passenger.data.entity;

/**
 * 车辆
 */

public class CarEntity {
    private String driverUuid;// 司机uuid
    /**
     * Boxed, so it is null when no angle was supplied; unboxing it then throws
     * NullPointerException.
     */
    private Float angle;// 更新车标角度
    private AddressEntity coordinate;// 经纬度
    /**
     * Defaults to 0 when never set.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Float getAngle() {
        return angle;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public AddressEntity getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(AddressEntity coordinate) {
        this.coordinate = coordinate;
    }
}
