/*
 * Pairs a driver's DriverEntity with a list of TagEntity values. Both are null until set, and the
 * list is kept and returned by reference.
 */
package com.solvoza.passenger.data.entity;

import java.util.List;

public class DriverDetailEntity {

    private DriverEntity userInfo;
    private List<TagEntity> evaluateCount;

    public DriverEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(DriverEntity userInfo) {
        this.userInfo = userInfo;
    }

    public List<TagEntity> getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(List<TagEntity> evaluateCount) {
        this.evaluateCount = evaluateCount;
    }
}
