/*
 * Pairs the view and presenter of the cancel-reason screen. The view receives the list of reason
 * tags through setCancelMsg and can close its screen with finish. The presenter takes an order id
 * and the chosen reason text in cancelOrder.
 */
package com.solvoza.passenger.module.cancelorderreason;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.TagVO;

import java.util.List;

public interface CancelOrderReasonContract {

    interface View extends IBaseView<Presenter> {

        void setCancelMsg(List<TagVO> cancelMsgList);

        void finish();
    }

    interface Presenter extends IBasePresenter {

        /**
         * 乘客取消订单
         *
         * @param orderId
         * @param reason
         */
        void cancelOrder(String orderId, String reason);
    }
}
