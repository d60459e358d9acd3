/*
 * Holds orders in memory, keyed by order uuid, as one implementation of the order source contract.
 * cacheOrder stores an order, getDetail replays it to a subscriber, and refreshOrder drops it so
 * the next lookup finds nothing; these three share the one map. The instance is a Dagger singleton
 * with a no-argument constructor, so the map lasts as long as that one object.
 */
package com.solvoza.passenger.data.order.local;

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
import com.solvoza.passenger.data.order.OrderSource;
import com.solvoza.passenger.data.params.SaveOrderParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class OrderLocalSource implements OrderSource {

    /**
     * Maps each order's uuid to the most recently cached OrderEntity for it; starts empty, and
     * entries are only added by cacheOrder and removed by refreshOrder.
     */
    private Map<String, OrderEntity> mOrders = new HashMap<>();

    /**
     * Needs no dependencies; OrderLocalSource_Factory builds it through this constructor.
     */
    @Inject
    public OrderLocalSource() { }

    @Override
    public Observable<OrderEntity> createSepcialOrder(SaveOrderParam param) {
        return null;
    }

    @Override
    public Observable<String> cancelOrder(String orderUuid, String cancelReason) {
        return null;
    }

    @Override
    public Observable<String> autoCancel(String orderUuid, String cancelReason) {
        return null;
    }

    @Override
    public Observable<String> cancelConfirmOrder(String orderUuid, String cancelReason) {
        return null;
    }

    @Override
    public Observable<OrderEntity> getDetail(CarType type, String orderUuid) {
        // Looks up by uuid alone and ignores type, so an order cached under one car type is
        // returned for any type. A hit emits the stored entity once and completes; a miss returns
        // an Observable that completes without emitting, so a subscriber sees onCompleted and no
        // onNext. Example: after cacheOrder of an order with uuid "a", getDetail(any, "a") emits
        // it, and after refreshOrder("a") the same call emits nothing.
        return mOrders.containsKey(orderUuid) ? Observable.just(mOrders.get(orderUuid)) : Observable.empty();
    }

    @Override
    public void cacheOrder(OrderEntity order) {
        // The key comes from the order itself, so caching a second order with the same uuid
        // replaces the first; a null order fails with NullPointerException when getUuid is called.
        mOrders.put(order.getUuid(), order);
    }

    @Override
    public Observable<HomeOrderEntity> getHomeOrder() {
        return null;
    }

    @Override
    public Observable<RouteEntity> getList(int nowPage) {
        return null;
    }

    @Override
    public Observable<OrderEntity> recall(CarType type, String orderUuid) {
        return null;
    }

    @Override
    public void refreshOrder(String orderUuid) {
        // Evicts the cached copy so the next getDetail for this uuid completes empty; removing a
        // uuid that was never cached leaves the map unchanged.
        mOrders.remove(orderUuid);
    }

    @Override
    public Observable<String> complaint(String orderUuid, String context) {
        return null;
    }

    @Override
    public Observable<String> alarm(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> alarm(String orderUuid, double alarmLng, double alarmLat) {
        return null;
    }

    @Override
    public Observable<String> cashPay(String orderUuid, String couponNum) {
        return null;
    }

    @Override
    public Observable<String> aliPay(String orderUuid, String couponNum) {
        return null;
    }

    @Override
    public Observable<WechatEntity> wechatPay(String orderUuid, String couponNum) {
        return null;
    }

    @Override
    public Observable<String> comment(String orderUuid, int carMarks, String tags, String comment) {
        return null;
    }

    @Override
    public Observable<CommentEntity> isComment(String orderUuid) {
        return null;
    }

    @Override
    public Observable<CostEntity> getFareItems(String orderUuid, String couponNum) {
        return null;
    }

    @Override
    public Observable<CancelEntity> getCancelDesc(String orderUuid) {
        return null;
    }

    @Override
    public Observable<WaitEntity> getWaitFee(String orderUuid) {
        return null;
    }

    @Override
    public Observable<DriverDetailEntity> getDriverInfo(String driverUuid) {
        return null;
    }

    @Override
    public Observable<List<OrderEvaluationEntity>> driEvaluateList(String driverUuid, int nowPage) {
        return null;
    }

    @Override
    public Observable<WaitEntity> getRealtimeFare(CarType type, String orderUuid) {
        return null;
    }

    @Override
    public Observable<List<CarTypeEntity>> listCarLevel(CarType carType, String adcode, int countDayGte10) {
        return null;
    }

    @Override
    public Observable<List<ResourcesEntity>> listTypeTime(CarType carType, String adcode, String levelUuid) {
        return null;
    }

    @Override
    public Observable<CostEntity> valuation(CarType carType, HashMap<String, Object> params) {
        return null;
    }

    @Override
    public Observable<CostEntity> valuateRental(CarType carType, String rentalUuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> createRentalOrder(SaveOrderParam order) {
        return null;
    }
}
