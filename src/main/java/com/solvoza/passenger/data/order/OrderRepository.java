/*
 * Implements OrderSource for order work by handing almost every request to the remote source and
 * returning its Observable unchanged. Only getDetail combines sources: it reads the local copy
 * first, falls back to the remote one, and writes remote results into the local cache.
 * getHomeOrder checks the user repository so that a logged-out user causes no remote call.
 * refreshOrder goes only to the local source.
 */
package com.solvoza.passenger.data.order;

import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.entity.CancelEntity;
import com.solvoza.passenger.data.entity.CarTypeEntity;
import com.solvoza.passenger.data.entity.CommentEntity;
import com.solvoza.passenger.data.entity.CostEntity;
import com.solvoza.passenger.data.entity.DriverDetailEntity;
import com.solvoza.passenger.data.entity.HomeOrderEntity;
import com.solvoza.passenger.data.entity.OrderEntity;
import com.solvoza.passenger.data.entity.OrderEvaluationEntity;
import com.solvoza.passenger.data.entity.ResourcesEntity;
import com.solvoza.passenger.data.entity.RouteEntity;
import com.solvoza.passenger.data.entity.WaitEntity;
import com.solvoza.passenger.data.entity.WechatEntity;
import com.solvoza.passenger.data.order.local.OrderLocalSource;
import com.solvoza.passenger.data.order.remote.OrderRemoteSource;
import com.solvoza.passenger.data.params.SaveOrderParam;
import com.solvoza.passenger.data.user.UserRepository;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class OrderRepository implements OrderSource {
    /**
     * getDetail reads order details from here first and stores remote results here; refreshOrder
     * also acts on it.
     */
    private final OrderLocalSource mOrderLocalSource;
    private final OrderRemoteSource mOrderRemoteSource;
    /**
     * Used only for the login check in getHomeOrder.
     */
    private final UserRepository mUserRepository;

    @Inject
    public OrderRepository(OrderLocalSource orderLocalSource, OrderRemoteSource orderRemoteSource, UserRepository userRepository) {
        mOrderLocalSource = orderLocalSource;
        mOrderRemoteSource = orderRemoteSource;
        mUserRepository = userRepository;
    }

    @Override
    public Observable<OrderEntity> createSepcialOrder(SaveOrderParam param) {
        return mOrderRemoteSource.createSepcialOrder(param);
    }

    @Override
    public Observable<String> cancelOrder(String travelUuid, String cancelReason) {
        return mOrderRemoteSource.cancelOrder(travelUuid, cancelReason);
    }

    @Override
    public Observable<String> autoCancel(String travelUuid, String str) {
        return mOrderRemoteSource.autoCancel(travelUuid, str);
    }

    @Override
    public Observable<String> cancelConfirmOrder(String travelUuid, String cancelConfirmStr) {
        return mOrderRemoteSource.cancelConfirmOrder(travelUuid, cancelConfirmStr);
    }

    @Override
    public Observable<OrderEntity> getDetail(CarType carType, String orderId) {
        // concat subscribes to the remote Observable only after the local one completes, and
        // takeFirst unsubscribes at the first non-null item, so a cached non-null order means no
        // remote fetch and no re-caching. If both sources yield only nulls or nothing, the result
        // completes without emitting and without error.
        Observable<OrderEntity> persistentOrder = mOrderLocalSource.getDetail(carType, orderId);
        Observable<OrderEntity> freshOrder = mOrderRemoteSource.getDetail(carType, orderId);
        // Local copy first, then the remote one (cached on arrival); the first non-null wins
        return Observable
                .concat(persistentOrder, freshOrder.doOnNext(entity -> mOrderLocalSource.cacheOrder(entity)))
                .takeFirst(orderEntity -> orderEntity != null);
    }

    /**
     * getDetail does not go through this method; it caches through mOrderLocalSource.cacheOrder
     * directly.
     */
    @Override
    public void cacheOrder(OrderEntity order) {

    }

    @Override
    public Observable<HomeOrderEntity> getHomeOrder() {
        // The login check runs when getHomeOrder is called, not when the result is subscribed. A
        // logged-out caller gets an empty Observable that completes at once, which matches the
        // OrderSource contract of emitting nothing when there is no order.
        return !mUserRepository.isLogin() ? Observable.<HomeOrderEntity>empty() : mOrderRemoteSource.getHomeOrder();
    }

    @Override
    public Observable<RouteEntity> getList(int nowPage) {

        Observable<RouteEntity> observable = mOrderRemoteSource.getList(nowPage);

        // The log call receives the Observable object itself, so it records nothing about the
        // RouteEntity values emitted later.
        KLog.e("事实上事实上少时诵诗书是撒是撒是撒是撒是撒",observable);

        return observable;
    }

    @Override
    public Observable<OrderEntity> recall(CarType carType, String orderId) {
        return mOrderRemoteSource.recall(carType, orderId);
    }

    @Override
    public void refreshOrder(String orderId) {
        mOrderLocalSource.refreshOrder(orderId);
    }

    @Override
    public Observable<String> complaint(String orderUuid, String complaintParams) {
        return mOrderRemoteSource.complaint(orderUuid, complaintParams);
    }

    @Override
    public Observable<String> alarm(String orderUuid) {
        return mOrderRemoteSource.alarm(orderUuid);
    }

    /**
     * This overload also forwards the caller's position, with longitude before latitude here and
     * in the remote call, so swapped arguments would send the wrong coordinates without any error.
     */
    @Override
    public Observable<String> alarm(String orderUuid, double longitude, double latitude) {
        return mOrderRemoteSource.alarm(orderUuid, longitude, latitude);
    }

    /**
     * The three payment methods have the same shape: order and coupon ids go to the remote source
     * unchanged, and only wechatPay returns a WechatEntity instead of a String.
     */
    @Override
    public Observable<String> cashPay(String orderUuid, String couponUuid) {
        return mOrderRemoteSource.cashPay(orderUuid, couponUuid);
    }

    @Override
    public Observable<String> aliPay(String orderUuid, String couponUuid) {
        return mOrderRemoteSource.aliPay(orderUuid, couponUuid);
    }

    @Override
    public Observable<WechatEntity> wechatPay(String orderUuid, String couponUuid) {
        return mOrderRemoteSource.wechatPay(orderUuid, couponUuid);
    }

    @Override
    public Observable<String> comment(String orderUuid, int startNum, String czcomment, String driverconvey) {
        return mOrderRemoteSource.comment(orderUuid, startNum, czcomment, driverconvey);
    }

    @Override
    public Observable<CommentEntity> isComment(String orderUuid) {
        return mOrderRemoteSource.isComment(orderUuid);
    }

    @Override
    public Observable<CostEntity> getFareItems(String orderUuid, String couponUuid) {
        return mOrderRemoteSource.getFareItems(orderUuid, couponUuid);
    }

    @Override
    public Observable<CancelEntity> getCancelDesc(String orderUuid) {
        return mOrderRemoteSource.getCancelDesc(orderUuid);
    }

    @Override
    public Observable<WaitEntity> getWaitFee(String orderUuid) {
        return mOrderRemoteSource.getWaitFee(orderUuid);
    }

    @Override
    public Observable<DriverDetailEntity> getDriverInfo(String driverUuid) {
        return mOrderRemoteSource.getDriverInfo(driverUuid);
    }

    @Override
    public Observable<List<OrderEvaluationEntity>> driEvaluateList(String driverUuid, int nowPage) {
        return mOrderRemoteSource.driEvaluateList(driverUuid, nowPage);
    }

    @Override
    public Observable<WaitEntity> getRealtimeFare(CarType carType, String orderUuid) {
        return mOrderRemoteSource.getRealtimeFare(carType, orderUuid);
    }

    @Override
    public Observable<List<CarTypeEntity>> listCarLevel(CarType carType, String cityAdcode, int type) {
        return mOrderRemoteSource.listCarLevel(carType, cityAdcode, type);
    }

    @Override
    public Observable<List<ResourcesEntity>> listTypeTime(CarType carType, String cityAdcode, String type) {
        return mOrderRemoteSource.listTypeTime(carType, cityAdcode, type);
    }

    @Override
    public Observable<CostEntity> valuation(CarType carType, HashMap<String, Object> params) {
        return mOrderRemoteSource.valuation(carType, params);
    }

    @Override
    public Observable<CostEntity> valuateRental(CarType carType, String ruleUuid) {
        return mOrderRemoteSource.valuateRental(carType, ruleUuid);
    }

    @Override
    public Observable<OrderEntity> createRentalOrder(SaveOrderParam param) {
        return mOrderRemoteSource.createRentalOrder(param);
    }
}
