/*
 * Drives the detail screen of a special-car order. Each load fetches the order, converts it to an
 * OrderVO and hands it to updateView, which updates the view and map by main and sub status and
 * starts or stops two timers: one requests the driver's position and one counts waiting time and
 * fee. Socket and pay events arrive through EventBus and either reload the order or feed the
 * driver's position into the map, using the driver id, sub status and fees kept from the last
 * load. The order id and car type must be set before subscribe, and onCreate and onDestroy must be
 * paired so the EventBus registration is removed.
 */
package com.solvoza.passenger.module.detail.special;

import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.solvoza.network.RequestError;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.config.OrderDetailViewType;
import com.solvoza.passenger.config.OrderMainStatus;
import com.solvoza.passenger.config.OrderSubStatus;
import com.solvoza.passenger.data.config.ConfigRepository;
import com.solvoza.passenger.data.detailuimanager.DetailUIManager;
import com.solvoza.passenger.data.entity.WaitEntity;
import com.solvoza.passenger.data.entity.WechatEntity;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.event.PayEvent;
import com.solvoza.passenger.event.SocketEvent;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.module.vo.CarVO;
import com.solvoza.passenger.module.vo.LocationVO;
import com.solvoza.passenger.module.vo.OrderVO;
import com.solvoza.passenger.module.vo.TagVO;
import com.solvoza.passenger.module.vo.WaitVO;
import com.solvoza.passenger.view.dialog.ConfirmDialog;
import com.solvoza.utils.RxUtil;
import com.solvoza.utils.ToastUtil;
import com.solvoza.view.admanager.AdFixedVO;
import com.solvoza.view.dialog.ExSweetAlertDialog;
import com.socks.library.KLog;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class SpecialDetailPresenter extends BasePresenter implements SpecialDetailContract.Presenter {

    private DetailUIManager mDetailUIManager;
    private OrderRepository mOrderRepository;
    private final HomeUIManager mHomeUIManager;
    private TagRepository mTagRepository;
    private ConfigRepository mConfigRepository;

    private SpecialDetailContract.View mView;
    private CarType mCarType;
    /**
     * Order id sent with every request here, so it must be set before subscribe triggers the first
     * load.
     */
    private String mCurrentOrderId;
    /**
     * Coupon id sent with each payment call. It is only assigned in updateView when the order is
     * in the paying state, so it stays null until such a load.
     */
    private String mCurrentCouponId;
    /**
     * Holds the driver polling timer so that subDriver and unSubDriver can cancel it.
     */
    private Subscription mGetDriverSub;
    /**
     * Holds the wait timer. A live subscription here stops subWaitFee from starting a second one.
     */
    private Subscription mGetWaitSub;
    /**
     * Driver uuid from the last loaded order, or null when the order has no driver or driver
     * entity. Polling posts nothing while it is null.
     */
    private String mDriverId;
    /**
     * Sub status of the last loaded order. Socket event 201 compares it to pick which car marker
     * to draw.
     */
    private int mOrderStats;
    /**
     * Waiting time counted in one-second ticks. The server's value replaces it at each sync, and
     * it is not reset when a new wait timer starts.
     */
    private int mWaitTime = 0;

    private double mWaitFee = 0.0;
    /**
     * Fare last shown for a trip in progress. It is replaced by getRealtimeFare and by nonzero
     * fees carried on socket event 201.
     */
    private double mOngoingFee = 0.0;

    /**
     * Latest car position from socket event 201. The wait timer reads it on every tick, so the
     * marker follows new positions without restarting the timer.
     */
    private CarVO mCarVO;

    /**
     * Must be called before subscribe, since every load and payment reads this id.
     */
    public void setCurrentOrderId(String currentOrderId) {
        this.mCurrentOrderId = currentOrderId;
    }

    /**
     * Picks which kind of detail getDetail loads. The fare, polling and car marker code here
     * always uses CarType.SPECIAL whatever this is set to.
     */
    public void setCurrentType(CarType currentType) {
        this.mCarType = currentType;
    }


    private final AMapManager mAMapManager;

    /**
     * The view and all repositories and managers come from dependency injection. Nothing is loaded
     * until subscribe.
     */
    @Inject
    public SpecialDetailPresenter(SpecialDetailContract.View view, DetailUIManager detailUIManager, OrderRepository orderRepository,
                           HomeUIManager homeUIManager, TagRepository tagRepository, ConfigRepository configRepository, AMapManager aMapManager) {
        this.mView = view;
        this.mDetailUIManager = detailUIManager;
        this.mOrderRepository = orderRepository;
        this.mHomeUIManager = homeUIManager;
        this.mTagRepository = tagRepository;
        this.mConfigRepository = configRepository;
        this.mAMapManager = aMapManager;
    }

    /**
     * SocketEvent(1) is posted only while the base class's mFirstSubscribe flag is true. The order
     * is reloaded on every subscribe.
     */
    @Override
    public void subscribe() {
        if (mFirstSubscribe) {
            EventBus.getDefault().post(new SocketEvent(1));
        }

        updateOrderAndShow();
    }

    /**
     * Registration lets onSocketEvent and onPayEvent receive events on the main thread. onDestroy
     * must unregister it.
     */
    @Override
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();

    }

    /**
     * Last loaded order. The socket 201 branch reads its destination address, so that branch
     * expects at least one load to have finished.
     */
    private OrderVO orderVO;

    /**
     * 获取订单数据并展示
     */
    private void updateOrderAndShow() {
        // The repository's refreshOrder is called before getDetail. The detail is then mapped to
        // an OrderVO and passed to updateView. A failure shows the "current order not found"
        // message instead.
        mOrderRepository.refreshOrder(mCurrentOrderId);
        Subscription subscribe = mOrderRepository.getDetail(mCarType, mCurrentOrderId)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(this::updateView,
                        ex -> showNetworkError(ex, R.string.current_order_not_found_error, mView));

        KLog.e("updateOrderAndShow", JSON.toJSONString(subscribe));

        // Added to mSubscriptions so this request is tracked with the others the presenter starts.
        mSubscriptions.add(subscribe);
    }

    /**
     * 根据订单状态刷新界面
     */
    final void updateView(OrderVO vo) {
        // Stores the order and its sub status before anything else, because the timers and socket
        // handlers read these fields.
        orderVO = vo;
        mOrderStats = vo.getSubStatus();

        if (vo.getDriver() != null && vo.getDriver().getEntity() != null) {
            mDriverId = vo.getDriver().getEntity().getUuid();
        } else {
            mDriverId = null;
        }

        // Called with the new driver id, which may be null when the order has no driver.
        mDetailUIManager.mapRemoveCar(mDriverId);

        mView.showViewType(OrderDetailViewType.getType(vo.getMainStatus()));
        mView.setOrderInfo(vo);

        mView.setDriverInfo(vo.getDriver());

        mDetailUIManager.setCurrentViewType(OrderDetailViewType.getType(vo.getMainStatus()));

        // Pickup phases (COME_OVER, ARRIVED_ORIGIN) start driver polling. ONGOING and ARRIVED_DEST
        // fetch the fare first and stop the wait timer. Paying, complete and cancelled orders stop
        // both timers. INIT_ORDER, REPLIED and other sub statuses leave any running timer as it
        // is.
        switch (vo.getMainStatus()) {
            case OrderMainStatus.INIT_ORDER:
                break;
            case OrderMainStatus.DOING_ORDER:
                switch (vo.getSubStatus()) {
                    case OrderSubStatus.REPLIED:
                        break;
                    case OrderSubStatus.COME_OVER:
                    case OrderSubStatus.ARRIVED_ORIGIN:
                        subDriver();
                        break;
                    case OrderSubStatus.ONGOING:
                    case OrderSubStatus.ARRIVED_DEST:
                        onGoingFee();
                        unSubWaitFee();
                        break;
                    default:
                        break;
                }
                break;
            case OrderMainStatus.PAYING_ORDER:
                unSubDriver();
                unSubWaitFee();
                break;
            case OrderMainStatus.COMPLETE_ORDER:
                unSubDriver();
                unSubWaitFee();
                break;
            case OrderMainStatus.CANCEL_ORDER:
                unSubDriver();
                unSubWaitFee();
                break;
        }
        LocationVO origin = new LocationVO(vo.getOrigin(), vo.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
        LocationVO dest = new LocationVO(vo.getDest(), vo.getDestAddress(), LocationVO.LocationVOType.DEST);

        // Cancelled orders and the pickup phases show the origin and destination markers. Other
        // states draw a route only when a destination address exists, so an ONGOING order with an
        // empty destination hides both markers.
        if (vo.getMainStatus() == OrderMainStatus.CANCEL_ORDER || vo.getSubStatus() == OrderSubStatus.COME_OVER || vo.getSubStatus() == OrderSubStatus.ARRIVED_ORIGIN) {
            mDetailUIManager.mapShowOriginAndDest(origin, dest);
        } else {
            if (!StringUtils.isEmpty(vo.getDestAddress())) {
                mDetailUIManager.mapShowNavigationRoute(origin, dest);
            } else {
                mDetailUIManager.hideLocationOriginAndDest();
            }
        }
        // The order's own coupon id is the default. A coupon held by DetailUIManager replaces it,
        // and that id is the one the payment calls send.
        if (vo.getMainStatus() == OrderMainStatus.PAYING_ORDER) {
            mCurrentCouponId = vo.getCouponUuid();

            if (mDetailUIManager.getCouponVO() != null) {
                mCurrentCouponId = mDetailUIManager.getCouponVO().getUuid();
            }
            mView.setCouponInfo(mDetailUIManager.getCouponVO());
        }
    }

    /**
     * Driver polling starts only after the realtime fare arrives, so the first 201 event in this
     * phase already has mOngoingFee. If the request fails, this path does not start polling.
     */
    private void onGoingFee() {
        mSubscriptions.add(mOrderRepository.getRealtimeFare(CarType.SPECIAL, mCurrentOrderId).map(WaitVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(o -> {
                    mOngoingFee = ((WaitVO) o).getTotalFare();
                    subDriver();
                }, ex -> showNetworkError(ex, R.string.network_error, mView)));
    }

    /**
     * 102 reloads the order. 103 and 104 show a confirm dialog built from obj1 and obj2 and reload
     * when it is confirmed. 201 carries the driver's position. Other types are ignored. The casts
     * to Fragment require the view to be a Fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {

        switch (event.type) {
            case 102:
                updateOrderAndShow();
                break;
            case 103:
                new ConfirmDialog(((Fragment) mView).getContext(), (String) event.obj1, (String) event.obj2,
                        ((Fragment) mView).getString(R.string.confirm))
                        .setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                updateOrderAndShow();
                            }
                        })
                        .show();
                break;
            case 104:
                new ConfirmDialog(((Fragment) mView).getContext(), (String) event.obj1, (String) event.obj2,
                        ((Fragment) mView).getString(R.string.confirm))
                        .setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                updateOrderAndShow();
                            }
                        })
                        .show();
                break;
            case 201:
                LatLng location = (LatLng) event.obj1;
                // The car is rebuilt on every position so the wait timer and markers use the
                // newest location.
                mCarVO = new CarVO(location, CarType.SPECIAL, mDriverId);
                if (mOrderStats == OrderSubStatus.COME_OVER) {
                    mDetailUIManager.mapShowComeOverCar(mCarVO);
                }

                if (mOrderStats == OrderSubStatus.ARRIVED_ORIGIN) {
                    // Only the first 201 event in this phase starts the timer. Later ones just
                    // update mCarVO.
                    subWaitFee(mCarVO);
                }
                if (mOrderStats == OrderSubStatus.ONGOING || mOrderStats == OrderSubStatus.ARRIVED_DEST) {
                    Double ongoingFee = (Double) event.obj2;
                    // A null or zero fee keeps the previous one. For example, obj2 = 0.0 leaves
                    // the fare from getRealtimeFare on screen. The Double is unboxed, and 0f
                    // widens to 0.0 for the comparison.
                    if (ongoingFee != null && ongoingFee != 0f) {
                        mOngoingFee = ongoingFee;
                    }
                    mDetailUIManager.mapShowSpecialOngoingCar(mCarVO, mOngoingFee, !StringUtils.isEmpty(orderVO.getDestAddress()));
                }
                break;
        }
    }

    /**
     * Type 1 reports payment to the server and type 3 clears the pay cache. Other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        switch (event.type) {
            case 1:
                payCallback();
                break;
            case 3:
                removePayCache();
                break;
        }
    }

    /**
     * The server's reply and any error are only logged. Nothing in the view changes.
     */
    private void payCallback() {
        mConfigRepository.payCallback(mCurrentOrderId)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> {
                    KLog.e(s);
                }, (Throwable e) -> KLog.e(e));
    }

    /**
     * Called before each payment request and after most payment errors. The result is only logged.
     */
    private void removePayCache() {
        mConfigRepository.removePayCache(mCurrentOrderId)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> {
                    KLog.e(s);
                }, (Throwable e) -> KLog.e(e));
    }

    /**
     * 每15秒请求一次司机位置
     */
    private void subDriver() {
        // Cancelling first keeps at most one polling timer alive. The interval fires at once, then
        // every 15 seconds, and posts SocketEvent 302 with the order and driver ids only while a
        // driver id is known.
        unSubDriver();
        mGetDriverSub = Observable.interval(0, 15, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong -> {
                    if (mDriverId != null) {
                        EventBus.getDefault().post(new SocketEvent(302, mCurrentOrderId, mDriverId));
                    }
                }, (Throwable e) -> KLog.e(e));

        mSubscriptions.add(mGetDriverSub);

    }

    /**
     * Does nothing when no timer exists or it is already cancelled, so every terminal state can
     * call it unconditionally.
     */
    private void unSubDriver() {
        if (mGetDriverSub != null && !mGetDriverSub.isUnsubscribed()) {
            mGetDriverSub.unsubscribe();
        }
    }

    /**
     * 每秒刷新等待时间，首次及每满一分钟向服务器同步等待费用
     */
    private void subWaitFee(CarVO carVO) {
        // Starts only when no wait timer is live. This is why repeated 201 events in the
        // ARRIVED_ORIGIN phase do not stack timers.
        if (mGetWaitSub == null || mGetWaitSub.isUnsubscribed()) {
            mCarVO = carVO;

            mGetWaitSub = Observable.interval(0, 1, TimeUnit.SECONDS).compose(RxUtil.applySchedulers())
                    .subscribe(aLong -> {

                        // Syncs with the server on the first tick and whenever the local count is
                        // a multiple of 60. For example, if the server returns 125, the display
                        // counts 125, 126 and so on, and syncs again on the tick where the count
                        // reaches 180.
                        if (aLong == 0 || mWaitTime % 60 == 0) {
                            mOrderRepository.getWaitFee(mCurrentOrderId)
                                    .compose(RxUtil.applySchedulers())
                                    .subscribe(o -> {
                                        mWaitFee = WaitVO.createFrom((WaitEntity) o).getWaitFare();
                                        mWaitTime = WaitVO.createFrom((WaitEntity) o).getWaitTime();

                                    }, (Throwable ex) -> showNetworkError(ex, R.string.network_error, mView));

                        }
                        // Draws with the current values before incrementing, so a sync reply that
                        // lands between ticks appears on the next tick.
                        mDetailUIManager.mapShowArrivedOriginCar(mCarVO, mWaitTime, mWaitFee);
                        ++mWaitTime;
                    }, (Throwable e) -> KLog.e(e));

            mSubscriptions.add(mGetWaitSub);
        }
    }


    /**
     * Does nothing if the wait timer is absent or already cancelled. A later subWaitFee can then
     * start a fresh one.
     */
    private void unSubWaitFee() {
        if (mGetWaitSub != null && !mGetWaitSub.isUnsubscribed()) {
            mGetWaitSub.unsubscribe();
        }
    }

    /**
     * <p> 点击定位
     */
    @Override
    public void onLocate() {
        // Delegates camera framing entirely to DetailUIManager.
        mDetailUIManager.mapShowSuitableCamera();
    }

    /*
     *<p>需要帮助
     */
    @Override
    public void onHelp() {
        mView.skipNeedHelp(mCurrentOrderId);
    }

    /*
     *<P>报警
     */
    @Override
    public void onPolice() {
        // Sends the alarm with the last known longitude and latitude. The loading view shows on
        // subscribe and hides after success or error.
        mSubscriptions.add(mOrderRepository.alarm(mCurrentOrderId, mAMapManager.getLastLocation().getLongitude(),
                mAMapManager.getLastLocation().getLatitude())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe((String s) -> {
                    mView.toast(R.string.call_police_success);
                }, ex -> showNetworkError(ex, R.string.network_error, mView)));
    }

    /**
     * <p>现金支付</p>
     */
    @Override
    public void onPayCash() {

        // Clears the pay cache before paying. On success the order is reloaded to show its new
        // status.
        removePayCache();
        mSubscriptions.add(mOrderRepository.cashPay(mCurrentOrderId, mCurrentCouponId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(o -> {
                    updateOrderAndShow();
                    mView.toast(R.string.pay_success);
                }, ex -> {
                    // Errors other than RequestError show a network error. On 9000 only the message
                    // is shown and the pay cache is kept. On 9001 the order is reloaded silently.
                    // On 30001 and 30002 the order is reloaded and the server message is shown.
                    // Every other code shows a network error. All codes except 9000 clear the
                    // cache.
                    if (ex instanceof RequestError) {
                        RequestError requestError = (RequestError) ex;
                        if (requestError.getErrCode() == 30001) {
                            updateOrderAndShow();
                            mView.toast(ex.getMessage());
                            removePayCache();
                        } else if (requestError.getErrCode() == 30002) {
                            updateOrderAndShow();
                            mView.toast(ex.getMessage());
                            removePayCache();
                        } else if (requestError.getErrCode() == 9000) {
                            mView.toast(requestError.getMessage());
                        } else if (requestError.getErrCode() == 9001) {
                            updateOrderAndShow();
                            removePayCache();
                        } else {
                            showNetworkError(ex, R.string.network_error, mView);
                            removePayCache();
                        }
                    } else {
                        showNetworkError(ex, R.string.network_error, mView);
                    }
                }));

    }

    /**
     * <p>支付宝</p>
     */
    @Override
    public void onPayAli() {
        // The string returned by aliPay is passed unchanged to the view's skipAliPay. Errors are
        // mapped code for code as in onPayCash.
        removePayCache();
        mSubscriptions.add(mOrderRepository.aliPay(mCurrentOrderId, mCurrentCouponId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(s -> {
                    mView.skipAliPay(s);
                }, ex -> {
                    if (ex instanceof RequestError) {
                        RequestError requestError = (RequestError) ex;
                        if (requestError.getErrCode() == 30001) {
                            updateOrderAndShow();
                            mView.toast(ex.getMessage());
                            removePayCache();
                        } else if (requestError.getErrCode() == 30002) {
                            updateOrderAndShow();
                            mView.toast(ex.getMessage());
                            removePayCache();
                        } else if (requestError.getErrCode() == 9000) {
                            mView.toast(requestError.getMessage());
                        } else if (requestError.getErrCode() == 9001) {
                            updateOrderAndShow();
                            removePayCache();
                        } else {
                            showNetworkError(ex, R.string.network_error, mView);
                            removePayCache();
                        }
                    } else {
                        showNetworkError(ex, R.string.network_error, mView);
                    }
                }));
    }

    /**
     * <p>微信</p>
     */
    @Override
    public void onPayWechat() {
        // The returned WechatEntity goes to the view's skipWechat. The error handling is the same
        // as in onPayCash.
        removePayCache();
        mSubscriptions.add(mOrderRepository.wechatPay(mCurrentOrderId, mCurrentCouponId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe((WechatEntity wechatEntity) -> mView.skipWechat(wechatEntity), ex -> {
                    if (ex instanceof RequestError) {
                        RequestError requestError = (RequestError) ex;
                        if (requestError.getErrCode() == 30001) {
                            updateOrderAndShow();
                            mView.toast(ex.getMessage());
                            removePayCache();
                        } else if (requestError.getErrCode() == 30002) {
                            updateOrderAndShow();
                            mView.toast(ex.getMessage());
                            removePayCache();
                        } else if (requestError.getErrCode() == 9000) {
                            mView.toast(requestError.getMessage());
                        } else if (requestError.getErrCode() == 9001) {
                            updateOrderAndShow();
                            removePayCache();
                        } else {
                            showNetworkError(ex, R.string.network_error, mView);
                            removePayCache();
                        }
                    } else {
                        showNetworkError(ex, R.string.network_error, mView);
                    }
                }));

    }

    /**
     * <p> 获取评价标签
     */
    @Override
    public void getEvaTag() {
        // Flattens the returned list, converts each tag to a TagVO and collects them again, so an
        // empty list reaches setTag as an empty list.
        mSubscriptions.add(mTagRepository.getEva()
                .flatMapIterable(o -> o)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe((List<TagVO> tagVOList) -> {
                    mView.setTag(tagVOList);
                }, ex -> showNetworkError(ex, R.string.network_error, mView)));
    }

    /**
     * <p> 评论
     */
    @Override
    public void onComment(int grade, String evaTagUuidStr, String comment) {
        // On success the grade, tag ids and comment are echoed to evaSuccess. Error 40001 shows
        // the server message followed by the data it returns. Other RequestError codes show
        // nothing, and any other error is only logged. No loading view is shown here.
        mSubscriptions.add(mOrderRepository.comment(mCurrentOrderId, grade, evaTagUuidStr, comment)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> mView.evaSuccess(grade, evaTagUuidStr, comment),
                        throwable -> {
                            if (throwable instanceof RequestError) {
                                RequestError requestError = (RequestError) throwable;
                                if (requestError.getErrCode() == 40001) {
                                    ToastUtil.getInstance().toast(requestError.getMessage() + ",敏感词：" + requestError.getData());
                                }
                            } else {
                                KLog.e(throwable);
                            }

                        }));
    }

    /**
     * <p> 获取当前位置
     */
    @Override
    public void showLocation() {
        // The current location is converted to an AddressVO and its coordinates are logged. The
        // view is not updated.
        mSubscriptions.add(mAMapManager.getMyLocation()
                .compose(RxUtil.applySchedulers())
                .map(AddressVO::createFrom)
                .subscribe((AddressVO addressVO) -> {
                    KLog.i(addressVO.getLatlng());
                }, (Throwable e) -> KLog.e(e)));
    }

    @Override
    public void clearCoupon() {
        // After this, the next load in the paying state falls back to the order's own coupon id.
        mDetailUIManager.setCouponVO(null);
    }

    /**
     * <p> 获取广告
     */
    @Override
    public void getAd() {
        // Requests ads using the home screen's ad code. The arguments null and 4 are passed as
        // they stand. The ads are converted to AdFixedVO and given to the view, and errors are
        // only logged.
        mSubscriptions.add(mTagRepository.getAds(mHomeUIManager.getAdCode(), null, 4)
                .flatMapIterable(o -> o)
                .map(AdFixedVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(o -> {
                    mView.showAd(o);
                }, (Throwable e) -> KLog.e(e)));
    }

}
