/*
 * Holds one order's full record: status codes, origin and destination addresses and coordinates,
 * trip and time types, several fare amounts, departure time and passenger count. It also holds the
 * linked passenger, driver and evaluation objects, payment and coupon data, and timing values.
 * Every field has a plain getter and setter that store and return the value as given, with no
 * validation or copying. Fields mix boxed and primitive types, and that decides what an unset
 * value reads as: boxed ones read null, primitives read 0 or 0.0.
 */
package com.solvoza.passenger.data.entity;

/**
 * Description:数据实体类.
 */

public class OrderEntity {

    private String uuid;
    /**
     * mainStatus and subStatus are boxed and null until set. Comparing them with an int literal
     * unboxes them, which throws NullPointerException on null.
     */
    private Integer mainStatus;
    private Integer subStatus;
    /**
     * Unlike the other Integer fields, passengerCom and driverCom start at 0, so a freshly built
     * order reads 0 rather than null; setting null later undoes that default.
     */
    private Integer passengerCom = 0;
    private Integer driverCom = 0;
    private Integer orderCount;
    private String originAddress;
    private String originDetailAddress;
    /**
     * Coordinates are primitive doubles, so an unset origin or destination reads 0.0, which
     * callers cannot tell from a real value. The destination pair is declared lng before lat.
     */
    private double originLat;
    private double originLng;
    private String destAddress;
    private String destDetailAddress;
    private double destLng;
    private double destLat;
    private Integer typeTime;// 1即时单 2 预约单
    private Integer typeTrip;
    /**
     * totalFare, serviceFare, actualFare and couponFare are boxed Doubles and may be null. income
     * is a primitive double and fare is a String, so each kind of amount needs different handling
     * when read.
     */
    private Double totalFare;
    /**
     * deparTime and countdown are boxed Long values that stay null until set.
     */
    private Long deparTime;
    private Integer actualPasNum;
    /**
     * The nested passenger, driver and comment objects are held by reference, so changes made
     * through a getter's result show in this order.
     */
    private PassengerEntity passenger;
    private DriverEntity driver;
    private OrderEvaluationEntity comment;
    private Double serviceFare;
    private String remark;
    private String cancelReason;
    private Double actualFare;// 车费
    private Double couponFare;// 优惠卷
    private String couponUuid;
    private Integer payType;
    private Long countdown;
    /**
     * overTime is a primitive int and reads 0 when unset, unlike the boxed waitDuration below.
     */
    private int overTime;
    private String report;
    private String carModelsLevelUuid;
    private Integer waitDuration;
    private double income;
    private String fare;
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(Integer mainStatus) {
        this.mainStatus = mainStatus;
    }

    public Integer getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(Integer subStatus) {
        this.subStatus = subStatus;
    }

    /**
     * Returns 0 for a new order unless the setter stored something else, including null.
     */
    public Integer getPassengerCom() {
        return passengerCom;
    }

    public void setPassengerCom(Integer passengerCom) {
        this.passengerCom = passengerCom;
    }

    public Integer getDriverCom() {
        return driverCom;
    }

    public void setDriverCom(Integer driverCom) {
        this.driverCom = driverCom;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getOriginDetailAddress() {
        return originDetailAddress;
    }

    public void setOriginDetailAddress(String originDetailAddress) {
        this.originDetailAddress = originDetailAddress;
    }

    public String getDestDetailAddress() {
        return destDetailAddress;
    }

    public void setDestDetailAddress(String destDetailAddress) {
        this.destDetailAddress = destDetailAddress;
    }

    public double getOriginLng() {
        return originLng;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public double getOriginLat() {
        return originLat;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public double getDestLng() {
        return destLng;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public double getDestLat() {
        return destLat;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public Integer getTypeTime() {
        return typeTime;
    }

    public void setTypeTime(Integer typeTime) {
        this.typeTime = typeTime;
    }

    /**
     * typeTrip here is an Integer and may be null, while HomeOrderEntity keeps its trip type as an
     * int.
     */
    public Integer getTypeTrip() {
        return typeTrip;
    }

    public void setTypeTrip(Integer typeTrip) {
        this.typeTrip = typeTrip;
    }

    /**
     * Can return null; unboxing the result into a double throws.
     */
    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public Long getDeparTime() {
        return deparTime;
    }

    public void setDeparTime(Long deparTime) {
        this.deparTime = deparTime;
    }

    public Integer getActualPasNum() {
        return actualPasNum;
    }

    public void setActualPasNum(Integer actualPasNum) {
        this.actualPasNum = actualPasNum;
    }

    public PassengerEntity getPassenger() {
        return passenger;
    }

    public void setPassenger(PassengerEntity passenger) {
        this.passenger = passenger;
    }

    public DriverEntity getDriver() {
        return driver;
    }

    public void setDriver(DriverEntity driver) {
        this.driver = driver;
    }

    public OrderEvaluationEntity getComment() {
        return comment;
    }

    public void setComment(OrderEvaluationEntity comment) {
        this.comment = comment;
    }

    public Double getServiceFare() {
        return serviceFare;
    }

    public void setServiceFare(Double serviceFare) {
        this.serviceFare = serviceFare;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public Double getActualFare() {
        return actualFare;
    }

    public void setActualFare(Double actualFare) {
        this.actualFare = actualFare;
    }

    public Double getCouponFare() {
        return couponFare;
    }

    public void setCouponFare(Double couponFare) {
        this.couponFare = couponFare;
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public void setCouponUuid(String couponUuid) {
        this.couponUuid = couponUuid;
    }

    /**
     * payType is boxed and returns null when no payment type was set.
     */
    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Long getCountdown() {
        return countdown;
    }

    public void setCountdown(Long countdown) {
        this.countdown = countdown;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getCarModelsLevelUuid() {
        return carModelsLevelUuid;
    }

    public void setCarModelsLevelUuid(String carModelsLevelUuid) {
        this.carModelsLevelUuid = carModelsLevelUuid;
    }

    public Integer getWaitDuration() {
        return waitDuration;
    }

    public void setWaitDuration(Integer waitDuration) {
        this.waitDuration = waitDuration;
    }

    /**
     * Returns 0.0 when never set, since income is a primitive.
     */
    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    /**
     * Returns null when never set, unlike the primitive fields.
     */
    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Returns the fare as text, unlike the numeric fare getters above. It is null until set and is
     * stored without parsing or formatting.
     */
    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }
}
