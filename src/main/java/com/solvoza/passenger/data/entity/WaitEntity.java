/*
 * Holds waiting details for an order: time waited, the waiting fee and a total fare.
 */
package com.solvoza.passenger.data.entity;

/**
 * 等待费
 */
public class WaitEntity {

    /**
     * An int; this class gives it no unit.
     */
    private int waitTime;
    /**
     * waitFare and totalFare are independent doubles; no sum is computed here.
     */
    private double waitFare;
    private double totalFare;

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public double getWaitFare() {
        return waitFare;
    }

    public void setWaitFare(double waitFare) {
        this.waitFare = waitFare;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }
}
