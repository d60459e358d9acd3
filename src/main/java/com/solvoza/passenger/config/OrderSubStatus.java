package com.solvoza.passenger.config;

/**
 * desc：订单子状态
 */
public interface OrderSubStatus {

    /**
     * The hundreds digit marks the stage and the tens digit a step within it, so 210 and 220 fall
     * between 200 and 300.
     */
    int WAITING_REPLY = 100;        // 等待司机抢单
    int REPLIED = 200;              // 司机已抢单
    int COME_OVER = 210;            // 司机已出发
    int ARRIVED_ORIGIN = 220;       // 司机已到达出发地
    int ONGOING = 300;              // 行程中
    int ARRIVED_DEST = 400;         // 司机已送达目的地
    int PAYING = 500;               // 待支付
    int EVALUATING = 600;           // 待评价
    int COMPLETED = 610;            // 已完成
    /**
     * 511 falls between PAYING and EVALUATING, so a range check from 500 to 600 includes it.
     */
    int CANCEL_PAYING = 511;        // 取消预支付
}
