/*
 * Holds a fare breakdown: total and paid amounts, optional coupon and difference amounts, the city
 * and car-level ids it applies to, and a list of cost items.
 */
package com.solvoza.passenger.data.entity;

import java.util.List;

/**
 * 费用
 */

public class CostEntity {

    /**
     * totalFare and actPaid are primitives and read 0.0 when unset. couponMoney and differFare
     * below are boxed and read null, so callers must null-check them before doing arithmetic.
     */
    private double totalFare;
    private double actPaid;
    private Double couponMoney;
    private Double differFare;
    private String cityUuid;
    private String carModelsLevelUuid;
    private List<CostItemsEntity> costItems;

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public double getActPaid() {
        return actPaid;
    }

    public void setActPaid(double actPaid) {
        this.actPaid = actPaid;
    }

    public Double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(Double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public Double getDifferFare() {
        return differFare;
    }

    public void setDifferFare(Double differFare) {
        this.differFare = differFare;
    }

    public String getCityUuid() {
        return cityUuid;
    }

    public void setCityUuid(String cityUuid) {
        this.cityUuid = cityUuid;
    }

    public String getCarModelsLevelUuid() {
        return carModelsLevelUuid;
    }

    public void setCarModelsLevelUuid(String carModelsLevelUuid) {
        this.carModelsLevelUuid = carModelsLevelUuid;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object; it is null
     * until set.
     */
    public List<CostItemsEntity> getCostItems() {
        return costItems;
    }

    public void setCostItems(List<CostItemsEntity> costItems) {
        this.costItems = costItems;
    }
}
