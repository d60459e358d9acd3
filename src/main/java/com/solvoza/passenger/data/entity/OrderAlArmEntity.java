/*
 * Holds the driver name, mobile number and plate of the order in progress, for use when an alarm
 * is raised.
 */
package com.solvoza.passenger.data.entity;

/**
 * 报警时进行中订单的司机信息
 */
public class OrderAlArmEntity {

    private String driverName;
    private String driverMobile;
    /**
     * Named plateNum here, unlike plateNumber in DriverEntity, so the JSON key differs between the
     * two.
     */
    private String plateNum;

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }
}
