/*
 * Contract implemented by CommonRepository for reaching CommonApi and sending an activity count by
 * uuid.
 */
package com.solvoza.passenger.data.common;

import com.solvoza.passenger.api.CommonApi;

public interface CommonSource {

    CommonApi getCommonApi();

    /**
     * 统计活动访问
     */
    void setActivityCount(String activityUuid);
}
