/*
 * Loads the passenger's wallet for the invoice screen. subscribe fetches it from the repository,
 * converts it to a WalletVO and passes it to the view, showing a loading indicator while the
 * request runs.
 */
package com.solvoza.passenger.module.invoice;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.entity.WalletEntity;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.module.vo.WalletVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class InvoicePresenter extends BasePresenter implements InvoiceContract.Presenter {

    private InvoiceContract.View mView;
    private final PassengersRepository mPassengersRepository;

    @Inject
    public InvoicePresenter(InvoiceContract.View view, PassengersRepository passengersRepository) {
        this.mView = view;
        this.mPassengersRepository = passengersRepository;
    }

    @Override
    public void subscribe() {
        // Adding the subscription to mSubscriptions lets the inherited unsubscribe cancel it. The
        // loading view is shown on subscribe and hidden after either success or error. A failure
        // is reported to the view through the network_error string.
        mSubscriptions.add(mPassengersRepository.getWallet()
                .compose(RxUtil.applySchedulers())
                .map(o -> WalletVO.createFrom((WalletEntity) o))
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(vo -> mView.setInvoice(vo),
                        ex -> showNetworkError(ex,R.string.network_error,mView)));
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

}
