/*
 * Drives a paged invoice-history list. refresh fetches page 1 and replaces the view's list, while
 * loadMore fetches the page held in nowPage and appends it to the view. Both chains convert each
 * raw item to an InvoiceHistoryVO and apply RxUtil's schedulers. Both add their subscription to
 * the inherited mSubscriptions, so unsubscribe through BasePresenter covers them, and both route
 * errors to showNetworkError with the same message.
 */
package com.solvoza.passenger.module.invoice.history;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.module.vo.InvoiceHistoryVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class HistoryPresenter extends BasePresenter implements HistoryContract.Presenter {

    private final HistoryContract.View mView;

    private final PassengersRepository mPassengersRepository;

    /**
     * Next page that loadMore requests; because it starts at 1, a loadMore before any refresh
     * fetches page 1.
     */
    private int nowPage = 1;

    @Inject
    public HistoryPresenter(HistoryContract.View view,
                            PassengersRepository passengersRepository) {
        this.mView = view;
        this.mPassengersRepository = passengersRepository;
    }

    /**
     * Left empty, so nothing loads until refresh or loadMore is called.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void refresh() {
        // doAfterTerminate sets nowPage to 2 after success or error alike, so a later loadMore
        // asks for page 2 even if this refresh failed. For example, after refresh and then two
        // successful loadMore calls, pages 2 and 3 are fetched and nowPage ends at 4.
        mSubscriptions.add(mPassengersRepository.listBillingHistory(1)
                .flatMapIterable(e -> e)
                .map(InvoiceHistoryVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> nowPage = 2)
                .subscribe(mView::setList, throwable -> showNetworkError(throwable, R.string.network_error, mView))
        );
    }

    @Override
    public void loadMore() {
        // Flattens the page, converts each item and collects the items back into one list; an
        // empty page appends an empty list. nowPage advances only after a page loads successfully.
        mSubscriptions.add(mPassengersRepository.listBillingHistory(nowPage)
                .flatMapIterable(e -> e)
                .map(InvoiceHistoryVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnNext(list -> nowPage++)
                .subscribe(mView::appendList, throwable -> showNetworkError(throwable, R.string.network_error, mView))
        );
    }
}
