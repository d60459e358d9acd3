/*
 * Drives the special-car home screen through its home, confirm and waiting views, reading and
 * writing the view type, tab, addresses, ad code and passenger held in HomeUIManager, and reacting
 * to map, socket and UI events from EventBus. subscribe restores the screen for the current view:
 * it loads the open-city list, resolves the pickup point from a location fix or the cache, reloads
 * car levels, and resumes the waiting countdown. On the confirm view, route fetches a driving path
 * that feeds valuation, and parseData stores the result in the plan fields that the order-creation
 * methods then send. Most Rx subscriptions are collected in mSubscriptions, and the EventBus
 * registration made in subscribe is undone in unsubscribe.
 */
package com.solvoza.passenger.module.home.special;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.solvoza.network.RequestError;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.config.TabType;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.config.ConfigRepository;
import com.solvoza.passenger.data.entity.BusinessEntity;
import com.solvoza.passenger.data.entity.OrderEntity;
import com.solvoza.passenger.data.entity.ResourcesEntity;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.params.SaveOrderParam;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.passenger.event.HomeUIEvent;
import com.solvoza.passenger.event.MapEvent;
import com.solvoza.passenger.event.SocketEvent;
import com.solvoza.passenger.module.home.MainViewType;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.module.vo.CarVO;
import com.solvoza.passenger.module.vo.CostVO;
import com.solvoza.passenger.module.vo.LimitVO;
import com.solvoza.passenger.module.vo.PassengerVO;
import com.solvoza.passenger.util.OrderStatsUtil;
import com.solvoza.passenger.view.dialog.ConfirmDialog;
import com.solvoza.utils.RxUtil;
import com.solvoza.utils.SP;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Besides the trip plan, the distance limit and the open-city list, every piece of screen state is
 * read from or written to mHomeUIManager rather than kept here.
 */
public class SpecialHomePresenter extends BasePresenter implements SpecialHomeContract.Presenter {

    private final SpecialHomeContract.View mView;
    private final AMapManager mAMapManager;
    private final AddressRepository mAddressRepository;
    private final UserRepository mUserRepository;
    private final OrderRepository mOrderRepository;
    private final HomeUIManager mHomeUIManager;
    private final ConfigRepository mConfigRepository;
    /**
     * Distance limits from the config repository; null until the getLimit call at the end of
     * subscribe delivers, and valuation checks planned trips against them.
     */
    private LimitVO mLimitVO;

    /**
     * Handle of the 15-second nearby-car poll started by getAround, kept so that a new centre or
     * the confirm view can stop the old poll.
     */
    private Subscription mGetAroundSub;
    /**
     * Handle of the waiting countdown from refreshWaitingCoolingTime; it is cancelled when the
     * countdown restarts or when the order is cancelled.
     */
    private Subscription mCooldownSub;

    /**
     * Planned distance in kilometres with one decimal; route sets it and setFactor resets it to
     * zero.
     */
    private double planTrip;
    private double planFare;
    private double planTripFare;
    /**
     * Boxed, so it stays null until parseData first runs; it is passed as it stands to the order
     * parameters.
     */
    private Double planCouponFare;
    /**
     * Planned duration in whole minutes from route.
     */
    private int planTime;
    /**
     * Pricing id from the last successful valuation; a failed valuation clears it and txSaveOrder
     * overwrites it with a fixed id.
     */
    private String levelUuid;
    /**
     * Car level chosen last through route, valuation or listTypeTime; the tab handlers reuse it to
     * re-price.
     */
    private String carUuid;
    /**
     * Fare rule picked for a rental; valuateRental sets it and createRentalOrder sends it, so the
     * rental must be priced before it is ordered.
     */
    private String mFareRuleUuid;

    CostVO mCostVO;

    @BindView(R.id.ll_home_dest_address)
    LinearLayout mLlTaxiHomeDestAddress;
    @BindView(R.id.tv_confirm_call_taxi)
    TextView mTvCallTaxi;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    private int tabId = 1;//1现在叫车，2私人预约，3包车，5接机送机
    /**
     * Field injection rather than a constructor argument, so it is only usable once injection has
     * finished; subscribe, getAround and saveOrder read it.
     */
    @Inject
    SP mSP;

    /**
     * Cities open for the special service, loaded from preferences in subscribe; onMapEvent keeps
     * only geocoded addresses whose city name matches an entry, so an empty list marks every point
     * as closed.
     */
    private List<ResourcesEntity> mCityList = new ArrayList<>();

    /**
     * The view reference is held for the presenter's lifetime and is later cast to a fragment when
     * dialogs are shown.
     */
    @Inject
    public SpecialHomePresenter(SpecialHomeContract.View view,
                                AMapManager aMapManager,
                                AddressRepository addressRepository,
                                UserRepository userRepository,
                                OrderRepository orderRepository,
                                HomeUIManager homeUIManager,
                                ConfigRepository configRepository) {
        mView = view;
        mAMapManager = aMapManager;
        mAddressRepository = addressRepository;
        mUserRepository = userRepository;
        mOrderRepository = orderRepository;
        mHomeUIManager = homeUIManager;
        mConfigRepository = configRepository;
    }

