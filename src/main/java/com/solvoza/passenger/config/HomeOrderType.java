/*
 * Integer order-state codes 1 to 5 used on the home screen; OrderDetailViewType.getType maps codes
 * 2 to 5 onto detail views.
 */
package com.solvoza.passenger.config;

/**
 * desc：首页订单类型
 */
public class HomeOrderType {

    public static final int ORDER_WAITING = 1;      // 等待抢单
    public static final int ORDER_ONGOING = 2;      // 行程中
    public static final int ORDER_PAYING = 3;       // 待支付
    public static final int ORDER_BOOKING = 4;      // 预约信息
    public static final int ORDER_TIMEOUT = 5;      // 预约超时
}
