/*
 * Contract shared by the local, remote and combined config sources for open list, share content,
 * limit and payment calls.
 */
package com.solvoza.passenger.data.config;

import com.solvoza.passenger.data.entity.LimitEntity;
import com.solvoza.passenger.data.entity.ShareEntity;

import rx.Observable;

public interface ConfigSource {

    /**
     * 获取开通列表
     */
    Observable<String> getOpenList();

    /**
     * 获取分享内容配置
     */
    Observable<ShareEntity> getShareList();

    /**
     * 获取限制配置
     */
    Observable<LimitEntity> getLimit(boolean refresh);
    /**
     * Stores the given limit; ConfigRepository forwards it only to the local source.
     */
    void setLimit(LimitEntity limitEntity);

    /**
     * 清除支付缓存
     */
    Observable<String> removePayCache(String requestPayNumber);

    /**
     * 支付结果回调
     */
    Observable<String> payCallback(String outTradeNo);
}
