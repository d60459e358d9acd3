/*
 * Declares the POST endpoints for a signed-in passenger: profile and logout, comments and
 * complaints, coupons, wallet balance, top-up and history, invoices, payment by Alipay, WeChat or
 * wallet, driver details, messages, image upload, alarms and error reports. Every method returns
 * an RxJava 1 Observable that sends its request on subscription. Form methods post their arguments
 * under the Field annotation names, and upload posts one multipart part. reqLogout, setUserInfo
 * and payment take a map, so the caller chooses their fields.
 */
package com.solvoza.passenger.api;

import com.solvoza.passenger.data.entity.BillingEntity;
import com.solvoza.passenger.data.entity.CouponEntity;
import com.solvoza.passenger.data.entity.DetailsEntity;
import com.solvoza.passenger.data.entity.DriverDetailEntity;
import com.solvoza.passenger.data.entity.InvoiceHistoryEntity;
import com.solvoza.passenger.data.entity.MessageEntity;
import com.solvoza.passenger.data.entity.MoneyEntity;
import com.solvoza.passenger.data.entity.OrderAlArmEntity;
import com.solvoza.passenger.data.entity.OrderEvaluationEntity;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.data.entity.WalletEntity;
import com.solvoza.passenger.data.entity.WechatEntity;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * The Field names, not the parameter names, decide what is sent. couponPay posts its int as
 * typeTrip and its double as totalFare, and exchange posts its string as code. listBillingHistory,
 * billingByCharge and billingByRoute post their int as nowPage. Boxed values such as couponList's
 * tripType or alarm's coordinates may be null, and Retrofit then omits that field. aliPay,
 * walletAliPay and cashPay return a plain String, while wechatPay and walletWxPay return a
 * WechatEntity and also send the client IP as spbillCreateIp.
 */
public interface PassengerApi {

    /**
     * 获取用户信息
     *
     * @return
     */
    @POST("user/info.yueyue")
    Observable<PassengerEntity> getUserInfo();

    /**
     * 退出登录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("login/logout.yueyue")
    Observable<String> reqLogout(@FieldMap HashMap<String, String> map);

    /**
     * 设置用户信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/setInfo.yueyue")
    Observable<String> setUserInfo(@FieldMap HashMap<String, Object> map);

    /**
     * 乘客评价
     *
     * @param orderUuid
     * @param eva
     * @param score
     * @return
     */
    @FormUrlEncoded
    @POST("comment/add.yueyue")
    Observable<String> comment(@Field("orderUuid") String orderUuid,
                               @Field("comment") String eva,
                               @Field("commentStr") String evaValue,
                               @Field("score") double score);

    /**
     * 乘客投诉
     *
     * @param orderUuid
     * @param complain
     * @return
     */
    @FormUrlEncoded
    @POST("complaint/add.yueyue")
    Observable<String> complaint(@Field("orderUuid") String orderUuid,
                                 @Field("complaintStr") String complain);

    /**
     * 查看是否可用优惠券
     *
     * @param nowPage
     * @param busines
     * @return
     */
    @FormUrlEncoded
    @POST("coupon/listUsable.yueyue")
    Observable<List<CouponEntity>> couponList(@Field("nowPage") int nowPage,
                                              @Field("tripType") Integer busines);

    /**
     * 充值面额列表
     *
     * @param areaCode
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/listDenominations.yueyue")
    Observable<List<MoneyEntity>> getDenominations(@Field("areaCode") String areaCode);

    /**
     * 兑换码
     *
     * @param nowPage
     * @return
     */
    @FormUrlEncoded
    @POST("drawCdkeyGift.yueyue")
    Observable<String> exchange(@Field("code") String nowPage);

    /**
     * 查询钱包余额
     *
     * @return
     */
    @POST("wallet/getWallet.yueyue")
    Observable<WalletEntity> getWallet();

    /**
     * 查询钱包交易明细
     *
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/account.yueyue")
    Observable<List<DetailsEntity>> getAccount(@Field("nowPage") int page);

    /**
     * 发送坐标点至服务器
     *
     * @param orderUuid
     * @param lng
     * @param lat
     * @return
     */
    @FormUrlEncoded
    @POST("alarm/add.yueyue")
    Observable<String> alarm(@Field("orderUuid") String orderUuid,
                             @Field("alarmLng") Double lng,
                             @Field("alarmLat") Double lat);

