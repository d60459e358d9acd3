/*
 * Turns an OrderEntity into a view object for order screens and map display. createFrom copies the
 * statuses, addresses, fares, coupon, payment and wait fields, and builds nested driver,
 * evaluation and passenger views only when the entity has them. It also turns the raw coordinates
 * into map LatLng points and keeps a reference to the source entity. After that, the setters let
 * callers overwrite fields, and the *Str getters render fares to one decimal place and the
 * departure time through DateUtil.
 */
package com.solvoza.passenger.module.vo;

import com.amap.api.maps.model.LatLng;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.entity.OrderEntity;
import com.solvoza.utils.DateUtil;

public class OrderVO {

    private String uuid;
    private Integer mainStatus;
    private Integer subStatus;

    /**
     * Holds the entity's detailed origin address, while originTitle holds the entity's shorter
     * origin address; destAddress and destTitle are split the same way.
     */
    private String originAddress;
    private String destAddress;

    private DriverVO driver;
    /**
     * True only when the entity's time type equals 1; any other value leaves it false.
     */
    private boolean isNow;

    private OrderEvaluationVO comment;
    private PassengerVO passenger;

    private Double serviceFare;
    private String remark;
    private String cancelReason;

    private Double actualFare;
    private Double totalFare;
    private CarType typeTrip;
    private Double couponFare;
    private String couponUuid;
    private Integer payType;
    private Integer waitDuration;
//地图
    private LatLng origin;
    private LatLng dest;

    /**
     * Primitive, so it stays 0 when the entity has no departure time.
     */
    private long departTime;

    private String originTitle;
    private String destTitle;


    /**
     * The same entity instance passed to createFrom, not a copy; only createFrom sets it.
     */
    private OrderEntity mEntity;


    /**
     * e must not be null. driver, comment and passenger stay null when the entity has none, so
     * callers must check them before use.
     */
    public static OrderVO createFrom(OrderEntity e) {
        OrderVO vo = new OrderVO();

        vo.uuid = e.getUuid();
        vo.mainStatus = e.getMainStatus();
        vo.subStatus = e.getSubStatus();
        // The entity's plain address becomes the title and its detail address becomes the address
        // field, so the names on each side do not match one to one.
        vo.originTitle = e.getOriginAddress();
        vo.originAddress = e.getOriginDetailAddress();
        vo.destTitle = e.getDestAddress();
        vo.destAddress = e.getDestDetailAddress();
        if (e.getDriver() != null) {
            vo.driver = DriverVO.createFrom(e.getDriver());
        }
        vo.isNow = 1 == e.getTypeTime();
        if (e.getComment() != null) {
            vo.comment = OrderEvaluationVO.createFrom(e.getComment());
        }
        if (e.getPassenger() != null) {
            vo.passenger = PassengerVO.createFrom(e.getPassenger());
        }
        vo.serviceFare = e.getServiceFare();
        vo.remark = e.getRemark();
        vo.cancelReason = e.getCancelReason();
        vo.actualFare = e.getActualFare();
        vo.totalFare = e.getTotalFare();
        // The raw trip type is mapped once here to a CarType, so the rest of the screen code works
        // with the enum.
        vo.typeTrip = CarType.getCarType(e.getTypeTrip());
        vo.couponFare = e.getCouponFare();
        vo.couponUuid = e.getCouponUuid();
        vo.payType = e.getPayType();
        vo.waitDuration = e.getWaitDuration();
        vo.mEntity = e;

        // origin and dest are always non-null after createFrom, even when the entity carries no
        // meaningful coordinates.
        vo.origin = new LatLng(e.getOriginLat(), e.getOriginLng());
        vo.dest = new LatLng(e.getDestLat(), e.getDestLng());
        // The null check keeps departTime at its default of 0 instead of unboxing a missing value.
        if (e.getDeparTime() != null){
            vo.departTime = e.getDeparTime();
        }
        return vo;
    }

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

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public DriverVO getDriver() {
        return driver;
    }

    public void setDriver(DriverVO driver) {
        this.driver = driver;
    }

    public boolean isNow() {
        return isNow;
    }

    /**
     * The parameter is named typeTime, but it sets the isNow flag directly.
     */
    public void setIsNow(boolean typeTime) {
        isNow = typeTime;
    }

    public OrderEvaluationVO getComment() {
        return comment;
    }

    public void setComment(OrderEvaluationVO comment) {
        this.comment = comment;
    }

    public PassengerVO getPassenger() {
        return passenger;
    }

    public void setPassenger(PassengerVO passenger) {
        this.passenger = passenger;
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

    /**
     * Returns null when no actual fare is set; otherwise it uses the default locale and one
     * decimal place, so 23.46 becomes "23.5" and 12 becomes "12.0".
     */
    public String getActualFareStr() {
        if (actualFare != null) {
            return String.format("%.01f", actualFare);
        }
        return null;
    }

    public void setActualFare(Double actualFare) {
        this.actualFare = actualFare;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    /**
     * Uses the same one-decimal pattern as getActualFareStr but has no null branch of its own.
     */
    public String getTotalFareStr() {
        return String.format("%.01f", totalFare);
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public CarType getTypeTrip() {
        return typeTrip;
    }

    public void setTypeTrip(CarType typeTrip) {
        this.typeTrip = typeTrip;
    }

    public Double getCouponFare() {
        return couponFare;
    }

    public String getCouponFareStr() {
        return String.format("%.01f", couponFare);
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

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getWaitDuration() {
        return waitDuration;
    }

    public void setWaitDuration(Integer waitDuration) {
        this.waitDuration = waitDuration;
    }

    public LatLng getOrigin() {
        return origin;
    }

    public void setOrigin(LatLng origin) {
        this.origin = origin;
    }

    public LatLng getDest() {
        return dest;
    }

    public void setDest(LatLng dest) {
        this.dest = dest;
    }

    public long getDepartTime() {
        return departTime;
    }

    /**
     * Formats whatever departTime holds, including 0 when the entity had no departure time.
     */
    public String getDepartTimeStr(){
        return DateUtil.timeStampToString4Booking(departTime);
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    public String getDestTitle() {
        return destTitle;
    }

    public void setDestTitle(String destTitle) {
        this.destTitle = destTitle;
    }

    /**
     * Gives back the entity this object was built from; there is no setter for it.
     */
    public OrderEntity getEntity() {
        return mEntity;
    }
}
