/*
 * Loads the list of order-cancellation reasons for the screen and sends the cancel request for an
 * order, reporting progress and results back to the view. Both requests follow the same shape: the
 * repository call runs through RxUtil.applySchedulers, the view's loading indicator is shown on
 * subscribe and hidden after completion or error, and errors go to the shared showNetworkError
 * handler. Each subscription is added to mSubscriptions from BasePresenter, so the base
 * unsubscribe can release it.
 */
package com.solvoza.passenger.module.cancelorderreason;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.module.vo.TagVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class CancelOrderReasonPresenter extends BasePresenter implements CancelOrderReasonContract.Presenter{

    private CancelOrderReasonContract.View mView;
    private final OrderRepository mOrderRepository;
    private final TagRepository mTagRepository;

    @Inject
    public CancelOrderReasonPresenter(CancelOrderReasonContract.View view, OrderRepository orderRepository, TagRepository tagRepository) {
        mView = view;
        mOrderRepository = orderRepository;
        mTagRepository = tagRepository;
    }

    @Override
    public void subscribe() {
        // Reasons are requested only while mFirstSubscribe is set. The emitted list is flattened,
        // each entity is converted with TagVO.createFrom, and the results are collected back into
        // one list, so setCancelMsg receives a single list in the original order.
        if (mFirstSubscribe) {
            //订单取消理由
            mSubscriptions.add(mTagRepository.getCancelMsg()
                    .flatMapIterable(list -> list)
                    .map(entity -> TagVO.createFrom(entity))
                    .toList()
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> mView.showLoadingView(true))
                    .doAfterTerminate(() -> mView.hideLoadingView())
                    .subscribe(cancelMsg -> mView.setCancelMsg(cancelMsg),
                            ex -> showNetworkError(ex, R.string.network_error, mView)));
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void cancelOrder(String orderId, String remarks) {
        mSubscriptions.add(mOrderRepository
                .cancelConfirmOrder(orderId, remarks)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(s -> {
                    mView.toast(R.string.order_cancel_success);
                    mView.finish();
                }, ex -> showNetworkError(ex, R.string.network_error, mView)));
    }
}
