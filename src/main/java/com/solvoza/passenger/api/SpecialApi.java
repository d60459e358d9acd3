/*
 * Declares the Retrofit endpoints for special-car ordering. It covers lookups of order type times
 * and car model levels for an area code, fare valuation for a trip or a rental fare rule, placing
 * appointment, real-time and rental orders, and reading the real-time fare of an order. Every
 * method returns an RxJava 1 Observable, so a request is only made when a caller subscribes. All
 * methods except the no-argument carModelsLevel send form-encoded fields. The interface holds no
 * state; AppModule builds it once through RetrofitUtil, against the base URL from
 * ApiConfig.getCommonApi().
 */
package com.solvoza.passenger.api;

import com.solvoza.passenger.data.entity.CarTypeEntity;
import com.solvoza.passenger.data.entity.CostEntity;
import com.solvoza.passenger.data.entity.OrderEntity;
import com.solvoza.passenger.data.entity.ResourcesEntity;
import com.solvoza.passenger.data.entity.WaitEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 专车接口层
 */
public interface SpecialApi {

    /**
     * The form key is the annotation string "adCode", not the Java name adCoder. Renaming the
     * parameter changes nothing on the wire, but editing the string changes the request.
     */
    @FormUrlEncoded
    @POST("specialOrder/listTypeTime.yueyue")
    Observable<List<ResourcesEntity>> listTypeTime(
            @Field("adCode") String adCoder,
            @Field("levelUuid") String levelUuid
    );

    /**
     * Shares its name with the no-argument carModelsLevel below but posts to a different path.
     * orderTypeTime is a primitive int, so it is always sent, including 0.
     */
    @FormUrlEncoded
    @POST("carModelsLevelOpen/list.yueyue")
    Observable<List<CarTypeEntity>> carModelsLevel(
            @Field("adCode") String adCoder,
            @Field("orderTypeTime") int orderTypeTime
    );

    /**
     * Each map entry becomes one form field, so the caller chooses every key and value sent.
     * Retrofit rejects a null map and null keys or values here.
     */
    @FormUrlEncoded
    @POST("specialOrder/valuation.yueyue")
    Observable<CostEntity> valuation(
            @FieldMap HashMap<String, Object> map
    );

    /**
     * The numeric primitives (coordinates, departTime, planTrip, planFare, planDuration,
     * planTripFare) are always sent. A null planCouponFare, orderType or String argument makes
     * Retrofit omit that field entirely rather than send an empty value.
     */
    @FormUrlEncoded
    @POST("token/specialOrder/addAppotime.yueyue")
    Observable<OrderEntity> addAppotime(
            @Field("origin") String origin,
            @Field("originTitle") String originTitle,
            @Field("originCity") String originCity,
            @Field("originLng") double originLng,
            @Field("originLat") double originLat,
            @Field("dest") String dest,
            @Field("destTitle") String destTitle,
            @Field("destCity") String destCity,
            @Field("destLng") double destLng,
            @Field("destLat") double destLat,
            @Field("departTime") long departTime,
            @Field("actualName") String actualName,
            @Field("actualMobile") String actualMobile,
            @Field("carType") String carType,
            @Field("planTrip") double planTrip,
            @Field("planFare") double planFare,
            @Field("originAreaCode") String originAreaCode,
            @Field("planDuration") int planDuration,
            @Field("passengerLng") double passengerLng,
            @Field("passengerLat") double passengerLat,
            @Field("planTripFare") double planTripFare,
            @Field("planCouponFare") Double planCouponFare,
            @Field("carLevelUuid") String carLevelUuid,
            @Field("orderType") Integer orderType,
            @Field("content") String content
    );

