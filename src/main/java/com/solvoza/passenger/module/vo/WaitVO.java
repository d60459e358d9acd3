/*
 * Holds the waiting time, the waiting fare and the total fare copied from a WaitEntity, with plain
 * getters and setters and no formatting or checks.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.WaitEntity;

public class WaitVO {

    /**
     * Primitive fields, so createFrom unboxes the entity values and they never read as null here.
     */
    private int waitTime;
    private double waitFare;
    private double totalFare;

    public static WaitVO createFrom(WaitEntity e) {
        WaitVO vo = new WaitVO();
        vo.waitTime = e.getWaitTime();
        vo.waitFare = e.getWaitFare();
        vo.totalFare = e.getTotalFare();

        return vo;
    }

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
