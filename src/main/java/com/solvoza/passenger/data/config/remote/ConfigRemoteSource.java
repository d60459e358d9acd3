/*
 * Implements ConfigSource by passing each request straight to one of two injected API clients: the
 * open and share lists go to commonApi, while the limit, pay-cache removal and pay callback go to
 * configApi. Nothing is cached or transformed here. Each caller gets back the Observable the API
 * returns.
 */
package com.solvoza.passenger.data.config.remote;

import com.solvoza.passenger.api.CommonApi;
import com.solvoza.passenger.api.ConfigApi;
import com.solvoza.passenger.data.config.ConfigSource;
import com.solvoza.passenger.data.entity.LimitEntity;
import com.solvoza.passenger.data.entity.ShareEntity;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ConfigRemoteSource implements ConfigSource {
    private final CommonApi commonApi;
    private final ConfigApi configApi;

    @Inject
    public ConfigRemoteSource(CommonApi commonApi, ConfigApi configApi) {
        this.commonApi = commonApi;
        this.configApi = configApi;
    }

    @Override
    public Observable<String> getOpenList() {
        return commonApi.openList();
    }

    @Override
    public Observable<ShareEntity> getShareList() {
        return commonApi.shareList();
    }

    @Override
    public Observable<LimitEntity> getLimit(boolean forceRefresh) {
        // Every call goes to configApi.getLimit(), whether forceRefresh is true or false.
        return configApi.getLimit();
    }

    @Override
    public void setLimit(LimitEntity data) {
    }

    @Override
    public Observable<String> removePayCache(String orderId) {
        return configApi.removePayCache(orderId);
    }

    @Override
    public Observable<String> payCallback(String orderId) {
        return configApi.payCallback(orderId);
    }
}
