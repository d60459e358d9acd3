/*
 * Holds an order's fare totals, coupon and difference amounts, and its fee lines, built from a
 * CostEntity by createFrom. Each CostItemsEntity becomes a CostItemsVO in the entity's order, and
 * that list travels with the totals when the object is parceled. writeToParcel and the Parcel
 * constructor must handle fields in the same order, and the fee lines are rebuilt through
 * CostItemsVO.CREATOR.
 */
package com.solvoza.passenger.module.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvoza.passenger.data.entity.CostEntity;
import com.solvoza.passenger.data.entity.CostItemsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fare summary of an order with its fee lines. It is Parcelable, and all of its state
 * crosses the parcel.
 */
public class CostVO implements Parcelable {
    private double totalFare;
    private double actPaid;
    /**
     * Boxed, unlike totalFare and actPaid, so it can hold null; writeValue and readValue keep that
     * null through parceling. differFare below is handled the same way.
     */
    private Double couponMoney;
    private Double differFare;

    private String cityUuid;
    private String carModelsLevelUuid;
    private List<CostItemsVO> costItems;

    /**
     * entity.getCostItems must be non-null because it is iterated directly, and an empty list
     * gives an empty costItems list. A fresh ArrayList is built, so adding to or removing from the
     * view's list does not change the entity's list.
     */
    public static CostVO createFrom(CostEntity entity) {
        CostVO vo = new CostVO();
        vo.totalFare = entity.getTotalFare();
        vo.actPaid = entity.getActPaid();
        vo.couponMoney = entity.getCouponMoney();

        vo.differFare = entity.getDifferFare();

        vo.cityUuid = entity.getCityUuid();
        vo.carModelsLevelUuid = entity.getCarModelsLevelUuid();

        vo.costItems = new ArrayList<>();
        for (CostItemsEntity costItemsEntity : entity.getCostItems()) {
            CostItemsVO costItemsVO = CostItemsVO.createFrom(costItemsEntity);
            vo.costItems.add(costItemsVO);
        }

        return vo;
    }

    public double getTotalFare() {
        return totalFare;
    }

    /**
     * Uses Locale.CHINA, so the decimal separator is a dot whatever the device locale, with one
     * decimal, e.g. 58.04 becomes "58.0".
     */
    public String getTotalFareStr() {
        return String.format(Locale.CHINA, "%.01f", totalFare);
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

    public List<CostItemsVO> getCostItems() {
        return costItems;
    }

    public void setCostItems(List<CostItemsVO> costItems) {
        this.costItems = costItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.totalFare);
        dest.writeDouble(this.actPaid);
        dest.writeValue(this.couponMoney);
        dest.writeValue(this.differFare);
        dest.writeString(this.cityUuid);
        dest.writeString(this.carModelsLevelUuid);
        // writeTypedList writes the list size and then each item through
        // CostItemsVO.writeToParcel; a null list is written as a marker that createTypedArrayList
        // reads back as null.
        dest.writeTypedList(this.costItems);
    }

    public CostVO() {
    }

    protected CostVO(Parcel in) {
        this.totalFare = in.readDouble();
        this.actPaid = in.readDouble();
        this.couponMoney = (Double) in.readValue(Double.class.getClassLoader());
        this.differFare = (Double) in.readValue(Double.class.getClassLoader());
        this.cityUuid = in.readString();
        this.carModelsLevelUuid = in.readString();
        // Rebuilds each item through CostItemsVO.CREATOR, mirroring writeTypedList above.
        this.costItems = in.createTypedArrayList(CostItemsVO.CREATOR);
    }

    public static final Parcelable.Creator<CostVO> CREATOR = new Parcelable.Creator<CostVO>() {
        @Override
        public CostVO createFromParcel(Parcel source) {
            return new CostVO(source);
        }

        @Override
        public CostVO[] newArray(int size) {
            return new CostVO[size];
        }
    };
}
