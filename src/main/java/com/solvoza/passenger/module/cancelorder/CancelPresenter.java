/*
 * Drives the cancel screen through two OrderRepository calls, both for the order id set by
 * currentOrderId: fetching the cancel description when the view subscribes, and confirming the
 * cancel with the view's message. Each call shows the loading view when subscribed and hides it
 * once the call ends, on success or failure. Errors go to showNetworkError with the network_error
 * text.
 */
package com.solvoza.passenger.module.cancelorder;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.module.vo.CancelVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class CancelPresenter extends BasePresenter implements CancelContract.Presenter {

    private CancelContract.View mView;
    private OrderRepository mOrderRepository;
    private String mOrderId;

    @Inject
    public CancelPresenter(CancelContract.View view, OrderRepository orderRepository) {
        mView = view;
        mOrderRepository = orderRepository;
    }

    @Override
    public void subscribe() {
        // Gated on BasePresenter's mFirstSubscribe flag; when the flag is false, subscribe starts
        // no request here.
        if (mFirstSubscribe) {
            mSubscriptions.add(mOrderRepository.getCancelDesc(mOrderId)
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> {
                        mView.showLoadingView(true);
                    })
                    .doAfterTerminate(() -> mView.hideLoadingView())
                    .subscribe(entity -> {
                                mView.cancelDesc(CancelVO.createFrom(entity));

                            },
                            ex -> showNetworkError(ex, R.string.network_error, mView)));
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void currentOrderId(String orderId) {
        mOrderId = orderId;
    }

    @Override
    public void cancelOrder(String msg) {
        // mOrderId is whatever currentOrderId last set, or null if it was never called. On
        // success, the view shows the cancelled toast first and then closes.
        mSubscriptions.add(mOrderRepository.cancelConfirmOrder(mOrderId, msg)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(result -> {
                            mView.toast(R.string.order_cancel_success);
                            mView.finish();
                        },
                        ex -> showNetworkError(ex, R.string.network_error, mView)));
    }
}
