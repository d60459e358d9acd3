/*
 * Holds the fields for one order-save request: origin and destination place data, departure time,
 * fare and trip estimates, passenger contact details and flags. Callers normally build it through
 * one of four static factories. Each factory copies address, title, city and coordinates out of
 * AddressEntity objects, then fills the other fields through the setters. Any field a factory does
 * not touch keeps its Java default: null, 0, 0.0 or false. The factories differ only in which
 * fields they fill, and the object itself does no validation and shares no state.
 */
package com.solvoza.passenger.data.params;

import com.amap.api.maps.model.LatLng;
import com.solvoza.passenger.data.entity.AddressEntity;

public class SaveOrderParam {
    /*保存订单*/
    private String originAddress;//出发点地址
    private String originTitle;
    private String originCity;
    /**
     * Every factory copies this from origin.getLatlng(), so a null there is kept as null.
     */
    private LatLng originLatlng;
    /**
     * Set by the long createFrom, createFromTaxi and createRental; it stays null when the short
     * createFrom is used.
     */
    private String originAreaCode;
    /**
     * Boxed, so null can mean no duration was given; only the long createFrom and createFromTaxi
     * assign it.
     */
    private Integer planDuration;

    private String destAddress;//目的地地址
    private String destTitle;
    private String destCity;
    /**
     * createFromTaxi sets this to null explicitly and createRental never sets it, so readers must
     * handle a null destination point.
     */
    private LatLng destLatlng;
    /**
     * Every factory passes this through unchanged; no conversion is applied here.
     */
    private long departTime;//出发时间
    private double serviceFare;
    /**
     * Kept apart from originLatlng as two plain doubles; both stay 0.0 when the short createFrom
     * is used.
     */
    private double passengerLng;
    private double passengerLat;
    private double planTripFare;
    /**
     * Boxed, unlike planTripFare, so a caller can pass null; the factories store the argument as
     * given.
     */
    private Double planCouponFare;

    /**
     * No factory sets moveOutFlooId or moveInFlooId; they stay null unless their setters are
     * called after construction.
     */
    private String moveOutFlooId;
    private String moveInFlooId;

    private String actualName;
    private String actualMobile;
    private String words;
    /**
     * Each factory that takes isBooking stores its negation here; createRental takes no such flag,
     * so it stays false.
     */
    private boolean isNow;
    private String carType;
    private double planTrip;
    private double planFare;
    private String carLevelUuid;
    /**
     * No factory sets this, createFromTaxi included; it stays false until setTaxi is called.
     */
    private boolean isTaxi = false;
    /**
     * The explicit null is the same as the default; only the long createFrom and createFromTaxi
     * assign it.
     */
    private Integer orderType = null;

    /**
     * Builds a two-point order from origin and destination. Both must be non-null, because their
     * getters are called without checks and a null would throw NullPointerException. Area code,
     * duration, passenger position, trip fare, coupon fare and order type stay at their defaults.
     */
    public static SaveOrderParam createFrom(AddressEntity origin, AddressEntity destination,
                                            boolean isBooking, String carLevelUuid, long departTime, double serviceFare, String words,
                                            String passengerName, String passengerMobile, String carType, double planTrip, double planFare) {
        SaveOrderParam orderParam = new SaveOrderParam();
        orderParam.setOriginAddress(origin.getAddress());
        orderParam.setOriginTitle(origin.getAddressTitle());
        orderParam.setOriginCity(origin.getCity());
        orderParam.setOriginLatlng(origin.getLatlng());

        orderParam.setDestAddress(destination.getAddress());
        orderParam.setDestTitle(destination.getAddressTitle());
        orderParam.setDestCity(destination.getCity());
        orderParam.setDestLatlng(destination.getLatlng());

        orderParam.setDepartTime(departTime);
        orderParam.setServiceFare(serviceFare);
        orderParam.setCarLevelUuid(carLevelUuid);
        orderParam.setWords(words);

        // Negated flag: isBooking = true gives isNow = false, and isBooking = false gives isNow =
        // true.
        orderParam.setNow(!isBooking);
        orderParam.setActualName(passengerName);
        orderParam.setActualMobile(passengerMobile);
        orderParam.setCarType(carType);

        orderParam.setPlanTrip(planTrip);
        orderParam.setPlanFare(planFare);
        return orderParam;
    }

