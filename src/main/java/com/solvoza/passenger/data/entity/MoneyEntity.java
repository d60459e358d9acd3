/*
 * Holds an amount and a gift amount along with two ids, uuid and passengerRechargeUuid, each with
 * a plain getter and setter.
 */
package com.solvoza.passenger.data.entity;

/**
 * 通用金额
 */

public class MoneyEntity {

    /**
     * uuid : 35145e9229884b7ead0a9de59cfe8c12
     * money : 10000
     * gift : 100
     */

    private String passengerRechargeUuid;
    /**
     * The sample above lists uuid only; passengerRechargeUuid is a separate field and stays null
     * unless set.
     */
    private String uuid;
    /**
     * money and gift are doubles and read 0.0 when unset.
     */
    private double money;
    private double gift;

    public String getPassengerRechargeUuid() {
        return passengerRechargeUuid;
    }

    public void setPassengerRechargeUuid(String passengerRechargeUuid) {
        this.passengerRechargeUuid = passengerRechargeUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public double getGift() {
        return gift;
    }

    public void setGift(double gift) {
        this.gift = gift;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
