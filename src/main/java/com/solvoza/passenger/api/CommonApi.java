/*
 * Declares Retrofit endpoints for login, nearby cars, airports, open cities, tags, ads, feedback,
 * common addresses and help questions. Each one is a POST whose relative path is joined to the
 * base URL of the Retrofit instance. The methods return RxJava 1 Observables, so a request goes
 * out only when a caller subscribes, and the response body is converted into the declared entity,
 * list or String. FormUrlEncoded methods send their arguments as form fields under the names in
 * their Field annotations, not under the parameter names.
 */
package com.solvoza.passenger.api;

import com.solvoza.passenger.data.entity.AddressEntity;
import com.solvoza.passenger.data.entity.AirportEntity;
import com.solvoza.passenger.data.entity.CarEntity;
import com.solvoza.passenger.data.entity.CustomEntity;
import com.solvoza.passenger.data.entity.FeedbackEntity;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.data.entity.ShareEntity;
import com.solvoza.passenger.data.entity.TagEntity;
import com.solvoza.view.admanager.AdEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Boxed arguments, such as lng and lat in reqLogin or businessType in getAds and getTag, may be
 * null, and Retrofit leaves a null Field out of the form body. Primitive ones, such as the
 * coordinates of getAroundDriver, are always sent. getProblem takes its fields from a map, and
 * Retrofit rejects a null key or value there with an exception. openList, shareList, getEva,
 * getComplain and getCancelMsg post with no body fields.
 */
public interface CommonApi {

    /**
     * 公共接口 - 获取验证码
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("identifyCode/send.yueyue")
    Observable<String> reqVerifyCode(@Field("mobile") String phone);

    /**
     * 公共接口 - 登录
     *
     * @param phone
     * @param verifyCode
     * @return
     */
    @FormUrlEncoded
    @POST("login/login.yueyue")
    Observable<PassengerEntity> reqLogin(@Field("mobile") String phone,
                                         @Field("identifyCode") String verifyCode,
                                         @Field("deviceType") int deviceType,
                                         @Field("deviceToken") String deviceToken,
                                         @Field("deviceVersion") String deviceVersion,
                                         @Field("appVersion") String appVersion,
                                         @Field("mac") String mac,
                                         @Field("imei") String imei,
                                         @Field("lng") Double lng,
                                         @Field("lat") Double lat);

    /**
     * 附近车辆
     *
     * @param businessType
     * @param lng
     * @param lat
     * @return
     */
    @FormUrlEncoded
    @POST("map/around.yueyue")
    Observable<List<CarEntity>> getAroundDriver(@Field("type") int businessType,
                                                @Field("lng") double lng,
                                                @Field("lat") double lat,
                                                @Field("carLevelUuid") String carLevelUuid
    );

    /**
     * 机场
     *
     * @param cityName
     * @return
     */
    @FormUrlEncoded
    @POST("city/getAirport.yueyue")
    Observable<List<AirportEntity>> getAirport(@Field("cityName") String cityName);

    /**
     * 开通城市
     *
     * @return
     */
    @POST("sysBusinessCity/list.yueyue")
    Observable<String> openList();

    /**
     * 分享信息
     *
     * @return
     */
    @POST("token/share/info.yueyue")
    Observable<ShareEntity> shareList();

    /**
     * 评价标签
     *
     * @return
     */
    @POST("tag/evaluate.yueyue")
    Observable<List<TagEntity>> getEva();

    /**
     * 投诉标签
     *
     * @return
     */
    @POST("tag/complain.yueyue")
    Observable<List<TagEntity>> getComplain();

    /**
     * 获取广告
     *
     * @param adCode
     * @param businessType
     * @param showType
     * @return
     */
    @FormUrlEncoded
    @POST("marketing/activity/list.yueyue")
    Observable<List<AdEntity>> getAds(@Field("adCode") String adCode,
                                      @Field("businessType") Integer businessType,
                                      @Field("showType") int showType);

    /**
     * 活动点击统计
     *
     * @param adUuid
     * @return
     */
    @FormUrlEncoded
    @POST("marketing/activity/countActivity.yueyue")
    Observable<Object> setActivityCount(@Field("activityUuid") String adUuid
    );

    /**
     * 意见反馈
     *
     * @param title
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("token/feedback/add.yueyue")
    Observable<String> doFeedBack(@Field("title") String title,
                                  @Field("content") String content);

    /**
     * 添加常用地址
     *
     * @param type
     * @param province
     * @param city
     * @param address
     * @param addressTitle
     * @param lng
     * @param lat
     * @param adCode
     * @return
     */
    @FormUrlEncoded
    @POST("token/address/add.yueyue")
    Observable<AddressEntity> addAddress(@Field("type") int type,
                                         @Field("province") String province,
                                         @Field("city") String city,
                                         @Field("address") String address,
                                         @Field("addressTitle") String addressTitle,
                                         @Field("lng") double lng,
                                         @Field("lat") double lat,
                                         @Field("adCode") String adCode);

    /**
     * 意见反馈列表
     *
     * @param nowPage
     * @return
     */
    @FormUrlEncoded
    @POST("token/feedback/list.yueyue")
    Observable<List<FeedbackEntity>> getFeedback(@Field("nowPage") int nowPage);

    /**
     * 乘客标签
     *
     * @return
     */
    @FormUrlEncoded
    @POST("tag/takemsg.yueyue")
    Observable<List<TagEntity>> getTag(@Field("businessType") Integer businessType);

    /**
     * 取消原因
     *
     * @return
     */
    @POST("tag/cancelMsg.yueyue")
    Observable<List<TagEntity>> getCancelMsg();

    /**
     * 常用地址
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("token/address/info.yueyue")
    Observable<AddressEntity> getAddress(@Field("type") int type);

    /**
     * 获取问题
     *
     * @return
     */
    @FormUrlEncoded
    @POST("tag/problem.yueyue")
    Observable<List<CustomEntity>> getProblem(@FieldMap HashMap<String, String> map);
}
