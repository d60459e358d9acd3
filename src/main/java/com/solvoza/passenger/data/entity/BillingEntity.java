/*
 * Carries one billable trip or recharge record between JSON and the screens, as a mutable bean
 * with a getter and setter per field and no logic of its own. Amounts are doubles and times are
 * longs, so a key missing from the input leaves 0 rather than null, and a missing amount looks the
 * same as a real zero.
 */
package com.solvoza.passenger.data.entity;

/**
 * 可开票的行程/充值记录
 */
public class BillingEntity {

    /**
     * The four int codes are stored as sent; nothing here checks their range or maps them to
     * names.
     */
    private int type;
    private int typeTime;
    private int payType;
    private int typeTrip;
    /**
     * money, totalFare and actualFare are stored separately; no relation between them is computed
     * or enforced here.
     */
    private double money;
    private double totalFare;
    private double actualFare;
    /**
     * Two separate identifiers: uuid for this record and orderUuid for the related order.
     */
    private String uuid;
    private String orderUuid;
    private String remark;
    private String originAddress;
    private String destAddress;
    /**
     * Spelled deparTime in the field, getter and setter alike; accessor-based JSON binding uses
     * that spelling, so renaming the accessors changes the expected key.
     */
    private long deparTime;
    private long createdOn;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTypeTime() {
        return typeTime;
    }

    public void setTypeTime(int typeTime) {
        this.typeTime = typeTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public double getActualFare() {
        return actualFare;
    }

    public void setActualFare(double actualFare) {
        this.actualFare = actualFare;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public long getDeparTime() {
        return deparTime;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }
}