    @Override
    public void subscribe() {
        // Registered before anything below posts a MapEvent, because the cached-origin branch
        // posts type 1001, which must reach this same presenter's onMapEvent.
        EventBus.getDefault().register(this);

        // Marks the shared UI manager as showing the special car type before any view state is
        // read from it.
        mHomeUIManager.setCurCarType(CarType.SPECIAL);

        mView.showViewType(mHomeUIManager.getCurrentViewType());

        // Only the common tab has the now or booking switch; the stored booking time is shown
        // again when booking is on.
        if (mHomeUIManager.getCurTabType() == TabType.COMMON) {
            mView.showBookingTab(mHomeUIManager.isBooking());
            if (mHomeUIManager.isBooking()) {
                mView.setBookingTime(mHomeUIManager.getBookingTime());
            }
        }

        //设置中心点更新ui
        mHomeUIManager.mapShowCameraCenterNail(mHomeUIManager.getCurrentViewType() == MainViewType.HOME);

        // Only on the first subscribe; later subscribes keep whatever mCityList already holds.
        if (mFirstSubscribe) {
            // Takes the first stored business whose type code equals the special car type; with no
            // stored list or no match, mCityList stays empty.
            List<BusinessEntity> data = mSP.getList("LaunchActivity#OPEN_CITY_LIST", BusinessEntity.class);
            if (data != null) {
                for (BusinessEntity entity : data) {
                    if (CarType.getType(CarType.SPECIAL) == entity.getType()) {
                        mCityList = entity.getResources();
                        break;
                    }
                }
            }
        }
        //首界面
        if (mFirstSubscribe && mHomeUIManager.getCurrentViewType() == MainViewType.HOME) {
            //原地址获取:缓存或当前位置
            if (mHomeUIManager.getOriginAddressVO() == null) {
                // With no cached origin, the current fix becomes the origin; the address string
                // fills both title and address, and the city is left null.
                Subscription sub = mAMapManager.getMyLocation()
                        .map(aMapLocation -> AddressVO.createFrom(
                                aMapLocation.getAddress(),
                                aMapLocation.getAddress(),
                                aMapLocation.getLatitude(),
                                aMapLocation.getLongitude(),
                                null,
                                false,
                                aMapLocation.getAdCode()))

                        .compose(RxUtil.applySchedulers())
                        .subscribe(
                                (AddressVO vo) -> {
                                    // The origin is saved in the repository and the UI manager
                                    // together with its ad code, and the camera is centred on it,
                                    // so later pricing and car-level calls use this city.
                                    mView.setOriginAddress(vo);
                                    mAddressRepository.setOriginAddress(vo.toEntity());
                                    mHomeUIManager.setAdCode(vo.getAdCode());
                                    mHomeUIManager.setOriginAddressVO(vo);
                                    mHomeUIManager.mapShowCameraCenter(vo.getLatlng());
                                },
                                throwable -> {
                                },
                                () -> {
                                    // Runs only when the location stream completes, not when it
                                    // fails; it then restores the rental tab and its booking time.
                                    if (mHomeUIManager.getCurTabType() == TabType.RENT) {
                                        mView.showRentTab();
                                        mView.setBookingTime(mHomeUIManager.getBookingTime());
                                    }
                                });
                mSubscriptions.add(sub);
            } else {
                // With a cached origin the view is filled at once, and a type-1001 event with its
                // coordinates is posted, which onMapEvent turns into a fresh geocode and city
                // check.
                mView.setOriginAddress(mHomeUIManager.getOriginAddressVO());
                EventBus.getDefault().post(new MapEvent(1001, mHomeUIManager.getOriginAddressVO().getLatlng()));
            }
        }

        //返回按钮返回
        if (!mFirstSubscribe && mHomeUIManager.getCurrentViewType() == MainViewType.HOME) {
            //原地址获取:缓存或当前位置
            Subscription addressSub = mAddressRepository.getOriginAddress()
                    .map(entity -> AddressVO.createFrom(
                            entity.getTitle(),
                            entity.getAddress(),
                            entity.getLatitude(),
                            entity.getLongitude(),
                            entity.getCity(),
                            false,
                            entity.getCityCode()))

                    .compose(RxUtil.applySchedulers())
                    .subscribe(
                            (AddressVO vo) -> {
                                // Returning to the home view: the origin comes from the repository
                                // cache instead of a new fix, and an empty or failing read leaves
                                // the view unchanged.
                                mView.setOriginAddress(vo);
                                mHomeUIManager.setAdCode(vo.getAdCode());
                                mHomeUIManager.setOriginAddressVO(vo);
                                mHomeUIManager.mapShowCameraCenter(vo.getLatlng());
                            },
                            throwable -> {
                            });//没有设置默认位置

            mSubscriptions.add(addressSub);

            // Common and transfer tabs restore the cached destination and go straight to the
            // confirm view; the rental tab has no destination and only reloads the passenger.
            if (mHomeUIManager.getCurTabType() == TabType.COMMON || mHomeUIManager.getCurTabType() == TabType.TRANSFER) {
                //目的地址界面获取:缓存
                Subscription destSub = mAddressRepository.getDestAddress()
                        .map(v -> AddressVO.createFrom(
                                v.getTitle(),
                                v.getAddress(),
                                v.getLatitude(),
                                v.getLongitude(),
                                null,
                                false,
                                null))

                        .compose(RxUtil.applySchedulers())
                        .subscribe(
                                vo -> {
                                    mHomeUIManager.setDestAddressVO(vo);
                                    mHomeUIManager.intoShowConfirmView();
                                    // Nearby-car polling stops once the confirm view is entered,
                                    // and then the car levels for the current ad code are fetched.
                                    unSubAround();
                                    listCarLevel(tabId);
                                },
                                throwable -> {

                                });
                mSubscriptions.add(destSub);
            } else if (mHomeUIManager.getCurTabType() == TabType.RENT) {
                getPassenger();
            }

        }

        // A first subscribe that lands directly on the confirm view shows the confirm layout and
        // fetches car levels without waiting for a destination read.
        if (mFirstSubscribe && mHomeUIManager.getCurrentViewType() == MainViewType.CONFIRM) {
            mHomeUIManager.intoShowConfirmView();
            listCarLevel(tabId);
        }

        // Runs on every subscribe in the confirm view, so the passenger shown is refreshed from
        // the user repository each time.
        if (mHomeUIManager.getCurrentViewType() == MainViewType.CONFIRM) {
            getPassenger();
        }

        //进入就是等待应答页面
        if (mHomeUIManager.getCurrentViewType() == MainViewType.WAITING) {
            // Entering the waiting view resumes the countdown from the stored start time and
            // reloads the order; if its sub-status is no longer waiting for a reply, the detail
            // view opens instead.
            refreshWaitingCoolingTime();
            mOrderRepository.refreshOrder(mHomeUIManager.getCurrentOrderId());
            mSubscriptions.add(mOrderRepository.getDetail(CarType.SPECIAL, mHomeUIManager.getCurrentOrderId())
                    .compose(RxUtil.applySchedulers())
                    .subscribe((OrderEntity entity)->{
                        if(!OrderStatsUtil.isWaitingReplyStats(entity.getSubStatus())){
                            mHomeUIManager.intoDetailView();
                        }
                    },Throwable::printStackTrace));
        }
        // An error here is ignored and leaves mLimitVO as it was, so valuation then skips the
        // distance check.
        mSubscriptions.add(mConfigRepository.getLimit(false)
                .compose(RxUtil.applySchedulers())
                .map(LimitVO::createFrom)
                .subscribe(limitVO -> setLimit(limitVO),
                        throwable -> {
                        }));
    }

