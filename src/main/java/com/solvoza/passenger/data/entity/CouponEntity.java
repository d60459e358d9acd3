/*
 * Describes one coupon: its identity, a type code, the amount fields that define its value,
 * display text and an expiry time. The amounts are boxed Doubles, so each one can be null when the
 * input leaves it out. type and useEndTime are primitives and fall back to 0 instead. Each field
 * has only a plain getter and setter, so which amount applies to a coupon is not decided in this
 * class.
 */
package com.solvoza.passenger.data.entity;

/**
 * 优惠券
 */
public class CouponEntity {

    private String uuid;
    private String name;
    private int type;
    /**
     * money and discount are stored side by side; nothing here says which one applies.
     */
    private Double money;
    private Double discount;// 折扣
    /**
     * Null and 0 are different states here; compare it with a fare only after checking for null.
     */
    private Double astrict;// 满多少可用
    /**
     * May be null as well; no cap is applied in this class.
     */
    private Double highestMoney;// 最高抵扣
    private String instruction;
    private String cityNames;
    /**
     * A free-text description, kept apart from the numeric useEndTime; the two are not kept in
     * step here.
     */
    private String aliveTime;
    /**
     * 0 when the input omits it; stored exactly as received.
     */
    private long useEndTime;// 有效期截止时间戳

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Double getAstrict() {
        return astrict;
    }

    public void setAstrict(Double astrict) {
        this.astrict = astrict;
    }

    public Double getHighestMoney() {
        return highestMoney;
    }

    public void setHighestMoney(Double highestMoney) {
        this.highestMoney = highestMoney;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getCityNames() {
        return cityNames;
    }

    public void setCityNames(String cityNames) {
        this.cityNames = cityNames;
    }

    public String getAliveTime() {
        return aliveTime;
    }

    public void setAliveTime(String aliveTime) {
        this.aliveTime = aliveTime;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(long useEndTime) {
        this.useEndTime = useEndTime;
    }
}
