/*
 * Combines a local and a remote user source. Verify codes, login, uploads and logout go to the
 * remote source, while login state, cached user info, history and the chosen passenger stay local.
 * Successful login and remote profile fetches are written into the local source, and the session
 * token is saved through RetrofitRequestTool with the injected SP. getUserInfo reads locally first
 * and falls back to the network only when the local source yields no non-null user.
 */
package com.solvoza.passenger.data.user;

import com.solvoza.network.RetrofitRequestTool;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.data.user.local.UserLocalSource;
import com.solvoza.passenger.data.user.remote.UserRemoteSource;
import com.solvoza.utils.SP;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class UserRepository implements UserSource {

    @Inject
    public UserRepository(UserLocalSource localSource,
                          UserRemoteSource remoteSource,
                          SP sp) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
        mSP = sp;
    }

    private final UserSource mLocalSource;

    private final UserSource mRemoteSource;

    private SP mSP;

    @Override
    public Observable<String> reqVerifyCode(String phoneValue) {
        return mRemoteSource.reqVerifyCode(phoneValue);
    }

    @Override
    public Observable<PassengerEntity> reqLogin(String mobile,
                                                String captcha, Double longitude, Double latitude) {
        return mRemoteSource.reqLogin(mobile, captcha, longitude, latitude)
                .doOnNext(login -> {
                    mLocalSource.setUserInfo(login);
                    saveToken(login.getToken());
                });
    }

    private void saveToken(String token) {
        RetrofitRequestTool.saveToken(mSP, token);
    }

    @Override
    public Observable<PassengerEntity> getUserInfo() {
        // When not logged in, this completes with no items and touches neither source. concat
        // subscribes to the remote source only after the local Observable completes, and takeFirst
        // stops at the first non-null user, so at most one user is emitted. A remote failure
        // clears the local token before the error reaches the subscriber.
        return !isLogin() ? Observable.empty() :
                Observable.concat(
                        mLocalSource.getUserInfo(),
                        //多一步转化，拿到数据后判断是否为空，如果是空则重新查找，否则消耗一个事件就直接拿到数据流
                        mRemoteSource.getUserInfo()
                                .doOnNext(mLocalSource::setUserInfo)
                                .doOnError(throwable -> mLocalSource.cleanToken()))
                        .takeFirst(passengerEntity -> passengerEntity != null);
    }

    @Override
    public void setUserInfo(PassengerEntity user) {
    }

    @Override
    public void cleanToken() {
        // Clears the token in both sources, local first.
        mLocalSource.cleanToken();
        mRemoteSource.cleanToken();
    }

    @Override
    public boolean isLogin() {
        return mLocalSource.isLogin();
    }

    @Override
    public Observable<String> logout() {
        // Skips the network call and completes with no items when no user is logged in.
        return isLogin() ? mRemoteSource.logout() : Observable.empty();
    }

    @Override
    public Observable<String> upload(String path) {
        return mRemoteSource.upload(path);
    }

    @Override
    public Observable<String> refreshUserInfo(HashMap<String, Object> params) {
        return mRemoteSource.refreshUserInfo(params)
                .doOnNext(response -> {
                    // Sets the local user to null after a successful update. Because getUserInfo
                    // skips null users, a later call goes on to the remote source if the local
                    // source then emits null.
                    mLocalSource.setUserInfo(null);
                });
    }

    @Override
    public long lastReqVerifyCode() {
        return mLocalSource.lastReqVerifyCode();
    }

    @Override
    public void setLastReqVerifyCode(long timeStamp) {
        mLocalSource.setLastReqVerifyCode(timeStamp);
    }

    @Override
    public Observable<List<PassengerEntity>> getHistoryPassenger() {
        return mLocalSource.getHistoryPassenger();
    }

    @Override
    public void addHistoryPassenger(PassengerEntity passenger) {
        mLocalSource.addHistoryPassenger(passenger);
    }

    @Override
    public Observable<PassengerEntity> getPassenger() {
        return mLocalSource.getPassenger();
    }

    @Override
    public void setPassenger(PassengerEntity passenger) {
        mLocalSource.setPassenger(passenger);
    }

    @Override
    public void clearHistory() {
        mLocalSource.clearHistory();
    }

    @Override
    public Observable<String> uploadErrorMsg(String type, String error) {
        return mRemoteSource.uploadErrorMsg(type, error);
    }
}
