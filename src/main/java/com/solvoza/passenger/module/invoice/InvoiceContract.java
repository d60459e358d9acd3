/*
 * Pairs the invoice screen's view and presenter. The view receives a WalletVO to display, and the
 * presenter adds nothing beyond the base presenter contract.
 */
package com.solvoza.passenger.module.invoice;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.WalletVO;

public interface InvoiceContract {
    interface View extends IBaseView<Presenter> {
        void setInvoice(WalletVO walletVO);
    }

    interface Presenter extends IBasePresenter {

    }
}
