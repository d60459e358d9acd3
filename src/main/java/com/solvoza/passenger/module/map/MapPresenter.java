/*
 * Drives the map screen. On subscribe it restores the last camera center, or a default one, and
 * starts loading the car image for the current car type. It also loads the user's avatar, where
 * missing user info is handled like a failed load and shows the logged-out state through noLogin.
 * It then registers on the default EventBus, and from then on posted map and home-UI events are
 * turned into view calls, with camera and location events also saving the position in
 * AddressRepository. The car image lives in AMapManager and getCar fetches only while it is null.
 * unsubscribe must pair with subscribe to stop location and leave the bus.
 */
package com.solvoza.passenger.module.map;

import android.graphics.Bitmap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.config.AppConfig;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.passenger.event.HomeUIEvent;
import com.solvoza.passenger.event.MapEvent;
import com.solvoza.passenger.module.vo.CarVO;
import com.solvoza.passenger.module.vo.DriverCarVO;
import com.solvoza.passenger.module.vo.LocationVO;
import com.solvoza.utils.RxUtil;
import com.socks.library.KLog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class MapPresenter extends BasePresenter implements MapContract.Presenter {
    private final MapContract.View mView;

    private final AddressRepository mAddressRepository;
    private final UserRepository    mUserRepository;
    private final TagRepository     mTagRepository;

    private final HomeUIManager     mHomeUIManager;
    private final AMapManager       mAMapManager;

    @Inject
    public MapPresenter(MapContract.View view, AddressRepository addressRepository, UserRepository userRepository, TagRepository tagRepository, HomeUIManager homeUIManager, AMapManager aMapManager) {
        mView = view;
        mAddressRepository = addressRepository;
        mUserRepository = userRepository;
        mTagRepository = tagRepository;
        mHomeUIManager = homeUIManager;
        mAMapManager = aMapManager;
    }

    @Override
    public void subscribe() {
        // Only the first subscribe moves the camera; an empty repository result is turned into an
        // error so that a missing center and a read failure both fall back to
        // AppConfig.DEFAULT_LATLNG.
        if (mFirstSubscribe) {
            // 获取 Camera 的中心点坐标
            mSubscriptions.add(mAddressRepository.getLastCameraCenter()
                    .compose(RxUtil.applySchedulers())
                    .switchIfEmpty(Observable.error(new Throwable("No last camera center")))
                    .subscribe(
                            latLng -> mView.showCameraCenter(latLng, true),
                            throwable -> mView.showCameraCenter(AppConfig.DEFAULT_LATLNG, true)
                    )
            );
        }

        // 获取车辆图片
        getCar(CarType.getType(mHomeUIManager.getCurCarType()));

        // 获取用户信息用以设置头像
        mSubscriptions.add(mUserRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .switchIfEmpty(Observable.error(new Throwable("No user information")))
                .subscribe(
                        passengerEntity -> mView.showHead(passengerEntity.getFace()),
                        throwable -> mView.noLogin()
                )
        );

        // Registered after the initial loads are started; until this runs none of the @Subscribe
        // handlers below receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        // Parent cleanup runs first, then location is stopped, then the bus registration is
        // dropped so no later event reaches the view.
        super.unsubscribe();

        // 一旦不再订阅 MapPresenter 立刻删除定位任务
        mAMapManager.finishLocateClient();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Handlers run on the main thread so each branch can call the view directly; every case
        // casts obj1/obj2 to the type fixed by its code, a payload of another type throws
        // ClassCastException, and codes with no case are ignored.
        switch (event.type) {
            case 101: {
                LatLng latLng = (LatLng) event.obj1;

                // Saved before display so the next first subscribe restores this point.
                mAddressRepository.setLastCameraCenter(latLng);

                mView.showCameraCenter(latLng, true);
                break;
            }
            case 102: {
                // Both payloads are unboxed, so a null obj1 or obj2 throws NullPointerException
                // here.
                mView.showSuitableMap((Integer) event.obj1, (Integer) event.obj2);
                break;
            }
            case 103: {
                LocationVO vo = (LocationVO) event.obj1;
                // obj2 is optional: absent gives upTimer false, Boolean.TRUE gives true.
                boolean upTimer = event.obj2 != null && (boolean) event.obj2;
                mView.addMarker(vo, upTimer);
                break;
            }
            case 104: {
                LocationVO.LocationVOType type = (LocationVO.LocationVOType) event.obj1;
                mView.removeMarker(type);
                break;
            }
            case 105: {
                // The cast unboxes, so obj1 must be non-null.
                mView.showCameraNail((boolean) event.obj1);
                break;
            }
            case 106: {
                AMapLocation aMapLocation = ((AMapLocation) event.obj1);
                // A null location skips saving the center but is still passed on, so showLocation
                // receives null in that case.
                if (aMapLocation != null) {
                    mAddressRepository.setLastCameraCenter(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                }
                mView.showLocation(aMapLocation);
                break;
            }
            case 110: {
                DriverCarVO vo = (DriverCarVO) event.obj1;
                mView.updateOngoingDriverPosition(vo);
                break;
            }
            case 111: {
                CarVO vo = (CarVO) event.obj1;
                mView.addCar(vo);
                break;
            }
            case 112: {
                CarVO vo = (CarVO) event.obj1;
                mView.moveCar(vo);
                break;
            }
            case 113: {
                String deviceNum = (String) event.obj1;
                mView.removeCar(deviceNum);
                break;
            }
            case 114: {
                List<CarVO> list = (List<CarVO>) event.obj1;
                // A null list is dropped; an empty list is still forwarded.
                if (list != null) {
                    mView.moveAllCars(list);
                }
                break;
            }
            case 115: {
                mView.removeAllCars();
                break;
            }
            case 200: {
                mView.nailOpen();
                break;
            }
            case 201: {
                mView.nailClosed();
                break;
            }
            case 202: {
                mView.nailFailed();
                break;
            }
            case 300: {
                LocationVO start = (LocationVO) event.obj1;
                LocationVO end = (LocationVO) event.obj2;
                mView.showPlanningRoute(start, end);
                break;
            }
            case 301: {
                mView.removePlanningRoute();
                break;
            }
            case 302: {
                LocationVO start = (LocationVO) event.obj1;
                LocationVO end = (LocationVO) event.obj2;
                mView.showNavigationRoute(start, end);
                break;
            }
            case 303: {
                mView.removeNavigationRoute();
                break;
            }
            case 304: {
                LocationVO start = (LocationVO) event.obj1;
                LocationVO end = (LocationVO) event.obj2;
                mView.showOriginAndDest(start, end);
                break;
            }
            case 305: {
                mView.suitableCommon();
                break;
            }
            case 306: {
                mView.suitableRent();
                break;
            }
            // Makes the same view call as code 303.
            case 307: {
                mView.removeNavigationRoute();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(HomeUIEvent event) {
        switch (event.type) {
            case 2:
                // Clearing the cache first is needed because getCar fetches only while the image
                // is null; without it a car-type change would keep the old image.
                setCarImage(null);
                getCar(CarType.getType((CarType) event.obj1));
                break;
        }
    }

    @Override
    public void onCameraCenterChanged(LatLng latLng) {
        // onMapEvent has no case for 1001, so this presenter ignores its own post and only other
        // subscribers act on it.
        EventBus.getDefault().post(new MapEvent(1001, latLng));
    }

    @Override
    public void routeSearch(LatLonPoint start, LatLonPoint destination) {
        // Failures are only logged; the view gets no call when the search fails.
        mSubscriptions.add(mAMapManager.routeSearch(start, destination)
                .compose(RxUtil.applySchedulers())
                .subscribe(
                        mView::routeShow,
                        KLog::e
                )
        );
    }

    @Override
    public void getCar(Integer type) {
        // Works as a cache check: when an image is already set nothing is requested; otherwise the
        // request carries the current ad code, the car type and the fixed value 6.
        if (mAMapManager.getCarImage() == null) {
            mSubscriptions.add(mTagRepository.getAds(mAMapManager.getAdCode(), type, 6)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(
                            mView::setCarImage,
                            throwable -> {
                                // Resetting to null keeps the cache empty so the next getCar call
                                // tries again.
                                setCarImage(null);
                                KLog.e(throwable);
                            }
                    )
            );
        }
    }

    @Override
    public void setCarImage(Bitmap bitmap) {
        // The image is held by AMapManager, not by this presenter.
        mAMapManager.setCarImage(bitmap);
    }

    @Override
    public Bitmap getCarImage() {
        return mAMapManager.getCarImage();
    }
}
