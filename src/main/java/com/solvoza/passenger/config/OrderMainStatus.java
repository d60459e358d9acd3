package com.solvoza.passenger.config;

/**
 * desc：订单顶级状态
 */
public interface OrderMainStatus {

    /**
     * Top-level codes run 1 to 5; OrderSubStatus holds the finer three-digit codes.
     */
    int INIT_ORDER = 1;         // 初始化订单
    int DOING_ORDER = 2;        // 正在执行的订单
    int PAYING_ORDER = 3;       // 待支付的订单
    int COMPLETE_ORDER = 4;     // 完成的订单
    int CANCEL_ORDER = 5;       // 取消的订单
}
