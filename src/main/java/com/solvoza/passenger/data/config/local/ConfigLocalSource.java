/*
 * Keeps the limit configuration in the field mLimit and mirrors it through mSP under a fixed key.
 * getLimit reads memory first, then mSP, and setLimit updates both. mSP is set by field injection
 * after construction, so it must be injected before getLimit or setLimit is called.
 */
package com.solvoza.passenger.data.config.local;

import com.solvoza.passenger.data.config.ConfigSource;
import com.solvoza.passenger.data.entity.LimitEntity;
import com.solvoza.passenger.data.entity.ShareEntity;
import com.solvoza.utils.SP;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ConfigLocalSource implements ConfigSource {
    @Inject
    SP mSP;
    private LimitEntity mLimit;

    @Inject
    public ConfigLocalSource() { }

    @Override
    public Observable<String> getOpenList() {
        return null;
    }

    @Override
    public Observable<ShareEntity> getShareList() {
        return null;
    }

    @Override
    public Observable<LimitEntity> getLimit(boolean refresh) {
        Observable<LimitEntity> observable;
        if (mLimit != null) {
            observable = Observable.just(mLimit);
        } else {
            // A null from mSP leaves mLimit null, so the next call reads mSP again.
            mLimit = mSP.getObject("LaunchActivity#CONFIG_LIMIT_DATA", LimitEntity.class);
            // Emitting empty rather than a null item lets the concat in ConfigRepository move on
            // to the remote source.
            observable = mLimit != null ? Observable.just(mLimit) : Observable.empty();
        }
        return observable;
    }

    @Override
    public void setLimit(LimitEntity limitEntity) {
        mLimit = limitEntity;
        mSP.putObject("LaunchActivity#CONFIG_LIMIT_DATA", limitEntity);
    }

    @Override
    public Observable<String> removePayCache(String requestPayNumber) {
        return null;
    }

    @Override
    public Observable<String> payCallback(String outTradeNo) {
        return null;
    }

}
