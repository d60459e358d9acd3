/*
 * Loads billing records of one type from PassengersRepository page by page, converts each entity
 * to a BillingVO and hands the list to the view, either replacing it on refresh or appending it on
 * loadMore. Call setBillingType first, since both loads read mBillingType. nowPage is shared by
 * the two loads. Each request's subscription is kept in mSubscriptions inherited from
 * BasePresenter, and failures go to showNetworkError with the network_error text.
 */
package com.solvoza.passenger.module.invoice.billing;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.module.vo.BillingVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class BillingPresenter extends BasePresenter implements BillingContract.Presenter {

  private final BillingContract.View mView;
  private final PassengersRepository mPassengersRepository;

  @Inject
  public BillingPresenter(
      BillingContract.View mView,
      PassengersRepository mPassengersRepository) {
    this.mView = mView;
    this.mPassengersRepository = mPassengersRepository;
  }

  @Override
  public void subscribe() {

  }

  @Override
  public void unsubscribe() {
    super.unsubscribe();
  }

  private int mBillingType;
  private int nowPage = 1;

  @Override
  public void setBillingType(int billingType) {
    this.mBillingType = billingType;
  }

  @Override
  public void refresh() {
    // Always requests page 1, and sets nowPage to 2 once the stream ends, whether it succeeded or
    // failed.
    mSubscriptions.add(
        mPassengersRepository.listBilling(mBillingType, 1)
            .flatMapIterable(entities -> entities)
            .map(BillingVO::createFrom)
            .toList()
            .compose(RxUtil.applySchedulers())
            .doAfterTerminate(() -> nowPage = 2)
            .subscribe(
                mView::setList,
                e -> showNetworkError(e, R.string.network_error, mView)));
  }

  @Override
  public void loadMore() {
    // Requests the current nowPage; doOnNext bumps it before the view gets each list, so after
    // refresh two calls fetch pages 2 then 3.
    mSubscriptions.add(
        mPassengersRepository.listBilling(mBillingType, nowPage)
            .flatMapIterable(entities -> entities)
            .map(BillingVO::createFrom)
            .toList()
            .compose(RxUtil.applySchedulers())
            .doOnNext(list -> nowPage++)
            .subscribe(
                mView::appendList,
                e -> showNetworkError(e, R.string.network_error, mView)));
  }
}
