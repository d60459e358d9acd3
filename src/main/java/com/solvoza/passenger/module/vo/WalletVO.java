/*
 * Holds the wallet balance, coupon count and billable fare copied from a WalletEntity. It also
 * gives display strings: the balance to one decimal place, and the coupon count followed by the
 * counter character 张.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.WalletEntity;

import java.util.Locale;

public class WalletVO {

    private double balance;
    private int couponCount;
    private String canBillFare;

    public static WalletVO createFrom(WalletEntity e) {
        WalletVO vo = new WalletVO();
        vo.balance = e.getBalance();
        vo.couponCount = e.getCouponCount();
        vo.canBillFare = e.getCanBillFare();

        return vo;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Locale.CHINA fixes the decimal separator as a point whatever the device locale is; for
     * example, 12.34 becomes "12.3".
     */
    public String getBalanceStr(){
        return String.format(Locale.CHINA,"%.01f",balance);
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getCouponCount() {
        return couponCount;
    }

    /**
     * Appends the counter character to the count, so 3 coupons becomes "3张".
     */
    public String getCouponStr(){
        return couponCount+"张";
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public String getCanBillFare() {
        return canBillFare;
    }

    public void setCanBillFare(String canBillFare) {
        this.canBillFare = canBillFare;
    }
}
