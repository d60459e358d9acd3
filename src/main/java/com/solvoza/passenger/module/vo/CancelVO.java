/*
 * Copies the total fare and details of a CancelEntity into a view object through createFrom, and
 * also offers the fare as a one-decimal display string.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.CancelEntity;

import java.util.Locale;

/**
 * 取消订单的费用说明
 */
public class CancelVO {

    private Double totalFare;
    private String details;

    public static CancelVO createFrom(CancelEntity entity) {
        CancelVO vo = new CancelVO();
        vo.totalFare = entity.getTotalFare();
        vo.details = entity.getDetails();
        return vo;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public String getDetails() {
        return details;
    }

    /**
     * Rounds half up to one decimal using China locale digits, so 7 becomes "7.0" and 3.25 becomes
     * "3.3".
     */
    public String getTotalFareStr() {
        return String.format(Locale.CHINA, "%.01f", totalFare);
    }
}