    /**
     * Does the same copying as the short overload, then sets seven extra fields. Setter order has
     * no effect, since each setter writes only its own field.
     */
    public static SaveOrderParam createFrom(AddressEntity origin, AddressEntity destination,
                                            boolean isBooking, String carLevelUuid, long departTime, double serviceFare, String words, String passengerName,
                                            String passengerMobile, String carType, double planTrip, double planFare, String originAreaCode, Integer planDuration,
                                            double passengerLng, double passengerLat, double planTripFare, Double planCouponFare, Integer orderType) {

        SaveOrderParam orderParam = new SaveOrderParam();
        orderParam.setOriginAddress(origin.getAddress());
        orderParam.setOriginTitle(origin.getAddressTitle());
        orderParam.setOriginCity(origin.getCity());
        orderParam.setCarLevelUuid(carLevelUuid);
        orderParam.setOriginLatlng(origin.getLatlng());

        orderParam.setDestAddress(destination.getAddress());
        orderParam.setDestTitle(destination.getAddressTitle());
        orderParam.setDestCity(destination.getCity());
        orderParam.setDestLatlng(destination.getLatlng());

        orderParam.setDepartTime(departTime);
        orderParam.setServiceFare(serviceFare);
        orderParam.setWords(words);

        orderParam.setNow(!isBooking);
        orderParam.setActualName(passengerName);
        orderParam.setActualMobile(passengerMobile);
        orderParam.setCarType(carType);

        orderParam.setPlanTrip(planTrip);
        orderParam.setPlanFare(planFare);

        orderParam.setOriginAreaCode(originAreaCode);
        orderParam.setPlanDuration(planDuration);
        orderParam.setPassengerLng(passengerLng);
        orderParam.setPassengerLat(passengerLat);
        orderParam.setPlanTripFare(planTripFare);
        orderParam.setPlanCouponFare(planCouponFare);
        orderParam.setOrderType(orderType);

        return orderParam;
    }

    /**
     * Takes no destination. Destination address, title and city become empty strings rather than
     * null, and the destination point becomes null. Every other field is filled as in the long
     * createFrom. origin must be non-null.
     */
    public static SaveOrderParam createFromTaxi(AddressEntity origin, boolean isBooking,
                                                String carLevelUuid, long departTime, double serviceFare, String words,
                                                String passengerName, String passengerMobile,
                                                String carType, double planTrip, double planFare, String originAreaCode,
                                                Integer planDuration, double passengerLng, double passengerLat,
                                                double planTripFare, Double planCouponFare, Integer orderType) {

        SaveOrderParam orderParam = new SaveOrderParam();
        orderParam.setOriginAddress(origin.getAddress());
        orderParam.setOriginTitle(origin.getAddressTitle());
        orderParam.setOriginCity(origin.getCity());
        orderParam.setCarLevelUuid(carLevelUuid);
        orderParam.setOriginLatlng(origin.getLatlng());

        orderParam.setDestAddress("");
        orderParam.setDestTitle("");
        orderParam.setDestCity("");
        // Unlike the three string fields above, the point is null, so a caller reading
        // getDestLatlng() must check before using it.
        orderParam.setDestLatlng(null);

        orderParam.setDepartTime(departTime);
        orderParam.setServiceFare(serviceFare);
        orderParam.setWords(words);

        orderParam.setNow(!isBooking);
        orderParam.setActualName(passengerName);
        orderParam.setActualMobile(passengerMobile);
        orderParam.setCarType(carType);

        orderParam.setPlanTrip(planTrip);
        orderParam.setPlanFare(planFare);

        orderParam.setOriginAreaCode(originAreaCode);
        orderParam.setPlanDuration(planDuration);
        orderParam.setPassengerLng(passengerLng);
        orderParam.setPassengerLat(passengerLat);
        orderParam.setPlanTripFare(planTripFare);
        orderParam.setPlanCouponFare(planCouponFare);
        orderParam.setOrderType(orderType);

        return orderParam;
    }

