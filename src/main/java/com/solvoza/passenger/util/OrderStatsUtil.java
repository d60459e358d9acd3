/*
 * Sorts an integer order sub-status into waiting, ongoing, completed or cancelled by comparing it
 * against OrderSubStatus constants and the literal 900.
 */
package com.solvoza.passenger.util;

import com.solvoza.passenger.config.OrderSubStatus;

/** 订单状态判断. */

public class OrderStatsUtil {

    public static boolean isWaitingReplyStats(int orderStats) {
        return orderStats == OrderSubStatus.WAITING_REPLY;
    }

    public static boolean isOngoingStats(int orderStats) {
        return orderStats > OrderSubStatus.WAITING_REPLY && orderStats < OrderSubStatus.PAYING;
    }

    public static boolean isCompletedStats(int orderStats) {
        // A value of 900 or more is cancelled, never completed.
        return orderStats >= OrderSubStatus.PAYING && orderStats < 900;
    }

    public static boolean isCancelStats(int orderStats) {
        return orderStats >= 900;
    }
}
