/*
 * Holds three limit values copied from a LimitEntity; each getter substitutes a fixed default when
 * its value is null.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.LimitEntity;

public class LimitVO {
    private Integer minDistance;
    private Integer theSameCity;
    private Integer maxDistance;

    public static LimitVO createFrom(LimitEntity entity) {
        LimitVO vo = new LimitVO();
        vo.maxDistance = entity.getMaxDistance();
        vo.minDistance = entity.getMinDistance();
        vo.theSameCity = entity.getTheSameCity();
        return vo;
    }

    /**
     * Returns 0 when unset; getTheSameCity and getMaxDistance fall back to 2 and 100 the same way.
     * Callers therefore never get null, but they also cannot tell a default from a value that was
     * actually supplied.
     */
    public Integer getMinDistance() {
        return minDistance == null ? 0 : minDistance;
    }

    public void setMinDistance(Integer minDistance) {
        this.minDistance = minDistance;
    }

    public Integer getTheSameCity() {
        return theSameCity == null ? 2 : theSameCity;
    }

    public void setTheSameCity(Integer theSameCity) {
        this.theSameCity = theSameCity;
    }

    public Integer getMaxDistance() {
        return maxDistance == null ? 100 : maxDistance;
    }

    public void setMaxDistance(Integer maxDistance) {
        this.maxDistance = maxDistance;
    }
}
