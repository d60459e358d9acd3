/*
 * Carries the driver and vehicle details shown for an order: identity, contact number, rating,
 * order count, company and a description of the car. Each field has a plain getter and setter with
 * no checks, so values reach the screens exactly as the input provides them.
 */
package com.solvoza.passenger.data.entity;

/**
 * 司机
 */
public class DriverEntity {

    private String uuid;
    private String name;
    private String face;// 头像
    /**
     * A plain string; no format check is made on the number.
     */
    private String mobile;
    /**
     * A double, so a fractional rating such as 4.8 is kept as it is; 0 when missing.
     */
    private double score;// 评分
    /**
     * 0 when absent, which looks the same as a driver with no orders.
     */
    private int orderCount;// 接单数
    /**
     * An int whose values are defined outside this class.
     */
    private int type;
    /**
     * plateNumber, carBrand and carColor describe the vehicle as three separate strings; no
     * combined text is built here.
     */
    private String plateNumber;
    private String shortName;// 公司简称
    private String carBrand;
    private String carColor;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }
}
