/*
 * Declares the order endpoints: paged list, detail, complaint check, home status, fare items,
 * cancellation, waiting fare and calling again. Each is a POST whose result arrives through an
 * RxJava 1 Observable once it is subscribed. Most of them send the order's orderUuid as a form
 * field, and homeStatus sends no fields.
 */
package com.solvoza.passenger.api;

import com.solvoza.passenger.data.entity.CancelEntity;
import com.solvoza.passenger.data.entity.CommentEntity;
import com.solvoza.passenger.data.entity.CostEntity;
import com.solvoza.passenger.data.entity.HomeOrderEntity;
import com.solvoza.passenger.data.entity.OrderEntity;
import com.solvoza.passenger.data.entity.RouteEntity;
import com.solvoza.passenger.data.entity.WaitEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * getList pages by nowPage and recall also sends its int as typeTrip, while the other methods key
 * on orderUuid.
 */
public interface OrderApi {

    /**
     * 获取订单列表
     *
     * @param nowPage
     * @return
     */
    @FormUrlEncoded
    @POST("list.yueyue")
    Observable<RouteEntity> getList(@Field("nowPage") int nowPage);

    /**
     * 订单详情
     *
     * @param orderUuid
     * @return
     */
    @FormUrlEncoded
    @POST("info.yueyue")
    Observable<OrderEntity> getDetail(@Field("orderUuid") String orderUuid);

    /**
     * 查询是否已投诉
     *
     * @param orderUuid
     * @return
     */
    @FormUrlEncoded
    @POST("isComplain.yueyue")
    Observable<CommentEntity> isComplain(@Field("orderUuid") String orderUuid);

    /**
     * 首页查询订单状态
     *
     * @return
     */
    @POST("status.yueyue")
    Observable<HomeOrderEntity> homeStatus();

    /**
     * 费用详情
     *
     * @param uuid
     * @return
     */
    @FormUrlEncoded
    @POST("fareItems.yueyue")
    Observable<CostEntity> getFareItems(@Field("orderUuid") String uuid,
                                        @Field("couponUuid") String couponUuid);

    /**
     * autocancel, confirmCancel and cancel each send the same two fields, orderUuid and cancelMsg,
     * and return the raw String reply. The three differ only in their path.
     */
    @FormUrlEncoded
    @POST("autoCancel.yueyue")
    Observable<String> autocancel(@Field("orderUuid") String uuid,
                                  @Field("cancelMsg") String cancelMsg);

    @FormUrlEncoded
    @POST("confirmCancel.yueyue")
    Observable<String> confirmCancel(@Field("orderUuid") String uuid,
                                     @Field("cancelMsg") String cancelMsg);

    @FormUrlEncoded
    @POST("cancel.yueyue")
    Observable<String> cancel(@Field("orderUuid") String uuid,
                              @Field("cancelMsg") String cancelMsg);

    /**
     * Sends only orderUuid and converts the reply into a CancelEntity.
     */
    @FormUrlEncoded
    @POST("cancelDescription.yueyue")
    Observable<CancelEntity> getCancelDesc(@Field("orderUuid") String uuid);


    /**
     * 查询等待计费
     *
     * @param uuid
     * @return
     */
    @FormUrlEncoded
    @POST("waitFare.yueyue")
    Observable<WaitEntity> getWaitFee(@Field("orderUuid") String uuid);

    /**
     * 重新叫车
     *
     * @param type
     * @param uuid
     * @return
     */
    @FormUrlEncoded
    @POST("callAgain.yueyue")
    Observable<OrderEntity> recall(@Field("typeTrip") int type,
                                   @Field("orderUuid") String uuid);

}
