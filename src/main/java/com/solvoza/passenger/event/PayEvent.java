/*
 * Payment event with only a type code: success 1, failure 2, or 3 to hide the payment pop-up.
 */
package com.solvoza.passenger.event;

/**
 * 支付消息
 */

public class PayEvent extends BaseEvent {
    /**
     * 支付成功
     */
    public static final int PAY_SUCCESS = 1;
    /**
     * 支付失败
     */
    public static final int PAY_FAILED = 2;
    /**
     * 隐藏支付pop
     */
    public static final int PAY_REMOVE = 3;

    public PayEvent(int type) {
        super(type);
    }
}
