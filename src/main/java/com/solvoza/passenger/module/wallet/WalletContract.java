/*
 * Pairs the wallet presenter and view. The presenter adds nothing beyond IBasePresenter, and the
 * view must accept a WalletVO through setWallet to show it.
 */
package com.solvoza.passenger.module.wallet;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.WalletVO;

public interface WalletContract {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {

        void setWallet(WalletVO vo);
    }



}
