/*
 * Declares the user data contract shared by UserRepository and the local and remote sources it
 * wraps. One interface covers network calls such as login and upload, and also locally kept items
 * such as the last verify-code time, history passengers and the current passenger.
 */
package com.solvoza.passenger.data.user;

import com.solvoza.passenger.data.entity.PassengerEntity;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface UserSource {

    Observable<String> reqVerifyCode(String phoneValue);

    Observable<PassengerEntity> reqLogin(String mobile, String captcha,Double longitude,Double latitude);

    Observable<PassengerEntity> getUserInfo();

    void setUserInfo(PassengerEntity user);

    void cleanToken();

    boolean isLogin();

    Observable<String> logout();

    Observable<String> upload(String path);

    Observable<String> refreshUserInfo(HashMap<String, Object> params);

    /**
     * Returns the time stored by setLastReqVerifyCode; UserRepository reads and writes it only
     * through the local source.
     */
    long lastReqVerifyCode();

    void setLastReqVerifyCode(long timeStamp);

    Observable<List<PassengerEntity>> getHistoryPassenger();

    void addHistoryPassenger(PassengerEntity contact);

    Observable<PassengerEntity> getPassenger();

    void setPassenger(PassengerEntity contact);

    void clearHistory();

    Observable<String> uploadErrorMsg(String type, String error);
}
