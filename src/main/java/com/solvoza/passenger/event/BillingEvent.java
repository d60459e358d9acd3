/*
 * Event carrying a billing outcome, success (1) or failure (2), passed as the type to BaseEvent.
 */
package com.solvoza.passenger.event;

public class BillingEvent extends BaseEvent {
    /**
     * 支付成功
     */
    public static final int BILLING_SUCCESS = 1;
    /**
     * 支付失败
     */
    public static final int BILLING_FAILED = 2;

    public BillingEvent(int type) {
        super(type);
    }
}
