/*
 * Holds an amount, a gift amount and two ids copied from a MoneyEntity by createFrom. It also
 * holds a selection flag for the view, which starts false and is not read from the entity.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.MoneyEntity;

import java.util.Locale;

public class MoneyVO {
    private String uuid;
    private double gift;
    private double money;
    private boolean isSelected;
    private String passengerRechargeUuid;

    public static MoneyVO createFrom(MoneyEntity entity) {
        MoneyVO vo = new MoneyVO();
        vo.uuid = entity.getUuid();
        vo.gift = entity.getGift();
        vo.money = entity.getMoney();
        vo.passengerRechargeUuid = entity.getPassengerRechargeUuid();
        return vo;
    }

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

    /**
     * Uses Locale.CHINA and no decimals, so the value is rounded to a whole number, e.g. 50.0
     * gives "50" and 49.6 gives "50"; getMoneyStr does the same for money.
     */
    public String getGiftStr() {
        return String.format(Locale.CHINA, "%.00f", gift);
    }

    public void setGift(double gift) {
        this.gift = gift;
    }

    public double getMoney() {
        return money;
    }

    public String getMoneyStr() {
        return String.format(Locale.CHINA, "%.00f", money);
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
