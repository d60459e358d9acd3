/*
 * Holds one CommonApi and exposes it through CommonSource, adding a fire-and-forget activity count
 * call whose result and errors are discarded.
 */
package com.solvoza.passenger.data.common;

import com.solvoza.passenger.api.CommonApi;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommonRepository implements CommonSource {
    private final CommonApi mCommonApi;

    @Inject
    public CommonRepository(CommonApi commonApi) {mCommonApi = commonApi;}

    @Override
    public CommonApi getCommonApi() {
        return mCommonApi;
    }

    @Override
    public void setActivityCount(String activityUuid) {
        // Nothing happens until subscribe; the returned Subscription is dropped, so the call
        // cannot be cancelled.
        mCommonApi.setActivityCount(activityUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(o->{}, throwable -> {});
    }
}
