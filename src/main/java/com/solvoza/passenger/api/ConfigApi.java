/*
 * Declares three POST endpoints. One fetches the system configuration as a LimitEntity. The other
 * two each send a single orderUuid form field and return the raw String reply, one to clear a
 * cached payment and one for the payment callback.
 */
package com.solvoza.passenger.api;

import com.solvoza.passenger.data.entity.LimitEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ConfigApi {

    /**
     * 获取配置信息
     *
     * @return
     */
    @POST("getSysConfig.yueyue")
    Observable<LimitEntity> getLimit();

    /**
     * 移除支付缓存
     *
     * @param orderUuid
     * @return
     */
    @FormUrlEncoded
    @POST("order/removePayCache.yueyue")
    Observable<String> removePayCache(@Field("orderUuid") String orderUuid);

    /**
     * 支付回调
     *
     * @param orderUuid
     * @return
     */
    @FormUrlEncoded
    @POST("pay/callback")
    Observable<String> payCallback(@Field("orderUuid") String orderUuid);
}