    final void setLimit(LimitVO limitVO) {
        mLimitVO = limitVO;
    }

    /**
     * Maps the stored user to a PassengerVO with id, name and mobile, or to null when there is
     * none, and puts that same value on both the view and the UI manager; errors are ignored.
     */
    private void getPassenger() {
        Subscription passengerSub = mUserRepository.getPassenger()
                .map(passenger -> {
                    if (passenger != null) {
                        PassengerVO vo = new PassengerVO();
                        vo.setId(passenger.getId());
                        vo.setName(passenger.getUserName());
                        vo.setMobile(passenger.getPhone());
                        return vo;
                    }
                    return null;
                })
                .compose(RxUtil.applySchedulers())
                .subscribe((PassengerVO retRwaMap) -> {
                    mView.setPassenger(retRwaMap);
                    mHomeUIManager.setPassengerVO(retRwaMap);
                }, (Throwable it) -> {
                });

        mSubscriptions.add(passengerSub);
    }

    /**
     * Restarts the 300-second waiting countdown from the time already spent, and does nothing
     * while the start stamp is 0. Elapsed time is truncated to whole seconds, so 120.9 s counts as
     * 120; the interval then emits 180 ticks, the view shows 120 to 299, and completion calls
     * showNoResponse. Exactly 300 shows no response at once, and anything above 300 returns to the
     * home view.
     */
    private void refreshWaitingCoolingTime() {
        if (mHomeUIManager.getStartWaitingTimeStamp() == 0) {
            return;
        }
        int secBeen = (int) ((System.currentTimeMillis() - mHomeUIManager.getStartWaitingTimeStamp()) / 1000);
        if (secBeen == 300) {
            mView.showNoResponse();
        } else if (secBeen < 300) {
            // Cancelling the running countdown first keeps two timers from updating the view at
            // once.
            if (mCooldownSub != null && !mCooldownSub.isUnsubscribed()) {
                mCooldownSub.unsubscribe();
            }
            mCooldownSub = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxUtil.applySchedulers())
                    .take(300 - secBeen)
                    .subscribe(sec -> mView.showWaiting((int) (sec + secBeen)),
                            throwable -> showNetworkError(throwable, R.string.network_error, mView),
                            mView::showNoResponse);
            mSubscriptions.add(mCooldownSub);
        } else {
            mHomeUIManager.backShowHomeView();
        }
    }

    /**
     * Unregistering here stops the map, socket and UI events that subscribe started receiving.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts each fix from getMyLocation as a type-106 map event; location errors are dropped.
     */
    @Override
    public void onLocate() {
        Subscription subscribe = mAMapManager.getMyLocation()
                .compose(RxUtil.applySchedulers())
                .subscribe(new Action1<AMapLocation>() {
                    @Override
                    public void call(AMapLocation aMapLocation) {
                        EventBus.getDefault().post(new MapEvent(106, aMapLocation));
                    }
                }, throwable -> {
                });
        mSubscriptions.add(subscribe);
    }

    /**
     * Posts a type-102 map event with two integers that depend on the view: 96 and 218 on confirm,
     * or 96 and 263 while booking (218 plus 45); 135 and 50 while waiting; other views post
     * nothing.
     */
    @Override
    public void onLocateSuit() {
        if (mHomeUIManager.getCurrentViewType() == MainViewType.CONFIRM) {
            int offsetY = 218 + (mHomeUIManager.isBooking() ? 45 : 0);
            EventBus.getDefault().post(new MapEvent(102,
                    Integer.valueOf(96), Integer.valueOf(offsetY)));
        } else if (mHomeUIManager.getCurrentViewType() == MainViewType.WAITING) {
            EventBus.getDefault().post(new MapEvent(102,
                    Integer.valueOf(135), Integer.valueOf(50)));
        }
    }

    /**
     * Switches to ride now: tab id 1 and booking off; on the confirm view it re-prices with depart
     * time 0, the same value route uses when not booking.
     */
    @Override
    public void onBookingTabNow() {
        tabId = 1;
        mHomeUIManager.setCurTabType(TabType.COMMON);
        mHomeUIManager.setIsBooking(false);
        mView.showBookingTab(false);
        onLocateSuit();
        if (mHomeUIManager.getCurrentViewType() == MainViewType.CONFIRM) {
            valuation(0, carUuid);
        }
    }

    /**
     * Switches to booking on the common tab; on the confirm view it re-prices the last chosen car
     * level with the stored booking time.
     */
    @Override
    public void onBookingTabBooking() {
        tabId = 2;
        mHomeUIManager.setCurTabType(TabType.COMMON);
        mHomeUIManager.setIsBooking(true);
        mView.showBookingTab(true);
        mView.setBookingTime(mHomeUIManager.getBookingTime());
        onLocateSuit();
        if (mHomeUIManager.getCurrentViewType() == MainViewType.CONFIRM) {
            valuation(mHomeUIManager.getBookingTime(), carUuid);
        }
    }

    /**
     * Stores the new booking time and, on the confirm view, re-prices so the estimate follows the
     * chosen time.
     */
    @Override
    public void saveBookingTime(long bookTime) {
        mHomeUIManager.setBookingTime(bookTime);
        mView.setBookingTime(bookTime);
        if (mHomeUIManager.getCurrentViewType() == MainViewType.CONFIRM) {
            valuation(bookTime, carUuid);
        }
    }

    /**
     * Rental tab: tab id 3; the booking flag is left as it was and nothing is priced here, because
     * rentals are priced through valuateRental.
     */
    @Override
    public void onTabRent() {
        tabId = 3;
        mHomeUIManager.setCurTabType(TabType.RENT);
        mView.showRentTab();
        mView.setBookingTime(mHomeUIManager.getBookingTime());
    }

    /**
     * Transfer tab: tab id 5 with booking forced on, so route and the order methods send the
     * booking time; valuation adds order type 8 for this tab.
     */
    @Override
    public void onTabTransfer() {
        tabId = 5;
        mHomeUIManager.setIsBooking(true);
        mHomeUIManager.setCurTabType(TabType.TRANSFER);
        mView.showTransferTab();
        mView.setBookingTime(mHomeUIManager.getBookingTime());
    }

    /**
     * Only the UI manager is updated; the user repository keeps its passenger until setFactor
     * clears it.
     */
    @Override
    public void savePassenger(PassengerVO vo) {
        mHomeUIManager.setPassengerVO(vo);
    }

    /**
     * Cancels the current order behind a loading view; on success the waiting countdown is stopped
     * before going home, so its completion cannot show the no-response state afterwards.
     */
    @Override
    public void cancelOrder() {
        mSubscriptions.add(mOrderRepository.cancelOrder(mHomeUIManager.getCurrentOrderId(), null)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(res -> {
                    if (mCooldownSub != null && !mCooldownSub.isUnsubscribed()) {
                        mCooldownSub.unsubscribe();
                    }
                    mHomeUIManager.backShowHomeView();
                }, error -> showNetworkError(error, R.string.network_error, mView)));
    }

    /**
     * Same flow as cancelOrder but through the repository's autoCancel call; a failure shows the
     * network error and leaves the view where it is.
     */
    @Override
    public void autoCancel() {
        mSubscriptions.add(mOrderRepository.autoCancel(mHomeUIManager.getCurrentOrderId(), null)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()->mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(s -> {
                    if (mCooldownSub != null && !mCooldownSub.isUnsubscribed()) {
                        mCooldownSub.unsubscribe();
                    }
                    mHomeUIManager.backShowHomeView();
                }, throwable -> {
                    showNetworkError(throwable, R.string.network_error, mView);
                }));
    }

    /**
     * Places the current order again; if a reply is still pending, the waiting view opens for the
     * returned id, and any other status stores that id and opens the detail view.
     */
    @Override
    public void reCreateOrder() {
        mSubscriptions.add(mOrderRepository.recall(CarType.SPECIAL, mHomeUIManager.getCurrentOrderId())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe((OrderEntity entity) -> {
                    if (OrderStatsUtil.isWaitingReplyStats(entity.getSubStatus())) {
                        mHomeUIManager.intoWaitingView(entity.getUuid());
                    } else {
                        mHomeUIManager.setCurrentOrderId(entity.getUuid());
                        mHomeUIManager.intoDetailView();
                    }
                }, throwable -> showNetworkError(throwable, R.string.network_error, mView)));
    }

    /**
     * Does nothing when no poll is running or it has already ended.
     */
    private void unSubAround() {
        if (mGetAroundSub != null && !mGetAroundSub.isUnsubscribed()) {
            mGetAroundSub.unsubscribe();
        }
    }

    /**
     * Polls nearby special cars around the given centre at once and then every 15 seconds, posting
     * each list as a type-114 map event. Any earlier poll is stopped first, so only one runs. A
     * failed request ends the poll until getAround is called again. The carType preference is only
     * logged.
     */
    @Override
    public void getAround(double centerLng, double centerLat) {
        unSubAround();
        Integer carTypeFilter = mSP.getInt("carType", 0);
        KLog.e("车型", carTypeFilter);
        mGetAroundSub = Observable.interval(0, 15, TimeUnit.SECONDS)
                .flatMap((Long aLong) -> mAddressRepository.around(CarType.SPECIAL, centerLng, centerLat)
                        .subscribeOn(RxUtil.ioThread())
                        .flatMapIterable(aaroundEntities -> aaroundEntities)
                        .map(CarVO::createFrom)
                        .toList()
                )
                .compose(RxUtil.applySchedulers())
                .subscribe(vos -> {
                            EventBus.getDefault().post(new MapEvent(114, vos));
                        }, throwable -> {
                        }
                );

        mSubscriptions.add(mGetAroundSub);
    }

    @Override
    public boolean isLogin() {
        return mUserRepository.isLogin();
    }

    /**
     * Fetches special-car levels for the current ad code and passes them to showCarType as one
     * list; a failure shows the network error.
     */
    @Override
    public void listCarLevel(int orderType) {
        mSubscriptions.add(mOrderRepository.listCarLevel(CarType.SPECIAL, mHomeUIManager.getAdCode(), 0)
                .flatMapIterable(datas -> datas)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::showCarType,
                        error -> showNetworkError(error, R.string.network_error, mView)));
    }

    /**
     * Records the chosen car level, plans a driving route from the origin to the destination in
     * the UI manager, and prices it from the first returned path. Both addresses must already be
     * set there.
     */
    @Override
    public void route(String carUuid) {
        this.carUuid = carUuid;
        mHomeUIManager.setCarLevelUuid(carUuid);

        final AddressVO origin = mHomeUIManager.getOriginAddressVO();
        final AddressVO dest = mHomeUIManager.getDestAddressVO();
        // 0 means a ride now; a booking sends the stored booking time.
        final long departTime = mHomeUIManager.isBooking() ? mHomeUIManager.getBookingTime() : 0;

        final LatLonPoint from = new LatLonPoint(origin.getLat(), origin.getLng());
        final LatLonPoint to = new LatLonPoint(dest.getLat(), dest.getLng());

        mSubscriptions.add(mAMapManager.routeSearch(from, to)
                .map(driveRouteResult -> driveRouteResult.getPaths().get(0))
                .compose(RxUtil.applySchedulers())
                .subscribe((DrivePath path) -> {

                    // The distance arrives in metres and is rounded to one decimal of a kilometre:
                    // 12345 m gives 12.345, formatted as 12.3. The China locale keeps a dot as the
                    // decimal mark, so parseDouble can read the text back.
                    planTrip = Double.parseDouble(String.format(Locale.CHINA, "%.01f",
                            path.getDistance() / 1000F));
                    // The cast applies before the division, so whole seconds become whole minutes
                    // by truncation: 1530 s gives 25.
                    planTime = (int) path.getDuration() / 60;

                    valuation(departTime, carUuid);
                }, throwable -> showNetworkError(throwable, R.string.network_error, mView)));
    }

    /**
     * Prices a trip from planTrip and planTime, which route must have set, and shows the estimate
     * through parseData. A trip outside the limits stops the loading state and shows a message
     * naming the limit, and no request is sent.
     */
    @Override
    public void valuation(long departTime, String carUuid) {
        // With a minimum of 3.7, a 3.5 km trip passes because the check compares against 3; with a
        // maximum of 100, a 100.1 km trip is refused.
        if (mLimitVO != null) {
            // The maximum is compared in full, while the minimum is cut to whole kilometres before
            // comparing. When no limit has loaded yet, no range check is done.
            if (planTrip > mLimitVO.getMaxDistance().doubleValue()) {
                mView.valuationLoading(false);
                mView.valuationFailed("很抱歉，暂不支持大于" + mLimitVO.getMaxDistance() + "公里的行程");
                return;
            } else if (planTrip < mLimitVO.getMinDistance().intValue()) {
                mView.valuationLoading(false);
                mView.valuationFailed("很抱歉，暂不支持小于" + mLimitVO.getMinDistance() + "公里的行程");
                return;
            }
        }

        // Kept as the last priced level so that tab changes can re-price it.
        this.carUuid = carUuid;

        HashMap<String, Object> map = new HashMap<>();

        map.put("planTrip", planTrip);
        map.put("planTime", planTime);
        map.put("departTime", departTime);
        map.put("levelUuid", carUuid);
        map.put("adCode", mHomeUIManager.getAdCode());
        // Order type 8 is sent only on the transfer tab; other tabs send no order type.
        if (mHomeUIManager.getCurTabType() == TabType.TRANSFER) {
            map.put("orderType", 8);
        }
        mSubscriptions.add(mOrderRepository.valuation(CarType.SPECIAL, map)
                .map(CostVO::createFrom)
                .compose(RxUtil.applySchedulers())

                .doOnSubscribe(() -> mView.valuationLoading(true))
                .doAfterTerminate(() -> mView.valuationLoading(false))
                .subscribe(this::parseData, error -> {
                    // A failed estimate clears the pricing id. Error code 20001 shows the server's
                    // own message; any other failure shows the generic estimate-failed text.
                    levelUuid = null;
                    if (error instanceof RequestError) {
                        RequestError re = (RequestError) error;
                        if (re.getErrCode() == 20001) {
                            mView.valuationFailed(error.getMessage());
                        } else {
                            mView.valuationFailed(mView.getMsg(R.string.estimates_of_failure));
                        }
                    } else {
                        mView.valuationFailed(mView.getMsg(R.string.estimates_of_failure));
                    }
                }));
    }

    /**
     * Creates a special-car order from the UI manager's addresses, booking state and passenger,
     * together with the trip and fare values that the last valuation left in the plan fields.
     */
    @Override
    public void saveOrder() {
        String carLevelUuid;
        Integer carLevel = mSP.getInt("carLevelUuid");
        // The level id sent is one of two fixed ids, chosen by whether the stored carLevelUuid
        // preference is 0.
        if (carLevel == 0) {
            carLevelUuid = "23df30f81cb342909e3dd6a25c9f1a50";
        } else {
            carLevelUuid = "12ecf92dbd1d46bf86de9cc52b1aa01c";
        }

        // Passenger name and mobile are null when no passenger is set, the depart time is 0 unless
        // booking, order type 8 is sent only for transfer, and the last known fix is sent as
        // longitude and latitude, or as zeros when there is none.
        SaveOrderParam param = SaveOrderParam.createFrom(
                mHomeUIManager.getOriginAddressVO().toEntity(),
                mHomeUIManager.getDestAddressVO().toEntity(),
                mHomeUIManager.isBooking(),
                carLevelUuid,
                mHomeUIManager.isBooking() ? mHomeUIManager.getBookingTime() : 0,
                mHomeUIManager.getSureCharge(),
                mHomeUIManager.getWords(),
                mHomeUIManager.getPassengerVO() == null ? null : mHomeUIManager.getPassengerVO().getName(),
                mHomeUIManager.getPassengerVO() == null ? null : mHomeUIManager.getPassengerVO().getMobile(),
                levelUuid,
                planTrip,
                planFare,
                mHomeUIManager.getAdCode(),
                planTime,
                mAMapManager.getLastLocation() == null ? 0 : mAMapManager.getLastLocation().getLongitude(),
                mAMapManager.getLastLocation() == null ? 0 : mAMapManager.getLastLocation().getLatitude(),
                planTripFare, planCouponFare,
                mHomeUIManager.getCurTabType() == TabType.TRANSFER ? 8 : null);

        KLog.e("===========创建订单参数==========" + param.toString());
        mOrderRepository.createSepcialOrder(param)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe((OrderEntity entity) -> {
                    // If a reply is still pending, the waiting view opens for the new id; any
                    // other status stores that id and opens the detail view.
                    if (OrderStatsUtil.isWaitingReplyStats(entity.getSubStatus())) {
                        mHomeUIManager.intoWaitingView(entity.getUuid());
                    } else {
                        mHomeUIManager.setCurrentOrderId(entity.getUuid());
                        mHomeUIManager.intoDetailView();
                    }
                }, throwable -> {
                    if (throwable instanceof RequestError) {

                        RequestError error = (RequestError) throwable;
                        // Error 20002 shows the server message in a confirm dialog on the
                        // fragment's activity, which needs the view to be a SpecialHomeFragment;
                        // other failures show the network error.
                        if (error.getErrCode() == 20002) {
                            new ConfirmDialog(((SpecialHomeFragment) mView).getActivity(), null, throwable.getMessage(), "好的")
                                    .setConfirmClickListener(dialog -> {
                                        dialog.dismissWithAnimation();
                                    }).show();
                        } else {
                            showNetworkError(throwable, R.string.network_error, mView);
                        }
                    } else {
                        showNetworkError(throwable, R.string.network_error, mView);
                    }
                });
    }

    /**
     * Creates an order through the same endpoint with the taxi flag set, using the taxi factory,
     * which takes no destination, together with fixed level ids and the plan values as they stand.
     * levelUuid is replaced by a fixed id before the parameters are built.
     */
    @Override
    public void txSaveOrder() {
        levelUuid = "1565675b4eba4a5f2d889541b5c03e3d";
        SaveOrderParam param = SaveOrderParam.createFromTaxi(
                mHomeUIManager.getOriginAddressVO().toEntity(),
                mHomeUIManager.isBooking(),
                "23df30f81cb342909e3dd6a25c9f1a50",
                mHomeUIManager.isBooking() ? mHomeUIManager.getBookingTime() : 0,
                mHomeUIManager.getSureCharge(),
                mHomeUIManager.getWords(),
                mHomeUIManager.getPassengerVO() == null ? null : mHomeUIManager.getPassengerVO().getName(),
                mHomeUIManager.getPassengerVO() == null ? null : mHomeUIManager.getPassengerVO().getMobile(),
                levelUuid,
                planTrip,
                planFare,
                mHomeUIManager.getAdCode(),
                planTime,
                mAMapManager.getLastLocation() == null ? 0 : mAMapManager.getLastLocation().getLongitude(),
                mAMapManager.getLastLocation() == null ? 0 : mAMapManager.getLastLocation().getLatitude(),
                planTripFare, planCouponFare,
                mHomeUIManager.getCurTabType() == TabType.TRANSFER ? 8 : null);

        KLog.e("===========创建订单参数==========" + JSON.toJSONString(param));
        // The flag is set after the log line, so the logged JSON does not include it.
        param.setTaxi(true);
        mOrderRepository.createSepcialOrder(param)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe((OrderEntity entity) -> {
                    if (OrderStatsUtil.isWaitingReplyStats(entity.getSubStatus())) {
                        mHomeUIManager.intoWaitingView(entity.getUuid());
                    } else {
                        mHomeUIManager.setCurrentOrderId(entity.getUuid());
                        mHomeUIManager.intoDetailView();
                    }
                }, throwable -> {
                    if (throwable instanceof RequestError) {

                        RequestError error = (RequestError) throwable;
                        if (error.getErrCode() == 20002) {
                            new ConfirmDialog(((SpecialHomeFragment) mView).getActivity(), null, throwable.getMessage(), "好的")
                                    .setConfirmClickListener(dialog -> {
                                        dialog.dismissWithAnimation();
                                    }).show();
                        } else {
                            showNetworkError(throwable, R.string.network_error, mView);
                        }
                    } else {
                        showNetworkError(throwable, R.string.network_error, mView);
                    }
                });
    }

    /**
     * Records the car level and asks the repository for its type-time list in the current ad code,
     * passing the result to showTypeTime; an error goes to valuationFailed with its raw message.
     */
    @Override
    public void listTypeTime(String carUuid) {
        this.carUuid = carUuid;
        mSubscriptions.add(mOrderRepository.listTypeTime(CarType.SPECIAL, mHomeUIManager.getAdCode(), carUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::showTypeTime
                , throwable -> mView.valuationFailed(throwable.getMessage())));
    }

    /**
     * Prices a fare rule and keeps its id for createRentalOrder; success and failure are handled
     * as in valuation, with code 20001 showing the server text.
     */
    @Override
    public void valuateRental(String fareRuleUuid) {
        mFareRuleUuid = fareRuleUuid;
        mSubscriptions.add(mOrderRepository.valuateRental(CarType.SPECIAL, fareRuleUuid)
                .map(CostVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.valuationLoading(true))
                .doAfterTerminate(() -> mView.valuationLoading(false))
                .subscribe(this::parseData, error -> {
                    levelUuid = null;
                    if (error instanceof RequestError) {
                        RequestError re = (RequestError) error;
                        if (re.getErrCode() == 20001) {
                            mView.valuationFailed(error.getMessage());
                        } else {
                            mView.valuationFailed(mView.getMsg(R.string.estimates_of_failure));
                        }
                    } else {
                        mView.valuationFailed(mView.getMsg(R.string.estimates_of_failure));
                    }
                }));
    }

    /**
     * Creates a rental order that always carries the booking time, the fare rule from
     * valuateRental and no destination; the error handling matches saveOrder.
     */
    @Override
    public void createRentalOrder() {
        SaveOrderParam param = SaveOrderParam.createRental(
                mHomeUIManager.getOriginAddressVO().toEntity(),
                mHomeUIManager.getBookingTime(),
                mHomeUIManager.getWords(),
                mHomeUIManager.getPassengerVO() == null ? null : mHomeUIManager.getPassengerVO().getName(),
                mHomeUIManager.getPassengerVO() == null ? null : mHomeUIManager.getPassengerVO().getMobile(),
                mFareRuleUuid,
                mHomeUIManager.getAdCode(),
                mAMapManager.getLastLocation() == null ? 0 : mAMapManager.getLastLocation().getLongitude(),
                mAMapManager.getLastLocation() == null ? 0 : mAMapManager.getLastLocation().getLatitude());
        mOrderRepository.createRentalOrder(param)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe((OrderEntity entity) -> {
                    // A type-305 map event is posted on success before moving to the waiting or
                    // detail view.
                    EventBus.getDefault().post(new MapEvent(305));
                    if (OrderStatsUtil.isWaitingReplyStats(entity.getSubStatus())) {
                        mHomeUIManager.intoWaitingView(entity.getUuid());
                    } else {
                        mHomeUIManager.setCurrentOrderId(entity.getUuid());
                        mHomeUIManager.intoDetailView();
                    }
                }, throwable -> {
                    if (throwable instanceof RequestError) {

                        RequestError error = (RequestError) throwable;
                        if (error.getErrCode() == 20002) {
                            new ConfirmDialog(((SpecialHomeFragment) mView).getActivity(), null, throwable.getMessage(), "好的")
                                    .setConfirmClickListener(dialog -> {
                                        dialog.dismissWithAnimation();
                                    }).show();
                        } else {
                            showNetworkError(throwable, R.string.network_error, mView);
                        }
                    } else {
                        showNetworkError(throwable, R.string.network_error, mView);
                    }
                });
    }

    /**
     * Shared by valuation and valuateRental; the fare fields it fills are the ones saveOrder and
     * txSaveOrder send, and the view receives the paid amount, the coupon amount and the
     * difference.
     */
    final void parseData(CostVO costVO) {
        mCostVO = costVO;
        planFare = mCostVO.getActPaid();//实际支付
        levelUuid = mCostVO.getCarModelsLevelUuid();//计价唯一标识
        planTripFare = mCostVO.getTotalFare();//计价原价
        planCouponFare = mCostVO.getCouponMoney();//优惠额度

        mView.valuationSuccess(planFare, planCouponFare, mCostVO.getDifferFare());
    }

    @Override
    public TabType currentTab() {
        return mHomeUIManager.getCurTabType();
    }

    /**
     * Handles only type 1001, and only on the home view: the given point is reverse geocoded and
     * accepted when its city name matches an open city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        switch (event.type) {
            case 1001:
                if (mHomeUIManager.getCurrentViewType() == MainViewType.HOME) {
                    //需要解析地址，设置原地址
                    mSubscriptions.add(mAMapManager.geocodeSearch((LatLng) event.obj1)
                            .filter(addressEntity -> {
                                // Matching is by exact city name; first() then turns a stream with
                                // no match into a NoSuchElementException, which the error handler
                                // below reads as a closed city.
                                for (int i = 0; i < mCityList.size(); i++) {
                                    if (addressEntity.getCity().equals(mCityList.get(i).getName())) {
                                        return true;
                                    }
                                }
                                return false;
                            })
                            .first()
                            .doOnNext(mAddressRepository::setOriginAddress)
                            .doOnError(throwable -> {
                                // Any error, a closed city included, clears the stored origin
                                // before the view is updated.
                                mAddressRepository.setOriginAddress(null);
                            })
                            .map(v -> AddressVO.createFrom(
                                    v.getTitle(),
                                    v.getAddress(),
                                    v.getLatitude(),
                                    v.getLongitude(),
                                    v.getCity(),
                                    false,
                                    v.getCityCode()))

                            .compose(RxUtil.applySchedulers())
                            .subscribe(
                                    vo -> {
                                        // The ad code is compared before it is overwritten, so on
                                        // the rental tab car levels reload only when the city
                                        // changed.
                                        if (mHomeUIManager.getCurTabType() == TabType.RENT && !vo.getAdCode().equals(mHomeUIManager.getAdCode())) {
                                            listCarLevel(tabId);
                                        }
                                        mView.setOriginAddress(vo);
                                        mHomeUIManager.setAdCode(vo.getAdCode());
                                        mHomeUIManager.setOriginAddressVO(vo);
                                        // Type 200 follows a resolved origin, 201 a city outside
                                        // the list, and 202 any other failure.
                                        EventBus.getDefault().post(new MapEvent(200));
                                    },
                                    throwable -> {
                                        // On failure the ad code is cleared, so pricing and
                                        // car-level calls have no city until a new point resolves.
                                        mHomeUIManager.setAdCode(null);
                                        if (mHomeUIManager.getCurTabType() == TabType.RENT) {
                                            mView.valuationFailed("暂无套餐");
                                        }
                                        // RxJava's first() on an empty stream fails with this
                                        // message, which marks the point as lying outside the open
                                        // cities.
                                        if ("Sequence contains no elements".equals(throwable.getMessage())) {
                                            mView.setCityClosed();
                                            EventBus.getDefault().post(new MapEvent(201));
                                        } else {
                                            mView.setOriginAddress(null);
                                            EventBus.getDefault().post(new MapEvent(202));
                                        }
                                    }));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Order pushes from the socket. Type 101 opens the detail view when waiting and is only logged
     * otherwise; for 101 and 103, if the view is waiting and the second string is non-empty, a
     * dialog built from the event's two strings appears, and confirming it returns home.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        switch (event.type) {
            case 101:
                if (mHomeUIManager.getCurrentViewType() == MainViewType.WAITING) {
                    mHomeUIManager.intoDetailView();
                } else {
                    KLog.e("SpecialHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
                }
                if (mHomeUIManager.getCurrentViewType() == MainViewType.WAITING && !TextUtils.isEmpty((String) event.obj2)) {
                    // The view is cast to Fragment for its context and button text, so it must be
                    // one.
                    new ConfirmDialog(((Fragment) mView).getContext(), (String) event.obj1,
                            (String) event.obj2,
                            ((Fragment) mView).getString(R.string.confirm))
                            .setConfirmClickListener(dialog -> {
                                dialog.dismissWithAnimation();
                                mHomeUIManager.backShowHomeView();
                            }).show();
                }
                break;
            case 103:
                if (mHomeUIManager.getCurrentViewType() == MainViewType.WAITING && !TextUtils.isEmpty((String) event.obj2)) {
                    new ConfirmDialog(((Fragment) mView).getContext(), (String) event.obj1,
                            (String) event.obj2,
                            ((Fragment) mView).getString(R.string.confirm))
                            .setConfirmClickListener(dialog -> {
                                dialog.dismissWithAnimation();
                                mHomeUIManager.backShowHomeView();
                            }).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Follows view changes made through the UI manager: types 3, 5 and 100 (home, waiting,
     * details) first reset the trip through setFactor; 4 shows confirm, 8 asks to cancel, and 10
     * restarts the waiting countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(HomeUIEvent event) {
        switch (event.type) {
            case 3:
                setFactor();
                mView.showViewType(MainViewType.HOME);
                break;
            case 4:
                mView.showViewType(MainViewType.CONFIRM);
                break;
            case 5:
                setFactor();
                mView.showViewType(MainViewType.WAITING);

                break;
            case 100:
                setFactor();
                mView.intoDetailsView((String) event.obj1);
                break;
            case 8:
                mView.showCancelOrderDialog();
                break;
            case 10:
                refreshWaitingCoolingTime();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the planned trip and the passenger in both the user repository and the UI manager,
     * resets the view and hides the loading view; fares and levelUuid keep their values until the
     * next valuation.
     */
    private void setFactor() {
        planTime = 0;
        planTrip = 0;
        mView.resetView();
        mUserRepository.setPassenger(null);
        mHomeUIManager.setPassengerVO(null);
        mView.hideLoadingView();
    }
}
