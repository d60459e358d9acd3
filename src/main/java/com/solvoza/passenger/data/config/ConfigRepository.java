/*
 * Chooses between a local and a remote ConfigSource: limits are cached locally, setLimit only
 * updates the local copy, and every other query goes to the remote source.
 */
package com.solvoza.passenger.data.config;

import com.solvoza.passenger.data.config.local.ConfigLocalSource;
import com.solvoza.passenger.data.config.remote.ConfigRemoteSource;
import com.solvoza.passenger.data.entity.LimitEntity;
import com.solvoza.passenger.data.entity.ShareEntity;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ConfigRepository implements ConfigSource {
    private final ConfigSource mLocalConfigSource;
    private final ConfigSource mRemoteConfigSource;

    @Inject
    public ConfigRepository(ConfigLocalSource localConfigSource,
                            ConfigRemoteSource remoteConfigSource) {
        mLocalConfigSource = localConfigSource;
        mRemoteConfigSource = remoteConfigSource;
    }

    @Override
    public Observable<String> getOpenList() {
        return mRemoteConfigSource.getOpenList();
    }

    @Override
    public Observable<ShareEntity> getShareList() {
        return mRemoteConfigSource.getShareList();
    }


    @Override
    public Observable<LimitEntity> getLimit(boolean refresh) {
        Observable<LimitEntity> observable;
        // Refresh skips the local copy and does not write the remote result back.
        if (refresh) {
            observable = mRemoteConfigSource.getLimit(true);
        } else {
            // concat subscribes to the remote source only after the local one completes, and
            // takeFirst stops at the first non-null item. So a stored entity E gives one local
            // emission and no remote request. With nothing stored, the local source completes
            // empty, the remote result R is written back through setLimit and emitted, and the
            // next call gets R locally.
            observable = Observable.concat(
                    mLocalConfigSource.getLimit(false),
                    mRemoteConfigSource.getLimit(true).doOnNext(mLocalConfigSource::setLimit))
                    .takeFirst(data -> data != null);
        }
        return observable;
    }

    @Override
    public void setLimit(LimitEntity limitEntity) {
        mLocalConfigSource.setLimit(limitEntity);
    }

    @Override
    public Observable<String> removePayCache(String requestPayNumber) {
        return mRemoteConfigSource.removePayCache(requestPayNumber);
    }

    @Override
    public Observable<String> payCallback(String requestPayNumber) {
        return mRemoteConfigSource.payCallback(requestPayNumber);
    }
}
