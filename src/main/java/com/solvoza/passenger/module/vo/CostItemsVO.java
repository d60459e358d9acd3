/*
 * Holds one fee line of a fare breakdown, built from a CostItemsEntity by createFrom and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same six fields in the same order, and CREATOR links that constructor to the platform's
 * unparceling. Cost and adjustment amounts stay as the strings the entity gives.
 */
package com.solvoza.passenger.module.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvoza.passenger.data.entity.CostItemsEntity;

public class CostItemsVO implements Parcelable {
    /**
     * Not set by createFrom, so it stays 0 unless setSort is called; it is still carried across
     * the parcel.
     */
    private int sort;
    private String item;
    private String cost;
    private boolean isDeductible;
    private String adjustFare;
    /**
     * Boxed, so null is a possible value; writeValue and readValue carry that null across the
     * parcel.
     */
    private Boolean isColored;

    public static CostItemsVO createFrom(CostItemsEntity entity) {
        CostItemsVO vo = new CostItemsVO();
        vo.item = entity.getItem();
        vo.cost = entity.getCost();
        vo.isDeductible = entity.isDeductible();
        vo.adjustFare = entity.getAdjustFare();
        vo.isColored = entity.getColored();

        return vo;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public boolean isDeductible() {
        return isDeductible;
    }

    public void setDeductible(boolean deductible) {
        isDeductible = deductible;
    }

    public String getAdjustFare() {
        return adjustFare;
    }

    public void setAdjustFare(String adjustFare) {
        this.adjustFare = adjustFare;
    }

    public Boolean getColored() {
        return isColored;
    }

    public void setColored(Boolean colored) {
        isColored = colored;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the reads in the Parcel constructor exactly; reordering one
        // side alone makes every later field read back from the wrong position.
        dest.writeInt(this.sort);
        dest.writeString(this.item);
        dest.writeString(this.cost);
        // The boolean is stored as one byte, 1 for true and 0 for false, and read back as true for
        // any nonzero byte.
        dest.writeByte(this.isDeductible ? (byte) 1 : (byte) 0);
        dest.writeString(this.adjustFare);
        dest.writeValue(this.isColored);
    }

    public CostItemsVO() {
    }

    protected CostItemsVO(Parcel in) {
        this.sort = in.readInt();
        this.item = in.readString();
        this.cost = in.readString();
        this.isDeductible = in.readByte() != 0;
        this.adjustFare = in.readString();
        // readValue restores the boxed value, or null, exactly as writeValue stored it; the class
        // loader argument is what readValue uses to rebuild it.
        this.isColored = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CostItemsVO> CREATOR = new Parcelable.Creator<CostItemsVO>() {
        @Override
        public CostItemsVO createFromParcel(Parcel source) {
            return new CostItemsVO(source);
        }

        @Override
        public CostItemsVO[] newArray(int size) {
            return new CostItemsVO[size];
        }
    };
}
