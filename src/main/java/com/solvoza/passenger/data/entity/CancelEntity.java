/*
 * Carries the fee and the explanation text shown before an order is cancelled.
 */
package com.solvoza.passenger.data.entity;

/**
 * 取消订单的费用说明
 */
public class CancelEntity {

    /**
     * Boxed, so a missing value is not the same as 0; unboxing it while null throws.
     */
    private Double totalFare;// 取消费, 为空表示免费取消
    private String details;// 说明

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
