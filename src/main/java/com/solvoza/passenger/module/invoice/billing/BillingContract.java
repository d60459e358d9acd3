/*
 * Pairs the billing list screen with its presenter: the presenter refreshes or pages data for one
 * billing type, and the view either replaces its list or appends to it.
 */
package com.solvoza.passenger.module.invoice.billing;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.BillingVO;

import java.util.List;

public interface BillingContract {

    interface View extends IBaseView<Presenter> {

        void appendList(List<BillingVO> vos);

        void setList(List<BillingVO> vos);
    }

    interface Presenter extends IBasePresenter {

        void refresh();

        void loadMore();

        void setBillingType(int type);
    }
}
