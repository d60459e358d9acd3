/*
 * Turns UserSource calls into requests on the injected CommonApi and PassengerApi and returns
 * their Observables. getUserInfo reuses one shared user-info request and, as a side effect, writes
 * the returned mobile into SP; this needs mSP, which is injected after construction. cleanToken
 * drops that shared request, so the next getUserInfo builds a fresh one. The history, passenger
 * and login-state methods here do nothing or return empty values.
 */
package com.solvoza.passenger.data.user.remote;

import android.content.Context;

import com.solvoza.passenger.api.CommonApi;
import com.solvoza.passenger.api.PassengerApi;
import com.solvoza.passenger.common.RetrofitUtil;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.data.user.UserSource;
import com.solvoza.passenger.util.RandomUtil;
import com.solvoza.utils.SP;
import com.solvoza.utils.VersionUtil;
import com.socks.library.KLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.functions.Action1;

public class UserRemoteSource implements UserSource {
    private final Context mContext;
    private final CommonApi mCommonApi;
    private final PassengerApi mPassengerApi;
    /**
     * Shared user-info request reused across getUserInfo calls; it is null before the first call
     * and after cleanToken.
     */
    private Observable<PassengerEntity> mShareGetUserInfoObservable;
    @Inject
    SP mSP;

    @Inject
    UserRemoteSource(Context context, CommonApi commonApi, PassengerApi passengerApi) {
        this.mContext = context;
        mCommonApi = commonApi;
        mPassengerApi = passengerApi;
    }

    /**
     * A new Observable is built only when the field is null, and that is checked again inside the
     * lock. Through share(), subscribers that overlap use one upstream subscription. Each call
     * also subscribes internally, copies the mobile into SP under "mobile", and only logs errors.
     */
    @Override
    public Observable<PassengerEntity> getUserInfo() {
        if(mShareGetUserInfoObservable == null ||
                mLastGetUserInfoStamp + 3000 < System.currentTimeMillis()){
            synchronized(this){
                if(mShareGetUserInfoObservable == null){
                    mLastGetUserInfoStamp = System.currentTimeMillis();
                    mShareGetUserInfoObservable = mPassengerApi.getUserInfo().share();
                }
            }
        }
        KLog.e("mShareGetUserInfoObservable",mShareGetUserInfoObservable);
        mShareGetUserInfoObservable.subscribe(new Action1<PassengerEntity>() {
            @Override
            public void call(PassengerEntity passengerEntity) {
                String mobile = passengerEntity.getMobile();
                KLog.e("手机号是", mobile);
                mSP.putString("mobile", mobile);
            }
        }, throwable -> KLog.e(throwable));

        return mShareGetUserInfoObservable;
    }

    @Override
    public void setUserInfo(PassengerEntity info) {

    }

    /**
     * Set when the shared request is created, and compared against the current time with a 3000 ms
     * window in the outer check.
     */
    private long mLastGetUserInfoStamp;

    @Override
    public void cleanToken() {
        mShareGetUserInfoObservable = null;
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public Observable<String> logout() {
        // The logout request carries an empty parameter map.
        HashMap<String, String> map = new HashMap<String, String>();
        return mPassengerApi.reqLogout(map);
    }

    @Override
    public Observable<String> reqVerifyCode(String mobile) {
        // The mobile number passes through RandomUtil.RandomEncrypt before it is sent.
        String phone = RandomUtil.RandomEncrypt(mobile);
        return mCommonApi.reqVerifyCode(phone);
    }

    @Override
    public Observable<PassengerEntity> reqLogin(String mobile, String code, Double lng, Double lat) {
        String phone = RandomUtil.RandomEncrypt(mobile);
        String verCode = RandomUtil.RandomEncrypt(code);
        // Both mobile and code pass through RandomEncrypt; the request also carries the device id,
        // OS version, app version name, MAC and IMEI from VersionUtil, plus the coordinates.
        return mCommonApi.reqLogin(phone, verCode, 1, VersionUtil.getDeviceId(mContext), VersionUtil.getOsVersion(),
                VersionUtil.getVersionName(mContext), VersionUtil.getMac(mContext), VersionUtil.getImei(mContext)
                , lng, lat);
    }


    @Override
    public Observable<String> upload(String path) {
        File file = new File(path);
        // The file is sent as a multipart part named "avatar".
        MultipartBody.Part avatar = RetrofitUtil.getRequestPart("avatar", file);
        return mPassengerApi.upload(avatar);
    }

    @Override
    public Observable<String> refreshUserInfo(HashMap<String, Object> map) {
        return mPassengerApi.setUserInfo(map);
    }

    @Override
    public long lastReqVerifyCode() {
        return 0;
    }

    @Override
    public void setLastReqVerifyCode(long time) {

    }

    @Override
    public Observable<List<PassengerEntity>> getHistoryPassenger() {
        return Observable.empty();
    }

    @Override
    public void addHistoryPassenger(PassengerEntity passenger) {

    }

    @Override
    public Observable<PassengerEntity> getPassenger() {
        return Observable.empty();
    }

    @Override
    public void setPassenger(PassengerEntity passenger) {

    }

    @Override
    public void clearHistory() {

    }

    @Override
    public Observable<String> uploadErrorMsg(String source, String msg) {
        // Stamps the report with the local time as yyyy-MM-dd HH:mm:ss and the fixed tag "PUSH";
        // because a new formatter is made per call, no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = ft.format(System.currentTimeMillis());
        return mPassengerApi.uploadErrorMsg(time, "PUSH", source, msg, VersionUtil.getDeviceId(mContext), VersionUtil
                .getOsVersion());
    }


}
