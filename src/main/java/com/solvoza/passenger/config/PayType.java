package com.solvoza.passenger.config;

/**
 * desc：支付方式
 */
public enum PayType {

    /**
     * ordinal() follows declaration order, so reordering these changes the ordinal values.
     */
    ALI_PAY,        // 支付宝支付
    WECHAT_PAY,     // 微信支付
    CASH_PAY        // 现金支付
}
