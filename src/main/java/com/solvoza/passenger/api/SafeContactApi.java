/*
 * Declares the passenger-contact endpoints: add or update, list and delete a contact, and send an
 * alarm. Each one posts a caller-built map as form fields and is read back through an RxJava 1
 * Observable. The add-or-update reply is a PassengerContactBeanCopy, and the list reply is a list
 * of PassengerContactBean.
 */
package com.solvoza.passenger.api;

import com.solvoza.passenger.module.setting.PassengerContactBean;
import com.solvoza.passenger.module.setting.PassengerContactBeanCopy;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit rejects a null key or value in these maps. deletePassengerContact and sendAlarm are
 * typed Object, so callers receive whatever the converter produces.
 */
public interface SafeContactApi {

    /**
     * 添加/修改联系人
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("addOrUpdatePassengerContact")
    Observable<PassengerContactBeanCopy> addOrUpdatePassengerContact(@FieldMap HashMap<String, String> map);

    /**
     * 获取常用联系
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("getPassengerContact")
    Observable<List<PassengerContactBean>> getPassengerContact(@FieldMap HashMap<String, String> map);

    /**
     * 删除联系人
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("deletePassengerContact")
    Observable<Object> deletePassengerContact(@FieldMap HashMap<String, String> map);

    /**
     * 发送报警
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("sendAlarm")
    Observable<Object> sendAlarm(@FieldMap HashMap<String, String> map);
}