    /**
     * 优惠券可用列表
     *
     * @param districtName
     * @param distance
     * @return
     */
    @FormUrlEncoded
    @POST("coupon/listPay.yueyue")
    Observable<List<CouponEntity>> couponPay(@Field("typeTrip") int districtName,
                                             @Field("totalFare") double distance);

    /**
     * 开票申请
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/billing.yueyue")
    Observable<String> payment(@FieldMap HashMap<String, Object> map);

    /**
     * 支付宝
     *
     * @param orderUuid
     * @return
     */
    @FormUrlEncoded
    @POST("pay/alipay/tradeUrl")
    Observable<String> aliPay(@Field("orderUuid") String orderUuid,
                              @Field("couponUuid") String couponUuid);

    /**
     * 微信
     *
     * @param orderUuid
     * @return
     */
    @FormUrlEncoded
    @POST("pay/wx/tradeUrl")
    Observable<WechatEntity> wechatPay(@Field("orderUuid") String orderUuid,
                                       @Field("couponUuid") String couponUuid,
                                       @Field("spbillCreateIp") String ip);

    /**
     * 车主信息
     *
     * @param involName
     * @return
     */
    @FormUrlEncoded
    @POST("driInfo.yueyue")
    Observable<DriverDetailEntity> getDriverInfo(@Field("driverUuid") String involName);

    /**
     * 钱包支付
     *
     * @param orderUuid
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/pay.yueyue")
    Observable<String> cashPay(@Field("orderUuid") String orderUuid,
                               @Field("couponUuid") String couponUuid);

    /**
     * 开发票历史
     *
     * @param districtName
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/listBillingHistory.yueyue")
    Observable<List<InvoiceHistoryEntity>> listBillingHistory(@Field("nowPage") int districtName);

    /**
     * 按充值开票列表
     *
     * @param districtName
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/billingByCharge.yueyue")
    Observable<List<BillingEntity>> billingByCharge(@Field("nowPage") int districtName);

    /**
     * 按行程开票列表
     *
     * @param districtName
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/billingByRoute.yueyue")
    Observable<List<BillingEntity>> billingByRoute(@Field("nowPage") int districtName);

    /**
     * 查询司机评论列表
     *
     * @param involName
     * @param nowPage
     * @return
     */
    @FormUrlEncoded
    @POST("driEvaluateList.yueyue")
    Observable<List<OrderEvaluationEntity>> driEvaluateList(@Field("driverUuid") String involName,
                                                            @Field("nowPage") int nowPage);

    /**
     * 微信充值
     *
     * @param uuid
     * @param ip
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/walletWxPay.yueyue")
    Observable<WechatEntity> walletWxPay(@Field("rechargeId") String uuid,
                                         @Field("spbillCreateIp") String ip);

    /**
     * 支付宝充值
     *
     * @param uuid
     * @return
     */
    @FormUrlEncoded
    @POST("wallet/walletAliPay.yueyue")
    Observable<String> walletAliPay(@Field("rechargeId") String uuid);

    /**
     * 消息推送
     *
     * @param areaId
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("message/list.yueyue")
    Observable<List<MessageEntity>> messageList(@Field("nowPage") int page,
                                                @Field("areaID") String areaId);

    /**
     * 文件上传
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("user/uploadImage.yueyue")
    Observable<String> upload(@Part MultipartBody.Part file);

    /**
     * 查询订单报警信息
     *
     * @param alarm
     * @return
     */
    @FormUrlEncoded
    @POST("getOrderAlarm")
    Observable<OrderAlArmEntity> getOrderAlarm(@Field("uuid") String alarm);

    /**
     * 上传错误信息
     *
     * @param time
     * @param module
     * @param type
     * @param msg
     * @param terminalId
     * @param terminalVersion
     * @return
     */
    @FormUrlEncoded
    @POST("uploadErrorMsg.yueyue")
    Observable<String> uploadErrorMsg(@Field("errorTime") String time,
                                      @Field("errorModule") String module,
                                      @Field("errorType") String type,
                                      @Field("errorMsg") String msg,
                                      @Field("terminalId") String terminalId,
                                      @Field("terminalVersion") String terminalVersion);
}
