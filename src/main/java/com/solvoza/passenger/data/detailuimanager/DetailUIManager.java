/*
 * Holds shared state (the current order id, a coupon and an OrderDetailViewType) and turns map
 * requests into MapEvent posts on the default EventBus for subscribers to handle. Each car-marker
 * method wraps a CarVO's position, id and type in a DriverCarVO with a bubble type and the extra
 * values for that bubble. The route and origin/destination methods post their event, wait 500 ms,
 * then post a camera event chosen by the view type held at that later moment. The view type should
 * therefore be set before, or within, that delay.
 */
package com.solvoza.passenger.data.detailuimanager;

import com.solvoza.passenger.config.OrderDetailViewType;
import com.solvoza.passenger.event.MapEvent;
import com.solvoza.passenger.module.vo.CarVO;
import com.solvoza.passenger.module.vo.CouponVO;
import com.solvoza.passenger.module.vo.DriverCarVO;
import com.solvoza.passenger.module.vo.LocationVO;
import com.solvoza.utils.RxUtil;
import com.socks.library.KLog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@Singleton
public class DetailUIManager {

    private String mCurrentOrderId;
    private CouponVO mCouponVO;
    private OrderDetailViewType mCurrentViewType = OrderDetailViewType.ON_GOING;   // 默认为进行中状态

    @Inject
    public DetailUIManager() {}

    public String getCurrentOrderId() {
        return mCurrentOrderId;
    }

    public void setCurrentOrderId(String currentOrderId) {
        mCurrentOrderId = currentOrderId;
    }

    public CouponVO getCouponVO() {
        return mCouponVO;
    }

    public void setCouponVO(CouponVO couponVO) {
        mCouponVO = couponVO;
    }

    public OrderDetailViewType getCurrentViewType() {
        return mCurrentViewType;
    }

    public void setCurrentViewType(OrderDetailViewType currentViewType) {
        mCurrentViewType = currentViewType;
    }

    /**
     * 地图上显示前往接乘客的司机和路线预计距离、时间
     * @param carVO
     */
    public void mapShowComeOverCar(CarVO carVO) {
        // carVO is dereferenced at once, so it must not be null; the last two arguments are zero
        // here.
        DriverCarVO driverCarVO = new DriverCarVO(carVO.getLatLng(), carVO.getCarId(),
                carVO.getCarType(), DriverCarVO.BubbleType.SHOW_ROUTE_DISTANCE_AND_TIME, false, true, 0.0, 0);
        EventBus.getDefault().post(new MapEvent(110, driverCarVO));
    }

    /**
     * 地图上显示已到达起点的司机和等待时间、费用
     * @param carVO
     * @param waitTime
     * @param cost
     */
    public void mapShowArrivedOriginCar(CarVO carVO, int waitTime, double cost) {
        // The order matters: cost goes before waitTime in the DriverCarVO arguments, the reverse
        // of this method's parameters. A call with waitTime 120 and cost 8.5 passes 8.5 and then
        // 120.
        DriverCarVO driverCarVO = new DriverCarVO(carVO.getLatLng(), carVO.getCarId(),
                carVO.getCarType(), DriverCarVO.BubbleType.SHOW_WAITING_TIME_AND_MONEY, false, true, cost, waitTime);
        EventBus.getDefault().post(new MapEvent(110, driverCarVO));
    }

    /**
     * 地图上显示专车行程中的司机标记, 带预计行驶路线时间、距离和预估消费金额
     * @param carVO
     * @param estimatedCost
     * @param toDest 是否是去往目的地
     */
    public void mapShowSpecialOngoingCar(CarVO carVO, double estimatedCost, boolean toDest) {
        // Unlike the other marker methods, the first flag is true and the second comes from
        // toDest, and estimatedCost fills the money slot.
        DriverCarVO driverCarVO = new DriverCarVO(carVO.getLatLng(), carVO.getCarId(),
                carVO.getCarType(), DriverCarVO.BubbleType.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY,
                true, toDest, estimatedCost, 0);
        EventBus.getDefault().post(new MapEvent(110, driverCarVO));
    }

    /**
     * 地图上显示拼车行程中的司机标记, 没有气泡
     * @param carVO
     */
    public void mapShowPoolOngoingCar(CarVO carVO) {
        DriverCarVO driverCarVO = new DriverCarVO(carVO.getLatLng(), carVO.getCarId(),
                carVO.getCarType(), DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE, false, true, 0.0, 0);
        EventBus.getDefault().post(new MapEvent(110, driverCarVO));
    }

    /**
     * 地图上移除车标
     * @param carId
     */
    public void mapRemoveCar(String carId) {
        EventBus.getDefault().post(new MapEvent(113, carId));
    }

    /**
     * 地图上显示路线规划
     * @param origin
     * @param dest
     */
    public void mapShowNavigationRoute(LocationVO origin, LocationVO dest) {
        EventBus.getDefault().post(new MapEvent(302, origin, dest));
        // The camera event is posted 500 ms after the route event rather than with it. It reads
        // mCurrentViewType when the timer fires, not when this method is called, and any error is
        // only logged.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong -> {
                    mapShowSuitableCamera();
                }, throwable -> {
                    KLog.e(throwable);
                });
    }

    /**
     * 地图上显示上车点和目的地
     * @param origin
     * @param dest
     */
    public void mapShowOriginAndDest(LocationVO origin, LocationVO dest) {
        EventBus.getDefault().post(new MapEvent(304, origin, dest));
        // Same delayed camera step as mapShowNavigationRoute, so a view-type change within the 500
        // ms also changes the camera here.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong -> {
                    mapShowSuitableCamera();
                }, throwable -> {
                    KLog.e(throwable);
                });
    }

    /**
     * 地图上隐藏路线规划
     */
    public void mapHideNavigationRoute() {
        EventBus.getDefault().post(new MapEvent(303));
    }

    /**
     * 地图上隐藏起点和目的地
     */
    public void hideLocationOriginAndDest() {
        EventBus.getDefault().post(new MapEvent(307));
    }

    /**
     * 根据不同的 ViewType 显示不同的 Camera
     */
    public void mapShowSuitableCamera() {
        // Uses the view type stored at this moment; if it was set to null, the switch below throws
        // NullPointerException.
        mapShowSuitableCamera(mCurrentViewType);
    }

    /**
     * 根据不同的 ViewType 显示不同的 Camera
     * @param viewType
     */
    private void mapShowSuitableCamera(OrderDetailViewType viewType) {
        // PAYING and COMPLETED post the same pair of values, 20 and 300. Any view type not listed
        // falls to the default pair, 20 and 50.
        switch (viewType) {
            case ON_GOING:
                EventBus.getDefault().post(new MapEvent(102, 100, 150));
                break;
            case PAYING:
                EventBus.getDefault().post(new MapEvent(102, 20, 300));
                break;
            case COMPLETED:
                EventBus.getDefault().post(new MapEvent(102, 20, 300));
                break;
            case CANCELED:
                EventBus.getDefault().post(new MapEvent(102, 20, 350));
                break;
            default:
                EventBus.getDefault().post(new MapEvent(102, 20, 50));
                break;
        }
    }
}
