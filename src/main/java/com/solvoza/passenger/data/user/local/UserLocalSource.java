/*
 * Keeps the passenger's session and contact data on the device. The login token and
 * recent-passenger history are read lazily from the injected SP store and cached in fields. User
 * info, the selected passenger and the last verify-code time live only in memory.
 * getHistoryPassenger, addHistoryPassenger and clearHistory share mHistoryPassenger, so the first
 * of them to run loads the stored list and later calls work on that same list.
 */
package com.solvoza.passenger.data.user.local;

import android.text.TextUtils;

import com.solvoza.network.RetrofitRequestTool;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.data.user.UserSource;
import com.solvoza.utils.SP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UserLocalSource implements UserSource {
    private SP mSP;
    private PassengerEntity mUserInfo;
    private PassengerEntity mPassenger;
    public static final String HISTORY_PASSENGER = "UserLocalSource#HISTORY_PASSENGER";
    /**
     * Null means not yet loaded or cleared; the next read or add then reloads it from SP.
     */
    private List<PassengerEntity> mHistoryPassenger;

    @Inject
    public UserLocalSource(SP sp) {
        mSP = sp;
    }

    private String mToken;

    private long mLastReqVery;

    @Override
    public Observable<String> reqVerifyCode(String mobile) {
        return null;
    }

    @Override
    public Observable<PassengerEntity> reqLogin(String mobile, String code, Double lng, Double lat) {
        return null;
    }

    /**
     * Emits whatever setUserInfo last stored, which is null before any call and after cleanToken.
     */
    @Override
    public Observable<PassengerEntity> getUserInfo() {
        return Observable.just(mUserInfo);
    }

    @Override
    public void setUserInfo(PassengerEntity info) {
        mUserInfo = info;
    }

    /**
     * Clears the cached token, the token saved in SP, and the user info, so isLogin then reports
     * false until a token is saved again.
     */
    @Override
    public void cleanToken() {
        mToken = null;
        RetrofitRequestTool.saveToken(mSP, null);
        mUserInfo = null;
    }

    /**
     * A token saved in SP counts as logged in; while the cached token is empty, SP is read again
     * on each call.
     */
    @Override
    public boolean isLogin() {
        if(TextUtils.isEmpty(mToken)){
            mToken = RetrofitRequestTool.getToken(mSP);
        }
        return !TextUtils.isEmpty(mToken);
    }

    @Override
    public Observable<String> logout() {
        return null;
    }


    @Override
    public Observable<String> upload(String path) {
        return null;
    }

    @Override
    public Observable<String> refreshUserInfo(HashMap<String, Object> map) {
        return null;
    }

    @Override
    public long lastReqVerifyCode() {
        return mLastReqVery;
    }

    @Override
    public void setLastReqVerifyCode(long time) {
        mLastReqVery = time;
    }

    /**
     * If SP has nothing stored, the Observable completes without emitting, but a stored empty list
     * is still emitted.
     */
    @Override
    public Observable<List<PassengerEntity>> getHistoryPassenger() {
        if (mHistoryPassenger != null){
            return Observable.just(mHistoryPassenger);
        }else{
            mHistoryPassenger = mSP.getList(HISTORY_PASSENGER, PassengerEntity.class);
            if (mHistoryPassenger != null) {
                return Observable.just(mHistoryPassenger);
            } else {
                return Observable.empty();
            }
        }

    }

    /**
     * Passenger and its mobile must be non-null, because entries are matched by mobile with
     * equals.
     */
    @Override
    public void addHistoryPassenger(PassengerEntity passenger) {
        if (mHistoryPassenger == null){
            mHistoryPassenger = mSP.getList(HISTORY_PASSENGER, PassengerEntity.class);
        }
        if (mHistoryPassenger == null) {
            mHistoryPassenger = new ArrayList<>();
        }
        //不加入自身
        if(mUserInfo != null && passenger.getMobile().equals(mUserInfo.getMobile())){
            return;
        }
        //不加入重复
        for (int i = 0; i < mHistoryPassenger.size(); i++){
            if(passenger.getMobile().equals( mHistoryPassenger.get(i).getMobile())){
                return;
            }
        }
        //最新的在最前面
        mHistoryPassenger.add(0,passenger);
        // The list held at most 10 entries before this add, so one removal is enough: with 10
        // entries the add makes 11, and index 10, the oldest, is dropped.
        if (mHistoryPassenger.size() > 10) {
            mHistoryPassenger.remove(10);
        }
        mSP.putList(HISTORY_PASSENGER, mHistoryPassenger);
    }

    @Override
    public Observable<PassengerEntity> getPassenger() {
        if (mPassenger != null) {
            return Observable.just(mPassenger);
        } else {
            return Observable.empty();
        }
    }

    @Override
    public void setPassenger(PassengerEntity passenger) {
        this.mPassenger = passenger;
    }

    /**
     * The next history read or add reloads from SP, which now holds null.
     */
    @Override
    public void clearHistory() {
        mHistoryPassenger = null;
        mSP.putList(HISTORY_PASSENGER, null);
    }

    @Override
    public Observable<String> uploadErrorMsg(String source, String msg) {
        return null;
    }

}
