/*
 * Drives an address-picking screen: subscribe loads history addresses, the search city, a limit
 * config and, for logged-in users, the saved home and company addresses, and pushes each result
 * into the view. Later keyword searches go to the map manager, while an empty keyword falls back
 * to history. A picked address is stored in a way chosen by its AddressType. Every Rx subscription
 * is added to mSubscriptions inherited from BasePresenter, and setDefaultCity must run before
 * subscribe for its city to replace the repository lookup.
 */
package com.solvoza.passenger.module.selectaddress;

import android.text.TextUtils;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.config.AddressType;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.config.ConfigRepository;
import com.solvoza.passenger.data.entity.AddressEntity;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.module.vo.LimitVO;
import com.solvoza.utils.RxUtil;
import com.socks.library.KLog;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SelectAddressPresenter extends BasePresenter
        implements SelectAddressContract.Presenter {

    private final AMapManager mAMapManager;
    private final UserRepository mUserRepository;
    private final AddressRepository mAddressRepository;
    private final ConfigRepository mConfigRepository;

    private SelectAddressContract.View mView;

    /**
     * Set only through setDefaultCity; when non-empty, subscribe shows it instead of asking the
     * repository for the search city.
     */
    private String mDefaultCity;

    @Inject
    public SelectAddressPresenter(
            AMapManager aMapManager,
            UserRepository userRepository,
            AddressRepository addressRepository,
            ConfigRepository configRepository,
            SelectAddressContract.View view) {
        mAMapManager = aMapManager;
        mUserRepository = userRepository;
        mAddressRepository = addressRepository;
        mConfigRepository = configRepository;
        mView = view;
    }

    @Override
    public void subscribe() {
        // 初始状态，加载历史地址
        if (mFirstSubscribe) {
            // Passing a null keyword routes search to the stored history instead of the map
            // search.
            search(null, null);
        }

        // The city lookup's error handler ignores failures, so the view keeps whatever city it
        // already had.
        if (!TextUtils.isEmpty(mDefaultCity)) {
            mView.setCity(mDefaultCity, true);
        } else {
            mSubscriptions.add(mAddressRepository.getSearchCity()
                    .compose(RxUtil.applySchedulers())
                    .subscribe(
                            (city) -> mView.setCity(city, true),
                            (e) -> {}
                    )
            );
        }

        // Home and company addresses are requested only for logged-in users; otherwise those view
        // slots are left untouched.
        if (mUserRepository.isLogin()) {
            // switchIfEmpty turns a completion without any address into an error, so both "nothing
            // saved" and a failed load end in setHomeAddress(null); the company request below
            // works the same way.
            mSubscriptions.add(mAddressRepository.getHomeAddress()
                    .switchIfEmpty(Observable.error(new Throwable("data is null")))
                    .compose(RxUtil.applySchedulers())
                    .subscribe(
                            (addressEntity) ->
                                    mView.setHomeAddress(AddressVO.createFrom(addressEntity)),
                            (e) -> mView.setHomeAddress(null)
                    )
            );

            mSubscriptions.add(mAddressRepository.getCompanyAddress()
                    .switchIfEmpty(Observable.error(new Throwable("data is null")))
                    .compose(RxUtil.applySchedulers())
                    .subscribe(
                            (addressEntity) ->
                                    mView.setCompanyAddress(AddressVO.createFrom(addressEntity)),
                            (e) -> mView.setCompanyAddress(null)
                    )
            );
        }

        // A failure here is only logged, and setLimit is not called.
        mSubscriptions.add(mConfigRepository.getLimit(false)
                .compose(RxUtil.applySchedulers())
                .map(limitEntity -> LimitVO.createFrom(limitEntity))
                .subscribe(
                        limitVO -> mView.setLimit(limitVO),
                        throwable -> KLog.e(throwable)
                )
        );
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void selectAddress(AddressType addressType, AddressVO addressVO) {
        // Home and company choices are saved through an asynchronous repository call whose result
        // goes to setAddressSuccess, while the other types are stored at once and reported with
        // null. A null addressType makes the switch throw, and a null addressVO fails at toEntity.
        switch (addressType) {
            case HOME:
                mSubscriptions.add(mAddressRepository.setHomeAddress(addressVO.toEntity())
                        .compose(RxUtil.applySchedulers())
                        .subscribe(
                                result -> mView.setAddressSuccess(result),
                                (e) -> showNetworkError(e, R.string.network_error, mView)
                        )
                );
                break;

            case COMPANY:
                mSubscriptions.add(mAddressRepository.setCompanyAddress(addressVO.toEntity())
                        .compose(RxUtil.applySchedulers())
                        .subscribe(
                                result -> mView.setAddressSuccess(result),
                                (e) -> showNetworkError(e, R.string.network_error, mView)
                        )
                );
                break;

            // Plain ORIGIN and DESTINATION also append the address to history, which the NO_COMMON
            // variants skip.
            case ORIGIN:
                mAddressRepository.setOriginAddress(addressVO.toEntity());
                mAddressRepository.addHistoryAddress(addressVO.toEntity());
                mView.setAddressSuccess(null);
                break;

            case DESTINATION:
                mAddressRepository.setDestAddress(addressVO.toEntity());
                mAddressRepository.addHistoryAddress(addressVO.toEntity());
                mView.setAddressSuccess(null);
                break;

            case ORIGIN_NO_COMMON:
                mAddressRepository.setOriginAddress(addressVO.toEntity());
                mView.setAddressSuccess(null);
                break;

            case DEST_NO_COMMON:
                mAddressRepository.setDestAddress(addressVO.toEntity());
                mView.setAddressSuccess(null);
                break;
        }
    }

    @Override
    public void search(String keyword, String city) {
        Observable<List<AddressEntity>> addressObservable;
        // TextUtils.isEmpty treats both null and "" as empty, so search("", "x") still lists
        // history and ignores the city.
        if (!TextUtils.isEmpty(keyword)) {
            addressObservable = mAMapManager.search(keyword, city);
        } else {
            addressObservable = mAddressRepository.getHistoryAddress();
        }

        // Each entity is converted one by one and regathered with toList, which emits a single
        // list, an empty one if the source list is empty. The loading view is shown on subscribe,
        // and doAfterTerminate hides it after both success and error.
        mSubscriptions.add(addressObservable
                .flatMapIterable(list -> list)
                .map(entity -> AddressVO.createFrom(entity))
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(
                        list -> mView.showAddressList(list),
                        (e) -> showNetworkError(
                                e,
                                R.string.search_address_error,
                                mView
                        )
                )
        );
    }

    @Override
    public void setDefaultCity(String city) {
        // Read only by subscribe, so a city set afterwards takes effect on the next subscribe.
        mDefaultCity = city;
    }

    @Override
    public void clearCache() {
        mAddressRepository.clearCache();
    }
}
