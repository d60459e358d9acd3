/*
 * Represents one line of a fare breakdown, with its label and amounts kept as strings ready for
 * display.
 */
package com.solvoza.passenger.data.entity;

/**
 * 费用明细项
 */
public class CostItemsEntity {

    private String item;
    /**
     * cost and adjustFare are strings, so no arithmetic happens here and their number format is
     * whatever the input sent.
     */
    private String cost;
    private boolean deductible;// 可抵扣
    private String adjustFare;
    /**
     * Boxed, unlike deductible, so it can be null; unboxing it without a null check throws
     * NullPointerException.
     */
    private Boolean colored;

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
        return deductible;
    }

    public void setDeductible(boolean deductible) {
        this.deductible = deductible;
    }

    public String getAdjustFare() {
        return adjustFare;
    }

    public void setAdjustFare(String adjustFare) {
        this.adjustFare = adjustFare;
    }

    public Boolean getColored() {
        return colored;
    }

    public void setColored(Boolean colored) {
        this.colored = colored;
    }
}
