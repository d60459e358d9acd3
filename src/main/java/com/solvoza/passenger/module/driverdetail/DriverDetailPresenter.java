/*
 * Loads a driver's profile and paged evaluation list and pushes them to the view.
 * currentDriverUuid must store the driver id before subscribe runs. On the first subscription,
 * subscribe starts two independent requests: one for driver info and one for page 1 of
 * evaluations. nowPage is shared between that first load and loadMore: it becomes 2 once the first
 * page request ends, and loadMore asks for nowPage and then advances it. Every request is tracked
 * in the inherited mSubscriptions.
 */
package com.solvoza.passenger.module.driverdetail;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.module.vo.DriverDetailVO;
import com.solvoza.passenger.module.vo.OrderEvaluationVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class DriverDetailPresenter extends BasePresenter implements DriverDetailContract.Presenter {

    private DriverDetailContract.View mView;
    private final OrderRepository mOrderRepository;
    /**
     * Next 1-based evaluation page to request; only the first load and loadMore change it.
     */
    private int nowPage = 1 ;
    private String mDriverUuid;

    @Inject
    public DriverDetailPresenter(
            DriverDetailContract.View view, OrderRepository orderRepository) {
        mView = view;
        mOrderRepository = orderRepository;
    }

    @Override
    public void subscribe() {

        // Runs only on the first subscription; if currentDriverUuid was not called earlier, both
        // requests receive a null id.
        if (mFirstSubscribe) {
            //获取司机信息
            mSubscriptions.add(
                    mOrderRepository.getDriverInfo(mDriverUuid)
                            .map(DriverDetailVO::createFrom)
                            .compose(RxUtil.applySchedulers())
                            .subscribe(data -> {
                                                    // The user info and the evaluation counts both come
                                                    // from one DriverDetailVO mapped from the same
                                                    // response.
                                                    mView.setDriverInfo(data.getUserInfo());
                                                    mView.setTag(data.getEvaluateCount());
                                                },
                            throwable -> showNetworkError(throwable, R.string.network_error, mView)
                    ));

            //获取评论列表
            mSubscriptions.add(
                    mOrderRepository.driEvaluateList(mDriverUuid,nowPage)
                            .flatMapIterable(data -> data)
                            .map(OrderEvaluationVO::createFrom)
                            .toList()
                            .compose(RxUtil.applySchedulers())
                            .doAfterTerminate(()-> nowPage = 2)
                            .subscribe(data -> mView.setList(data),
                                    throwable -> showNetworkError(throwable,R.string.network_error,mView)));
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    /**
     * 司机id
     * @param driverUuid
     */
    @Override
    public void currentDriverUuid(String driverUuid){
        // Stores the id used by every later request; nothing is reloaded here.
        this.mDriverUuid = driverUuid;
    }

    /**
     * doOnNext fires only on success, so a failed request leaves nowPage unchanged and the next
     * call asks for the same page again.
     */
    @Override
    public void loadMore() {

        // Asks for page nowPage and appends the result. nowPage++ runs once the page arrives, so
        // after page 2 loads successfully, the next call requests page 3.
        mSubscriptions.add(
                mOrderRepository.driEvaluateList(mDriverUuid,nowPage)
                        .flatMapIterable(data -> data)
                        .map(OrderEvaluationVO::createFrom)
                        .toList()
                        .compose(RxUtil.applySchedulers())
                        .doOnNext(data -> nowPage++)
                        .subscribe(data -> mView.appendList(data),
                                throwable -> showNetworkError(throwable,R.string.network_error,mView)));
    }
}
