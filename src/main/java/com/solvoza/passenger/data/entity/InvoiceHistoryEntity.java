/*
 * Records one invoice request with its amount, header text, recipient details, shipping data and a
 * status code, as a plain bean with no logic.
 */
package com.solvoza.passenger.data.entity;

/**
 * 开票历史
 */
public class InvoiceHistoryEntity {

    /**
     * A long timestamp, 0 when missing.
     */
    private long createTime;
    /**
     * A double amount; no rounding is applied here.
     */
    private double money;
    private String header;// 抬头
    private String recipient;
    private String mobile;
    /**
     * Nothing here ties the shipping fields to status, so they may be null at any status.
     */
    private String logisticsCompany;
    private String logisticsOrderNo;
    /**
     * A missing status reads as 0, the same as the first listed code, so an absent value cannot be
     * told apart from a real one.
     */
    private int status;// 0 待开票 1 待寄出 2 已寄出 3 已取消 4 已作废

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getLogisticsOrderNo() {
        return logisticsOrderNo;
    }

    public void setLogisticsOrderNo(String logisticsOrderNo) {
        this.logisticsOrderNo = logisticsOrderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
