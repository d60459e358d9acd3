/*
 * Loads orders page by page from OrderRepository and hands each page to the view after
 * RouteVO.createFrom converts it. curPage holds the next page for loadMore. Errors go to
 * showNetworkError with the network_error message.
 */
package com.solvoza.passenger.module.route;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.module.vo.RouteVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class RoutePresenter extends BasePresenter implements RouteContract.Presenter {

    private RouteContract.View mView;

    private int curPage = 1;

    private OrderRepository orderRepository;

    @Inject
    public RoutePresenter(RouteContract.View view, OrderRepository orderRepository) {
        mView = view;
        this.orderRepository = orderRepository;

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void refresh() {
        // Page 1 is fetched whatever curPage holds. doAfterTerminate also runs on error, so even a
        // failed refresh leaves curPage at 2.
        mSubscriptions.add(
                orderRepository.getList(1)
                        .compose(RxUtil.applySchedulers())
                        .doAfterTerminate(() -> curPage = 2)
                        .subscribe(vo -> mView.setList(RouteVO.createFrom(vo)),
                                ex -> showNetworkError(ex, R.string.network_error, mView))
        );
    }

    @Override
    public void loadMore() {
        // curPage grows only when a page arrives. After a refresh, loadMore asks for page 2 and
        // sets curPage to 3, while a failed request leaves it at 2 for the next attempt.
        mSubscriptions.add(
                orderRepository.getList(curPage)
                        .compose(RxUtil.applySchedulers())
                        .doOnNext(vo -> curPage++)
                        .subscribe(vo -> mView.appendList(RouteVO.createFrom(vo)),
                                ex -> showNetworkError(ex, R.string.network_error, mView))
        );
    }
}
