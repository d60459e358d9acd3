/*
 * Forwards each order operation to one of three injected remote APIs and returns that API's
 * Observable, without storing orders. Order creation picks a taxi, immediate or appointment
 * endpoint from flags on SaveOrderParam and spreads its fields into positional arguments; the
 * fare, car-level, time and valuation queries reach the special API only when the car type is
 * SPECIAL and otherwise complete empty. getDetail keeps three fields for a shared detail request,
 * guarded by the instance lock.
 */
package com.solvoza.passenger.data.order.remote;

import com.solvoza.passenger.api.OrderApi;
import com.solvoza.passenger.api.PassengerApi;
import com.solvoza.passenger.api.SpecialApi;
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

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class OrderRemoteSource implements OrderSource {

    /**
     * Passenger-level endpoints: complaints, alarms, payments, comments and driver info. Like the
     * order and special APIs below, it is set once in the constructor and never reassigned.
     */
    private final PassengerApi mPassengerApi;
    private final OrderApi mOrderApi;
    private final SpecialApi mSpecialApi;

    @Inject
    public OrderRemoteSource(PassengerApi passengerApi, OrderApi orderApi, SpecialApi specialApi) {
        mPassengerApi = passengerApi;
        mOrderApi = orderApi;
        mSpecialApi = specialApi;
    }

    @Override
    public Observable<OrderEntity> createSepcialOrder(SaveOrderParam order) {
        // Branch order matters: isTaxi is checked before isNow, so a taxi order goes to
        // addtaxiRealtime even when isNow is true. The taxi call sends empty strings for
        // destination address, title and city and repeats the origin coordinates where the other
        // calls put destination coordinates. Appointment orders add departTime and orderType and
        // move carLevelUuid near the end, so each call's argument order must match its own
        // endpoint. getPlanDuration() is unboxed with intValue() and the location objects are
        // dereferenced, so a null duration or location throws NullPointerException before any
        // request is made.
        return order.isTaxi()
                ? mSpecialApi.addtaxiRealtime(order.getOriginAddress(), order.getOriginTitle(),
                order.getOriginCity(), order.getOriginLatlng().longitude,
                order.getOriginLatlng().latitude, "", "", "", order.getCarLevelUuid(),
                order.getOriginLatlng().longitude, order.getOriginLatlng().latitude,
                order.getActualName(), order.getActualMobile(), order.getCarType(),
                order.getPlanTrip(), order.getPlanFare(), order.getOriginAreaCode(),
                order.getPlanDuration().intValue(), order.getPassengerLng(), order.getPassengerLat(),
                order.getPlanTripFare(), order.getPlanCouponFare(), order.getWords()
                )
                : order.isNow()
                ? mSpecialApi.addRealtime(order.getOriginAddress(), order.getOriginTitle(),
                order.getOriginCity(), order.getOriginLatlng().longitude,
                order.getOriginLatlng().latitude, order.getDestAddress(), order.getDestTitle(),
                order.getDestCity(), order.getCarLevelUuid(), order.getDestLatlng().longitude,
                order.getDestLatlng().latitude, order.getActualName(), order.getActualMobile(),
                order.getCarType(), order.getPlanTrip(), order.getPlanFare(), order.getOriginAreaCode(),
                order.getPlanDuration().intValue(), order.getPassengerLng(), order.getPassengerLat(),
                order.getPlanTripFare(), order.getPlanCouponFare(), order.getWords())
                : mSpecialApi.addAppotime(order.getOriginAddress(), order.getOriginTitle(),
                order.getOriginCity(), order.getOriginLatlng().longitude,
                order.getOriginLatlng().latitude, order.getDestAddress(), order.getDestTitle(),
                order.getDestCity(), order.getDestLatlng().longitude, order.getDestLatlng().latitude,
                order.getDepartTime(), order.getActualName(), order.getActualMobile(),
                order.getCarType(), order.getPlanTrip(), order.getPlanFare(), order.getOriginAreaCode(),
                order.getPlanDuration().intValue(), order.getPassengerLng(), order.getPassengerLat(),
                order.getPlanTripFare(), order.getPlanCouponFare(), order.getCarLevelUuid(),
                order.getOrderType(), order.getWords());
    }

    @Override
    public Observable<String> cancelOrder(String orderUuid, String cancelReason) {
        return mOrderApi.cancel(orderUuid, cancelReason);
    }

    @Override
    public Observable<String> autoCancel(String orderUuid, String cancelReason) {
        return mOrderApi.autocancel(orderUuid, cancelReason);
    }

    @Override
    public Observable<String> cancelConfirmOrder(String orderUuid, String cancelReason) {
        return mOrderApi.confirmCancel(orderUuid, cancelReason);
    }

    /**
     * These record the uuid and the time in milliseconds at which the shared request was built;
     * the outer test treats that request as stale after 3000 ms or for a different uuid.
     */
    private String mLastGetOrderDetailId;
    private long mLastGetOrderDetailStamp;
    /**
     * share() lets all subscribers of this observable use one upstream subscription while any
     * remain subscribed; the field is assigned only while it is still null.
     */
    private Observable<OrderEntity> mShareGetOrderDetailObservable;
    @Override
    public Observable<OrderEntity> getDetail(CarType type, String orderUuid) {
        // Remembers the first shared detail request; callers always get a fresh request
        if (mShareGetOrderDetailObservable == null || mLastGetOrderDetailStamp + 3000
                < System.currentTimeMillis() || !orderUuid.equals(mLastGetOrderDetailId)) {
            // Rechecks null under the lock so that threads passing the outer test together assign
            // the shared fields only once. Example: a first call for "A" at t=0 sets id "A" and
            // stamp 0; a call for "B" at t=5000 passes the outer test but finds the field set, so
            // the fields stay at "A" and 0.
            synchronized (this) {
                if (mShareGetOrderDetailObservable == null) {
                    mLastGetOrderDetailStamp = System.currentTimeMillis();
                    mLastGetOrderDetailId = orderUuid;
                    mShareGetOrderDetailObservable = mOrderApi.getDetail(orderUuid).share();
                }
            }
        }
        // type is not used here; every car type is fetched through the same order API call.
        return mOrderApi.getDetail(orderUuid);
    }

    /**
     * No-op: this source keeps no copy; OrderLocalSource is the implementation that stores orders.
     */
    @Override
    public void cacheOrder(OrderEntity order) { }

    @Override
    public Observable<HomeOrderEntity> getHomeOrder() {
        return mOrderApi.homeStatus();
    }

    @Override
    public Observable<RouteEntity> getList(int nowPage) {
        return mOrderApi.getList(nowPage);
    }

    @Override
    public Observable<OrderEntity> recall(CarType type, String orderUuid) {
        // Sends the value CarType.getType produces for type, not the enum itself.
        return mOrderApi.recall(CarType.getType(type), orderUuid);
    }

    @Override
    public void refreshOrder(String orderUuid) { }

    @Override
    public Observable<String> complaint(String orderUuid, String context) {
        return mPassengerApi.complaint(orderUuid, context);
    }

    @Override
    public Observable<String> alarm(String orderUuid) {
        // The location-less alarm calls the same endpoint with null for both coordinates.
        return mPassengerApi.alarm(orderUuid, null, null);
    }

    @Override
    public Observable<String> alarm(String orderUuid, double alarmLng, double alarmLat) {
        return mPassengerApi.alarm(orderUuid, alarmLng, alarmLat);
    }

    @Override
    public Observable<String> cashPay(String orderUuid, String couponNum) {
        return mPassengerApi.cashPay(orderUuid, couponNum);
    }

    @Override
    public Observable<String> aliPay(String orderUuid, String couponNum) {
        return mPassengerApi.aliPay(orderUuid, couponNum);
    }

    @Override
    public Observable<WechatEntity> wechatPay(String orderUuid, String couponNum) {
        // The third argument is the same fixed literal on every payment request.
        return mPassengerApi.wechatPay(orderUuid, couponNum, "192.168.1.1");
    }

    @Override
    public Observable<String> comment(String orderUuid, int carMarks, String tags, String comment) {
        // The API takes comment, tags and carMarks in the reverse of this method's parameter
        // order, so the arguments are reordered here.
        return mPassengerApi.comment(orderUuid, comment, tags, carMarks);
    }

    @Override
    public Observable<CommentEntity> isComment(String orderUuid) {
        // Answered by the order API's isComplain endpoint.
        return mOrderApi.isComplain(orderUuid);
    }

    @Override
    public Observable<CostEntity> getFareItems(String orderUuid, String couponNum) {
        return mOrderApi.getFareItems(orderUuid, couponNum);
    }

    @Override
    public Observable<CancelEntity> getCancelDesc(String orderUuid) {
        return mOrderApi.getCancelDesc(orderUuid);
    }

    @Override
    public Observable<WaitEntity> getWaitFee(String orderUuid) {
        return mOrderApi.getWaitFee(orderUuid);
    }

    @Override
    public Observable<DriverDetailEntity> getDriverInfo(String driverUuid) {
        return mPassengerApi.getDriverInfo(driverUuid);
    }

    @Override
    public Observable<List<OrderEvaluationEntity>> driEvaluateList(String driverUuid, int nowPage) {
        return mPassengerApi.driEvaluateList(driverUuid, nowPage);
    }



    /************************* 专车 开始 ***************************************/

    @Override
    public Observable<WaitEntity> getRealtimeFare(CarType type, String orderUuid) {
        // For any type other than SPECIAL the result completes without emitting, so subscribers
        // get no fare.
        return type == CarType.SPECIAL
                ? mSpecialApi.getRealtimeFare(orderUuid)
                : Observable.empty();
    }

    @Override
    public Observable<List<CarTypeEntity>> listCarLevel(CarType carType, String adcode, int countDayGte10) {
        // A countDayGte10 of 0 selects the no-argument call and drops adcode; any other value,
        // negative included, sends adcode and the count. Example: (SPECIAL, code, 0) calls
        // carModelsLevel(), (SPECIAL, code, 10) calls carModelsLevel(code, 10), and a non-SPECIAL
        // type gives an empty result.
        return carType == CarType.SPECIAL
                ? countDayGte10 == 0
                    ? mSpecialApi.carModelsLevel()
                    : mSpecialApi.carModelsLevel(adcode, countDayGte10)
                : Observable.empty();

    }

    @Override
    public Observable<List<ResourcesEntity>> listTypeTime(CarType carType, String adcode, String levelUuid) {
        // listTypeTime, valuation and valuateRental share one rule: SPECIAL forwards to the
        // special API, and any other car type completes empty.
        return carType == CarType.SPECIAL ? mSpecialApi.listTypeTime(adcode, levelUuid) : Observable.empty();
    }

    @Override
    public Observable<CostEntity> valuation(CarType carType, HashMap<String, Object> params) {
        return carType == CarType.SPECIAL ? mSpecialApi.valuation(params) : Observable.empty();
    }

    @Override
    public Observable<CostEntity> valuateRental(CarType carType, String rentalUuid) {
        return carType == CarType.SPECIAL ? mSpecialApi.valuateRental(rentalUuid) : Observable.empty();
    }

    @Override
    public Observable<OrderEntity> createRentalOrder(SaveOrderParam order) {
        // Unlike the other special-car calls there is no car type check here and no destination is
        // sent; origin title comes before origin address, the reverse of the other create calls. A
        // null origin location throws NullPointerException before the request.
        return mSpecialApi.addRental(order.getOriginTitle(), order.getOriginAddress(), order.getOriginCity(),
                order.getOriginLatlng().longitude, order.getOriginLatlng().latitude,
                order.getDepartTime(), order.getActualName(), order.getActualMobile(),
                order.getCarType(), order.getWords(), order.getOriginAreaCode(),
                order.getPassengerLng(), order.getPassengerLat()
        );
    }


/************************* 专车 结束 ***************************************/

}
