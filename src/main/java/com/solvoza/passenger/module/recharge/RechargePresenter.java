/*
 * Drives the recharge screen. subscribe() loads the top-up denominations for the area code from
 * the location manager, turns each entry into a MoneyVO, and hands the list to the view.
 * wechatRecharge and aliRecharge request payment data for a chosen uuid and pass the reply to the
 * view. Every request is added to the inherited mSubscriptions, and the mDenominationsPending flag
 * links one subscribe call to the next.
 */
package com.solvoza.passenger.module.recharge;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.module.vo.MoneyVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class RechargePresenter extends BasePresenter implements RechargeContract.Presenter {

    private final RechargeContract.View mView;

    private final PassengersRepository mPassengersRepository;

    private final AMapManager mAMapManager;

    /**
     * Set to true when a denominations request starts and cleared by either callback. It stays
     * true only when the request is disposed before success or error runs.
     */
    private boolean mDenominationsPending;

    @Inject
    public RechargePresenter(RechargeContract.View view, PassengersRepository passengersRepository,
                      AMapManager aMapManager) {

        mView = view;
        mPassengersRepository = passengersRepository;
        mAMapManager = aMapManager;
    }

    @Override
    public void subscribe() {

        // Denominations are fetched while mFirstSubscribe is set, or again when an earlier request
        // was cancelled before it finished, so later subscribe() calls keep the list already shown.
        if (mFirstSubscribe || mDenominationsPending) {
            mDenominationsPending = true;

            // flatMapIterable, then map, then toList converts each element and gathers them back
            // into one list. The view gets a single list per response, and an empty response gives
            // it an empty list.
            mSubscriptions.add(mPassengersRepository.getDenominations(mAMapManager.getAdCode())
                    .flatMapIterable(list -> list)
                    .map(MoneyVO::createFrom)
                    .toList()
                    .compose(RxUtil.applySchedulers())
                    .subscribe(list -> {
                                mDenominationsPending = false;
                                mView.setDenominations(list);
                            },
                            throwable -> {
                                // A failure also clears the flag, so a later subscribe() does not
                                // retry a failed load. Only a cancelled one is retried.
                                mDenominationsPending = false;
                                showNetworkError(throwable, R.string.network_error, mView);
                            }));
        }
    }

    @Override
    public void unsubscribe() {
        // Only the base behaviour runs. mDenominationsPending is left untouched, and this is what
        // lets the next subscribe() see an unfinished load.
        super.unsubscribe();
    }

    @Override
    public void wechatRecharge(String uuid) {

        // A success goes straight to skipWechat with the response. Only the failure path calls
        // closeLoading, before the network error is shown.
        mSubscriptions.add(mPassengersRepository.walletWxPay(uuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::skipWechat,
                        throwable -> {
                            mView.closeLoading();
                            showNetworkError(throwable, R.string.network_error, mView);
                        }));
    }

    @Override
    public void aliRecharge(String uuid) {

        // Same flow as the WeChat path: the reply goes to skipAliPay, and a failure closes loading
        // and then shows the error.
        mSubscriptions.add(mPassengersRepository.walletAliPay(uuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::skipAliPay,
                        throwable -> {
                            mView.closeLoading();
                            showNetworkError(throwable, R.string.network_error, mView);
                        }));
    }
}
