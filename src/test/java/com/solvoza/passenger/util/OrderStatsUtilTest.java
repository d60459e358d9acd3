/*
 * Checks how OrderStatsUtil sorts status codes into the waiting, ongoing, completed and cancelled
 * groups, using one sample code per group.
 */
package com.solvoza.passenger.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OrderStatsUtilTest {

    @Test
    public void statusRangesSplitWaitingOngoingCompletedAndCancelled() {
        assertTrue(OrderStatsUtil.isWaitingReplyStats(100));
        assertTrue(OrderStatsUtil.isOngoingStats(200));
        // Code 100 counts as waiting and not as ongoing, so those two groups do not both claim it.
        assertFalse(OrderStatsUtil.isOngoingStats(100));
        assertTrue(OrderStatsUtil.isCompletedStats(600));
        assertTrue(OrderStatsUtil.isCompletedStats(500));
        assertTrue(OrderStatsUtil.isCancelStats(900));
    }
}
