/*
 * Copies one invoice-history record from an InvoiceHistoryEntity into a view object: creation
 * time, amount, header, recipient contact, logistics details and status. The amount has no raw
 * getter, so callers can read it only as a one-decimal string through getMoneyStr.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.InvoiceHistoryEntity;

import java.util.Locale;

/**
 * 开票历史
 */
public class InvoiceHistoryVO {

    private long createTime;
    private double money;
    private String header;
    private String recipient;
    private String mobile;
    private String logisticsCompany;
    private String logisticsOrderNo;
    private int status;

    public static InvoiceHistoryVO createFrom(InvoiceHistoryEntity entity) {
        InvoiceHistoryVO vo = new InvoiceHistoryVO();
        // The creation time is copied as-is; this class does no date formatting.
        vo.createTime = entity.getCreateTime();
        vo.money = entity.getMoney();
        vo.header = entity.getHeader();
        vo.recipient = entity.getRecipient();
        vo.mobile = entity.getMobile();
        vo.logisticsCompany = entity.getLogisticsCompany();
        vo.logisticsOrderNo = entity.getLogisticsOrderNo();
        vo.status = entity.getStatus();
        return vo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeader() {
        return header;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsOrderNo() {
        return logisticsOrderNo;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Rounds half up to one decimal with China locale digits, so 20 gives "20.0" and 12.25 gives
     * "12.3".
     */
    public String getMoneyStr() {
        return String.format(Locale.CHINA, "%.01f", money);
    }
}
