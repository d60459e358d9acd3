/*
 * Loads the passenger's coupons from the passenger repository, converts each entity into a
 * CouponVO and hands the finished list to the view. refresh always requests page 1 and replaces
 * the view's list. loadMore requests the page held in nowPage and appends to the list. The two
 * methods share nowPage, so a refresh resets paging for the loadMore calls after it. Each
 * request's subscription is added to mSubscriptions.
 */
package com.solvoza.passenger.module.coupon;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.module.vo.CouponVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class CouponPresenter extends BasePresenter implements CouponContract.Presenter {
    private PassengersRepository passengersRepository;
    private CouponContract.View mView;
    /**
     * Next page for loadMore to request; starts at 1 and becomes 2 after a refresh.
     */
    private int nowPage = 1;

    @Inject
    public CouponPresenter(CouponContract.View view, PassengersRepository passengersRepository) {
        mView = view;
        this.passengersRepository = passengersRepository;
    }

    @Override
    public void subscribe() {
        //do nothing
    }

    /**
     * Only delegates to BasePresenter.unsubscribe.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void refresh() {
        // toList gathers a whole page into one list, so the view gets a single setList call per
        // request; doAfterTerminate resets nowPage to 2 whether the request completes or fails.
        mSubscriptions.add(passengersRepository.couponList(1, null)
                .flatMapIterable(entities -> entities)
                .map(entity -> CouponVO.createFrom(entity))
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> nowPage = 2)
                .subscribe(vos -> mView.setList(vos),
                ex -> showNetworkError(ex, R.string.network_error, mView)));
    }

    @Override
    public void loadMore() {
        // Requests the current page and advances nowPage only when the request succeeds.
        mSubscriptions.add(passengersRepository.couponList(nowPage, null)
                .flatMapIterable(entities -> entities)
                .map(entity -> CouponVO.createFrom(entity))
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnNext(vos -> nowPage ++)
                .subscribe(vos -> mView.appendList(vos),
                ex -> showNetworkError(ex, R.string.network_error, mView)));
    }
}
