/*
 * Loads account records page by page from PassengersRepository, maps each record to a DetailsVO
 * and hands the whole list to the view. refresh always fetches page 1 and replaces the rows, while
 * loadMore fetches nowPage and appends them. Every request is added to the inherited
 * mSubscriptions.
 */
package com.solvoza.passenger.module.details;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.module.vo.DetailsVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class DetailsPresenter extends BasePresenter implements DetailsContract.Presenter {

    private final PassengersRepository mPassengersRepository;
    private DetailsContract.View mView;

    /**
     * Next page that loadMore will request. refresh resets it to 2.
     */
    private int nowPage = 1;

    @Inject
    public DetailsPresenter(DetailsContract.View view, PassengersRepository passengersRepository) {
        mView = view;
        mPassengersRepository = passengersRepository;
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
        // toList collects the mapped records until getAccount completes, so the view gets one list
        // per call.
        mSubscriptions.add(mPassengersRepository.getAccount(1)
                .flatMapIterable(entities -> entities)
                .map(entity -> DetailsVO.createFrom(entity))
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> nowPage = 2)
                .subscribe(vos -> mView.setList(vos),
                        ex -> showNetworkError(ex, R.string.network_error, mView))
        );
    }

    @Override
    public void loadMore() {
        mSubscriptions.add(mPassengersRepository.getAccount(nowPage)
                .flatMapIterable(entities -> entities)
                .map(entity -> DetailsVO.createFrom(entity))
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnNext(vos -> nowPage++)
                .subscribe(vos -> mView.appendList(vos),
                        ex -> showNetworkError(ex, R.string.network_error, mView))
        );
    }
}
