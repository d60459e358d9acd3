/*
 * Drives the home-screen controls, such as the car-type tabs, the notice, the ads, the view type
 * and the network-error tip, using the UI state held in HomeUIManager and ad data from
 * TagRepository. subscribe pushes the tabs and the notice only on the first subscription, and
 * pushes ads, the view type and the network tip on every subscription. It then registers on
 * EventBus, and unsubscribe removes that registration. A tab choice leaves through onCarType as a
 * type-2 HomeUIEvent and comes back through onUIEvent, which updates the view and the stored car
 * type and then reloads the notice and ads. Rx requests are added to the inherited mSubscriptions.
 */
package com.solvoza.passenger.module.home.controls;

import android.app.Activity;

import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.config.AppConfig;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.network.NetworkRepository;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.passenger.event.HomeUIEvent;
import com.solvoza.passenger.event.NetworkEvent;
import com.solvoza.passenger.module.home.MainViewType;
import com.solvoza.utils.RxUtil;
import com.solvoza.view.admanager.AdFixedVO;
import com.socks.library.KLog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeControlsPresenter extends BasePresenter implements HomeControlsContract.Presenter {

    private HomeControlsContract.View mView;
    private HomeUIManager mHomeUIManager;
    private UserRepository mUserRepository;
    private TagRepository mTagRepository;
    private NetworkRepository mNetworkRepository;

    @Inject
    public HomeControlsPresenter(HomeControlsContract.View view,
                                 HomeUIManager homeUIManager,
                                 UserRepository userRepository,
                                 TagRepository tagRepository,
                                 NetworkRepository networkRepository) {
        this.mView = view;
        this.mHomeUIManager = homeUIManager;
        this.mUserRepository = userRepository;
        this.mTagRepository = tagRepository;
        this.mNetworkRepository = networkRepository;
    }

    @Override
    public void subscribe() {

        // mFirstSubscribe is inherited; it keeps the tabs from being rebuilt and the notice from
        // being fetched again on later subscriptions.
        if (mFirstSubscribe) {
            mView.showTabs(AppConfig.sHomeTabCarTypes);
            mView.showDefaultTabType(AppConfig.sHomeDefTabCarType);
            getNotice();
        }
        getAds();
        mView.showViewType(mHomeUIManager.getCurrentViewType());
        mView.showNetworkErrorTip(!mNetworkRepository.isNetworkEnabled());

        // Calling subscribe twice without unsubscribe in between makes EventBus throw, because
        // this object would already be registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();

        EventBus.getDefault().unregister(this);
        mView.showViewType(mHomeUIManager.getCurrentViewType());
    }

    /**
     * MAIN mode delivers the event on the UI thread, whichever thread posted it, so the view calls
     * below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(HomeUIEvent event) {
        switch (event.type) {
            case 2: // car tab selected
                // A type-2 event whose obj1 is not a CarType throws ClassCastException here.
                mView.switchCarTab((CarType)event.obj1);
                // Stored before getNotice and getAds run, because both read the current car type
                // to build their requests.
                mHomeUIManager.setCurCarType((CarType)event.obj1);
                getNotice();
                getAds();
                break;
            case 3:
                mView.showViewType(MainViewType.HOME);
                break;
            case 4:
                mView.showViewType(MainViewType.CONFIRM);
                break;
            case 5:
                mView.showViewType(MainViewType.WAITING);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        switch (event.type) {
            case 1: // connectivity changed, obj1 tells whether the network is available
                // obj1 must be a non-null Boolean, or unboxing throws; for example true hides the
                // tip and false shows it.
                mView.showNetworkErrorTip(!((Boolean)event.obj1));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCarType(CarType carType) {
        // The tab is not switched here; the posted event returns through onUIEvent, which also
        // reaches every other HomeUIEvent subscriber.
        EventBus.getDefault().post(new HomeUIEvent(2, carType));
    }

    @Override
    public void onTopLeft(Activity activity) {
        mHomeUIManager.onTopLeft(activity);
    }

    @Override
    public boolean isLogin() {
        return mUserRepository.isLogin();
    }

    @Override
    public void getNotice() {
        // Runs only in the HOME view type; position 2 results are mapped one by one to AdFixedVO
        // and collected into a list, and an error is only logged, leaving the view unchanged.
        if (mHomeUIManager.getCurrentViewType() == MainViewType.HOME) {
            // ad position 2 holds the notices
            mSubscriptions.add(mTagRepository.getAds(mHomeUIManager.getAdCode(), CarType.getType(mHomeUIManager.getCurCarType()),
                    2).flatMapIterable(entities -> entities)
                    .map(adEntity -> AdFixedVO.createFrom(adEntity)).toList()
                    .compose(RxUtil.applySchedulers()).subscribe(adFixedVOS -> mView.showNotice(adFixedVOS), throwable -> KLog.e(throwable)));
        }
    }

    @Override
    public void getAds() {
        // ads are loaded only once per car type
        if (mHomeUIManager.getCurrentViewType() == MainViewType.HOME && mHomeUIManager.getAdMap().get(mHomeUIManager.getCurCarType()) == null) {
            // Position 1 is requested; the list goes to showAd as it is, and failures are only
            // logged.
            mSubscriptions.add(mTagRepository.getAds(mHomeUIManager.getAdCode(), CarType.getType(mHomeUIManager.getCurCarType()),
                    1).compose(RxUtil.applySchedulers())
                    .subscribe(mView::showAd, throwable -> KLog.e(throwable)));
            // The flag is set right after the request is issued, not when it succeeds, so a failed
            // load is not retried for that car type.
            mHomeUIManager.getAdMap().put(mHomeUIManager.getCurCarType(), true);
        }
    }

    @Override
    public boolean isHomeType() {
        return mHomeUIManager.getCurrentViewType() == MainViewType.HOME;
    }
}
