package com.solvoza.passenger.util;

/** 订单状态判断. */

public class OrderStatsUtil {

    public static boolean isWaitingReplyStats(int orderStats) {
        return orderStats == 100;
    }

    public static boolean isOngoingStats(int orderStats) {
        return orderStats > 100 && orderStats < 500;
    }

    public static boolean isCompletedStats(int orderStats) {
        return orderStats >= 500 && orderStats < 900;
    }

    public static boolean isCancelStats(int orderStats) {
        return orderStats >= 900;
    }
}
