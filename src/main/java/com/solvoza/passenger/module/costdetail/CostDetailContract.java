/*
 * Pairs the cost-detail view and presenter: the presenter loads the fare breakdown for an order,
 * and the view receives it through setCostItems.
 */
package com.solvoza.passenger.module.costdetail;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.CostVO;

public interface CostDetailContract {

    interface View extends IBaseView<Presenter> {

        void setCostItems(CostVO vo);

    }

    interface Presenter extends IBasePresenter {

        void getCostDetail(String orderUuid, String couponUuid);

    }

}