    /**
     * Fills only origin, departure time, words, passenger name and mobile, car type, area code and
     * passenger position. Destination fields, carLevelUuid, planDuration, planCouponFare and
     * orderType stay null. serviceFare, planTrip, planFare and planTripFare stay 0.0, and isNow
     * stays false. origin must be non-null.
     */
    public static SaveOrderParam createRental(AddressEntity origin, long departTime, String words,
                                              String passengerName, String passengerMobile,
                                              String carType, String originAreaCode, double passengerLng, double passengerLat) {

        SaveOrderParam orderParam = new SaveOrderParam();
        orderParam.setOriginAddress(origin.getAddress());
        orderParam.setOriginTitle(origin.getAddressTitle());
        orderParam.setOriginCity(origin.getCity());
        orderParam.setOriginLatlng(origin.getLatlng());

        orderParam.setDepartTime(departTime);
        orderParam.setWords(words);
        orderParam.setActualName(passengerName);
        orderParam.setActualMobile(passengerMobile);
        orderParam.setCarType(carType);
        orderParam.setOriginAreaCode(originAreaCode);
        orderParam.setPassengerLng(passengerLng);
        orderParam.setPassengerLat(passengerLat);
        return orderParam;
    }


    public String getOriginAddress() {
        return originAddress;
    }

    public String getCarLevelUuid() {
        return carLevelUuid;
    }

    public void setCarLevelUuid(String carLevelUuid) {
        this.carLevelUuid = carLevelUuid;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public LatLng getOriginLatlng() {
        return originLatlng;
    }

    public boolean isTaxi() {
        return isTaxi;
    }

    public void setTaxi(boolean taxi) {
        isTaxi = taxi;
    }

    public void setOriginLatlng(LatLng originLatlng) {
        this.originLatlng = originLatlng;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public String getDestTitle() {
        return destTitle;
    }

    public void setDestTitle(String destTitle) {
        this.destTitle = destTitle;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public LatLng getDestLatlng() {
        return destLatlng;
    }

    public void setDestLatlng(LatLng destLatlng) {
        this.destLatlng = destLatlng;
    }

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public double getServiceFare() {
        return serviceFare;
    }

    public void setServiceFare(double serviceFare) {
        this.serviceFare = serviceFare;
    }

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public String getActualMobile() {
        return actualMobile;
    }

    public void setActualMobile(String actualMobile) {
        this.actualMobile = actualMobile;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public boolean isNow() {
        return isNow;
    }

    public void setNow(boolean now) {
        isNow = now;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public double getPlanTrip() {
        return planTrip;
    }

    public void setPlanTrip(double planTrip) {
        this.planTrip = planTrip;
    }

    public double getPlanFare() {
        return planFare;
    }

    public void setPlanFare(double planFare) {
        this.planFare = planFare;
    }

    public String getOriginAreaCode() {
        return originAreaCode;
    }

    public void setOriginAreaCode(String originAreaCode) {
        this.originAreaCode = originAreaCode;
    }

    /**
     * May return null; unboxing the result into an int without a check throws
     * NullPointerException.
     */
    public Integer getPlanDuration() {
        return planDuration;
    }

    public void setPlanDuration(Integer planDuration) {
        this.planDuration = planDuration;
    }

    public String getMoveOutFlooId() {
        return moveOutFlooId;
    }

    public void setMoveOutFlooId(String moveOutFlooId) {
        this.moveOutFlooId = moveOutFlooId;
    }

    public String getMoveInFlooId() {
        return moveInFlooId;
    }

    public void setMoveInFlooId(String moveInFlooId) {
        this.moveInFlooId = moveInFlooId;
    }

    public double getPassengerLng() {
        return passengerLng;
    }

    public void setPassengerLng(double passengerLng) {
        this.passengerLng = passengerLng;
    }

    public double getPassengerLat() {
        return passengerLat;
    }

    public void setPassengerLat(double passengerLat) {
        this.passengerLat = passengerLat;
    }

    public double getPlanTripFare() {
        return planTripFare;
    }

    public void setPlanTripFare(double planTripFare) {
        this.planTripFare = planTripFare;
    }

    /**
     * May return null, for example after createRental or the short createFrom; unboxing it into a
     * double without a check throws NullPointerException.
     */
    public Double getPlanCouponFare() {
        return planCouponFare;
    }

    public void setPlanCouponFare(Double planCouponFare) {
        this.planCouponFare = planCouponFare;
    }

    /**
     * Null unless set by the long createFrom, createFromTaxi or setOrderType.
     */
    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }
}
