/*
 * Holds one coupon for display and selection, built from a CouponEntity by createFrom. Amounts are
 * boxed Doubles, and the Str getters turn them into one-decimal text on request. The end-of-use
 * time is converted once to a date string when the object is built. status and isSelected do not
 * come from the entity and keep their defaults, 0 and false, until set.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.CouponEntity;
import com.solvoza.utils.DateUtil;

public class CouponVO {
    private String aliveTime;
    private int type;
    private int status;
    /**
     * Boxed, like discount, astrict and highestMoney, so it can hold null; it is copied as the
     * entity gives it.
     */
    private Double money;
    private Double discount;
    private String uuid;
    private String name;
    private Double astrict;
    private String instruction;
    private String useEndTime;
    /**
     * Selection state for the view; starts false and is changed only by setSelected.
     */
    private boolean isSelected;
    private String cityNames;
    private Double highestMoney;

    public static CouponVO createFrom(CouponEntity entity) {
        CouponVO vo = new CouponVO();
        vo.money = entity.getMoney();
        vo.discount = entity.getDiscount();
        vo.type = entity.getType();
        vo.money = entity.getMoney();
        vo.uuid = entity.getUuid();
        vo.name = entity.getName();
        vo.astrict = entity.getAstrict();
        vo.instruction = entity.getInstruction();
        vo.cityNames = entity.getCityNames();
        vo.highestMoney = entity.getHighestMoney();
        vo.aliveTime = entity.getAliveTime();
        // The entity's raw end time is passed to DateUtil.timeStampToString with a year-month-day
        // pattern. Only the formatted text is kept, not the raw value.
        vo.useEndTime = DateUtil.timeStampToString(entity.getUseEndTime(), "yyyy-MM-dd");
        return vo;
    }

    public String getAliveTime() {
        return aliveTime;
    }

    public void setAliveTime(String aliveTime) {
        this.aliveTime = aliveTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Double getMoney() {
        return money;
    }

    /**
     * One decimal in the default locale, e.g. a money of 5.0 gives "5.0"; getDiscountStr formats
     * discount the same way.
     */
    public String getMoneyStr() {
        return String.format("%.01f", money);
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getDiscountStr() {
        return String.format("%.01f", discount);
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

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

    public Double getAstrict() {
        return astrict;
    }

    public void setAstrict(Double astrict) {
        this.astrict = astrict;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCityNames() {
        return cityNames;
    }

    public void setCityNames(String cityNames) {
        this.cityNames = cityNames;
    }

    public Double getHighestMoney() {
        return highestMoney;
    }

    public void setHighestMoney(Double highestMoney) {
        this.highestMoney = highestMoney;
    }

}
