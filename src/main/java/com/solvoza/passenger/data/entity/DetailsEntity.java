/*
 * Represents one entry in the wallet history: an entry type, when it happened, the amount and a
 * note.
 */
package com.solvoza.passenger.data.entity;

/**
 * 钱包明细
 */
public class DetailsEntity {

    private int type;
    /**
     * A long timestamp, left at 0 when missing.
     */
    private long createTime;
    /**
     * A string, so any sign or formatting in the amount passes through as received instead of
     * being computed here.
     */
    private String flowMoney;
    private String remark;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFlowMoney() {
        return flowMoney;
    }

    public void setFlowMoney(String flowMoney) {
        this.flowMoney = flowMoney;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
