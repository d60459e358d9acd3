/*
 * Holds one detail entry: a type code, a creation time, amount text and a remark, copied unchanged
 * from a DetailsEntity by createFrom.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.DetailsEntity;

public class DetailsVO {
    private int type;
    private long createTime;
    /**
     * Kept as the entity's text rather than parsed into a number, so its formatting is whatever
     * the source supplied.
     */
    private String flowMoney;
    private String remark;

    /**
     * Copies all four fields directly, so the entity must be non-null.
     */
    public static DetailsVO createFrom(DetailsEntity entity) {
        DetailsVO vo = new DetailsVO();
        vo.type = entity.getType();
        vo.createTime = entity.getCreateTime();
        vo.flowMoney = entity.getFlowMoney();
        vo.remark = entity.getRemark();
        return vo;
    }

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