    /**
     * Posts to the same path as addRealtime with the same fields in the same order, so the server
     * cannot tell the two apart. Unlike addAppotime it has no departTime or orderType.
     */
    @FormUrlEncoded
    @POST("token/specialOrder/addRealtime.yueyue")
    Observable<OrderEntity> addtaxiRealtime(
            @Field("origin") String origin,
            @Field("originTitle") String originTitle,
            @Field("originCity") String originCity,
            @Field("originLng") double originLng,
            @Field("originLat") double originLat,
            @Field("dest") String dest,
            @Field("destTitle") String destTitle,
            @Field("destCity") String destCity,
            @Field("carLevelUuid") String carLevelUuid,
            @Field("destLng") double destLng,
            @Field("destLat") double destLat,
            @Field("actualName") String actualName,
            @Field("actualMobile") String actualMobile,
            @Field("carType") String carType,
            @Field("planTrip") double planTrip,
            @Field("planFare") double planFare,
            @Field("originAreaCode") String originAreaCode,
            @Field("planDuration") int planDuration,
            @Field("passengerLng") double passengerLng,
            @Field("passengerLat") double passengerLat,
            @Field("planTripFare") double planTripFare,
            @Field("planCouponFare") Double planCouponFare,
            @Field("content") String content
    );

    /**
     * carLevelUuid comes right after destCity here, not near the end as in addAppotime. Because
     * the fields are named, the server sees the same form either way, but callers must pass
     * arguments in this order.
     */
    @FormUrlEncoded
    @POST("token/specialOrder/addRealtime.yueyue")
    Observable<OrderEntity> addRealtime(
            @Field("origin") String origin,
            @Field("originTitle") String originTitle,
            @Field("originCity") String originCity,
            @Field("originLng") double originLng,
            @Field("originLat") double originLat,
            @Field("dest") String dest,
            @Field("destTitle") String destTitle,
            @Field("destCity") String destCity,
            @Field("carLevelUuid") String carLevelUuid,
            @Field("destLng") double destLng,
            @Field("destLat") double destLat,
            @Field("actualName") String actualName,
            @Field("actualMobile") String actualMobile,
            @Field("carType") String carType,
            @Field("planTrip") double planTrip,
            @Field("planFare") double planFare,
            @Field("originAreaCode") String originAreaCode,
            @Field("planDuration") int planDuration,
            @Field("passengerLng") double passengerLng,
            @Field("passengerLat") double passengerLat,
            @Field("planTripFare") double planTripFare,
            @Field("planCouponFare") Double planCouponFare,
            @Field("content") String content
    );

    /**
     * Takes no arguments, so no form annotation is needed. It also posts to a different path from
     * the two-argument overload.
     */
    @POST("carModelsLevel/list.yueyue")
    Observable<List<CarTypeEntity>> carModelsLevel();

    /**
     * The Java parameter waitId is sent under the key orderUuid.
     */
    @FormUrlEncoded
    @POST("token/specialOrder/getRealtimeFare.yueyue")
    Observable<WaitEntity> getRealtimeFare(
            @Field("orderUuid") String waitId
    );

    /**
     * Values a rental from the fare rule uuid alone; no route or time is sent.
     */
    @FormUrlEncoded
    @POST("specialOrder/valuateRental.yueyue")
    Observable<CostEntity> valuateRental(
            @Field("fareRuleUuid") String fareRuleUuid
    );

    /**
     * Uses originAddress and originDetailAddress in place of origin and originTitle, and sends no
     * destination. fareRuleUuid is the same key that valuateRental takes.
     */
    @FormUrlEncoded
    @POST("token/specialOrder/addRental.yueyue")
    Observable<OrderEntity> addRental(
            @Field("originAddress") String originAddress,
            @Field("originDetailAddress") String originDetailAddress,
            @Field("originCity") String originCity,
            @Field("originLng") double originLng,
            @Field("originLat") double originLat,
            @Field("departTime") long departTime,
            @Field("actualName") String actualName,
            @Field("actualMobile") String actualMobile,
            @Field("fareRuleUuid") String fareRuleUuid,
            @Field("content") String content,
            @Field("originAreaCode") String originAreaCode,
            @Field("passengerLng") double passengerLng,
            @Field("passengerLat") double passengerLat
    );

}
