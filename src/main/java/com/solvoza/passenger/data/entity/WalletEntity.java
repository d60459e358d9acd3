/*
 * Summarises a wallet: the balance, the number of coupons and the amount that can still be
 * invoiced.
 */
package com.solvoza.passenger.data.entity;

/**
 * 钱包
 */
public class WalletEntity {

    private double balance;
    private int couponCount;
    /**
     * A string, unlike the double balance, so it shows as received and must be parsed before any
     * arithmetic.
     */
    private String canBillFare;// 可开票金额

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getCouponCount() {
        return couponCount;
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
