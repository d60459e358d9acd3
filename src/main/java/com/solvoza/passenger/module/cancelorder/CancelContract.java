/*
 * Pairs the cancel screen's view and presenter. The presenter is given the order id first, then
 * loads the cancel description for the view to show, and after a confirmed cancel it tells the
 * view to finish.
 */
package com.solvoza.passenger.module.cancelorder;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.CancelVO;

public interface CancelContract {
    interface View extends IBaseView<Presenter> {
        /**
         * 显示取消信息
         *
         * @param vo
         */
        void cancelDesc(CancelVO vo);

        /**
         * 关闭此页
         */
        void finish();
    }

    interface Presenter extends IBasePresenter {
        /**
         * 设置当前订单id
         *
         * @param orderId
         */
        void currentOrderId(String orderId);

        /**
         * 取消订单
         *
         * @param msg
         */
        void cancelOrder(String msg);
    }
}
