/*
 * Holds one billing record for display, built from a BillingEntity by createFrom, which copies the
 * entity's fields and converts the raw trip type into a CarType. Fare amounts stay as doubles and
 * become one-decimal text only when a Str getter is called. The selected flag does not come from
 * the entity; it starts false and changes only through setSelected.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.entity.BillingEntity;

public class BillingVO {
    private int type;
    private int typeTime;
    private int payType;
    /**
     * Resolved from the entity's raw trip value through CarType.getCarType when the record is
     * built.
     */
    private CarType typeTrip;

    private double money;
    private double totalFare;
    private double actualFare;
    private String uuid;
    private String orderUuid;
    private String remark;
    private String originAddress;
    private String destAddress;
    private long deparTime;
    private long createdOn;

    /**
     * View-side flag with no entity counterpart; false until setSelected is called.
     */
    private boolean selected;

    /**
     * Copies the entity field by field, so the entity must be non-null because its getters are
     * called directly.
     */
    public static BillingVO createFrom(BillingEntity entity) {
        BillingVO vo = new BillingVO();
        vo.type = entity.getType();
        vo.typeTime = entity.getTypeTime();
        vo.payType = entity.getPayType();
        vo.typeTrip = CarType.getCarType(entity.getTypeTrip());
        vo.money = entity.getMoney();
        vo.totalFare = entity.getTotalFare();
        vo.actualFare = entity.getActualFare();
        vo.uuid = entity.getUuid();
        vo.orderUuid = entity.getOrderUuid();
        vo.remark = entity.getRemark();
        vo.originAddress = entity.getOriginAddress();
        vo.destAddress = entity.getDestAddress();
        // A departure time of 0 counts as unset and is replaced by the entity's creation time. For
        // example, deparTime 0 with createdOn 1500 yields 1500, while any nonzero departure time
        // is kept as is.
        if (entity.getDeparTime() == 0) {
            vo.deparTime = entity.getCreatedOn();
        } else {
            vo.deparTime = entity.getDeparTime();
        }

        return vo;
    }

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

    public CarType getTypeTrip() {
        return typeTrip;
    }

    public void setTypeTrip(CarType typeTrip) {
        this.typeTrip = typeTrip;
    }

    public double getMoney() {
        return money;
    }

    /**
     * Formats with one decimal place in the default locale, e.g. 12.34 becomes "12.3"; the decimal
     * separator follows that locale.
     */
    public String getMoneyStr() {
        return String.format("%.01f", money);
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

    /**
     * Same one-decimal, default-locale formatting as getMoneyStr, applied to actualFare.
     */
    public String getActualFareStr() {
        return String.format("%.01f", actualFare);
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
