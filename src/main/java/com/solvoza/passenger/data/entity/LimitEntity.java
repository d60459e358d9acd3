/*
 * Holds three Integer settings: a minimum distance, a same-city value and a maximum distance.
 */
package com.solvoza.passenger.data.entity;

/**
 * 预约限制 距离
 */

public class LimitEntity {
    /**
     * All three are boxed and start as null. Unboxing one that was never set, such as comparing it
     * with an int, throws NullPointerException.
     */
    private Integer minDistance;
    private Integer theSameCity;
    private Integer maxDistance;

    public Integer getMinDistance() {
        return minDistance;
    }

    public void setMinDistance(Integer minDistance) {
        this.minDistance = minDistance;
    }

    public Integer getTheSameCity() {
        return theSameCity;
    }

    public void setTheSameCity(Integer theSameCity) {
        this.theSameCity = theSameCity;
    }

    public Integer getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(Integer maxDistance) {
        this.maxDistance = maxDistance;
    }
}
