/*
 * Loads the fare breakdown for an order from OrderRepository and hands it to the view as a CostVO.
 * getCostDetail runs the request on the schedulers from RxUtil. It shows a loading view while the
 * request runs and hides it when the request ends, whether it succeeds or fails.
 */
package com.solvoza.passenger.module.costdetail;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.module.vo.CostVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class CostDetailPresenter extends BasePresenter implements CostDetailContract.Presenter{

    private CostDetailContract.View mView;

    private OrderRepository mOrderRepository;

    @Inject
    public CostDetailPresenter(CostDetailContract.View view, OrderRepository orderRepository) {
        mView = view;
        mOrderRepository = orderRepository;
    }

    /**
     * Nothing is started on resume; the only request is issued by getCostDetail.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void getCostDetail(String orderUuid, String couponUuid) {
        // The subscription goes into mSubscriptions from BasePresenter. Errors are reported
        // through showNetworkError with the network_error text instead of reaching setCostItems.
        mSubscriptions.add(
                mOrderRepository.getFareItems(orderUuid, couponUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(()-> mView.showLoadingView(false))
                .doAfterTerminate(()-> mView.hideLoadingView())
                .subscribe(costEntity -> {
                    mView.setCostItems(CostVO.createFrom(costEntity));
                },
                ex -> {
                    showNetworkError(ex, R.string.network_error, mView);
                })
        );
    }


}
