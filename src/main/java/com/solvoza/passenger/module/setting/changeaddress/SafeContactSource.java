/*
 * Forwards passenger safety-contact requests to SafeContactApi and returns its Observables
 * unchanged; these requests add, update, list and delete contacts and send an alarm. Each method
 * passes its parameter map through as it is, so building the request and handling errors stay with
 * the callers and the API.
 */
package com.solvoza.passenger.module.setting.changeaddress;

import com.solvoza.passenger.api.SafeContactApi;
import com.solvoza.passenger.module.setting.PassengerContactBean;
import com.solvoza.passenger.module.setting.PassengerContactBeanCopy;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class SafeContactSource {
    private SafeContactApi safeContactApi;

    @Inject
    public SafeContactSource(SafeContactApi safeContactApi) {
        this.safeContactApi = safeContactApi;
    }

    public Observable<PassengerContactBeanCopy> addOrUpdatePassengerContact(HashMap<String, String> params) {
        return safeContactApi.addOrUpdatePassengerContact(params);
    }

    public Observable<List<PassengerContactBean>> getPassengerContact(HashMap<String, String> params) {
        return safeContactApi.getPassengerContact(params);
    }

    public Observable<Object> deletePassengerContact(HashMap<String, String> params) {
        return safeContactApi.deletePassengerContact(params);
    }

    public Observable<Object> sendAlarm(HashMap<String, String> params) {
        return safeContactApi.sendAlarm(params);
    }
}
