/*
 * Extends CarVO with what a driver's car marker needs for display: which BubbleType to show,
 * whether the car heads to the destination, a fare and a waiting time. The constructor sets all
 * state and passes position, type and id on to CarVO; setters can change any of it later. The Str
 * getters turn money and waiting seconds into display text.
 */
package com.solvoza.passenger.module.vo;

import com.amap.api.maps.model.LatLng;
import com.solvoza.passenger.config.CarType;

public class DriverCarVO extends CarVO {

    private boolean mIsToDest;
    private BubbleType mBubbleType;
    private double mMoney;
    private int mWaitingSec;
    private boolean targetDest;

    /**
     * The argument order differs from CarVO's constructor: carId comes before carType here, and
     * both are reordered when passed to super.
     */
    public DriverCarVO(LatLng latLng, String carId, CarType carType, BubbleType bubbleType, boolean isToDest,
                       boolean toTargetDest, double money, int waitingSec) {
        super(latLng, carType, carId);
        mBubbleType = bubbleType;
        mIsToDest = isToDest;
        targetDest = toTargetDest;
        mMoney = money;
        mWaitingSec = waitingSec;
    }

    public int getWaitingSec() {
        return mWaitingSec;
    }

    /**
     * Splits the seconds into whole minutes and the remainder, each padded to two digits, e.g. 125
     * gives "02:05". Minutes are not folded into hours, so 3725 gives "62:05".
     */
    public String getWaitingSecStr() {
        return String.format("%02d:%02d", mWaitingSec / 60, mWaitingSec % 60);
    }

    public boolean isTargetDest() {
        return targetDest;
    }

    public void setTargetDest(boolean targetDest) {
        this.targetDest = targetDest;
    }

    public void setWaitingSec(int waitingSec) {
        mWaitingSec = waitingSec;
    }

    public double getMoney() {
        return mMoney;
    }

    /**
     * Two decimals in the default locale, e.g. 12.5 gives "12.50".
     */
    public String getMoneyStr() {
        return String.format("%.02f", mMoney);
    }

    public void setMoney(double money) {
        mMoney = money;
    }

    public boolean isToDest() {
        return mIsToDest;
    }

    public void setToDest(boolean toDest) {
        mIsToDest = toDest;
    }

    public BubbleType getBubbleType() {
        return mBubbleType;
    }

    public void setBubbleType(BubbleType bubbleType) {
        mBubbleType = bubbleType;
    }

    public enum BubbleType {
        /**
         * 设置不同状态的显示气泡
         */
        SHOW_CAR_NO_BUBBLE,
        SHOW_ROUTE_DISTANCE_AND_TIME,
        SHOW_WAITING_TIME,
        SHOW_WAITING_TIME_AND_MONEY,
        SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY
    }
}
