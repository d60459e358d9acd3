/*
 * Pairs the coupon list screen with its presenter. The view asks for refresh and loadMore, and the
 * results come back through setList, which replaces the shown coupons, or appendList, which
 * extends them.
 */
package com.solvoza.passenger.module.coupon;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.CouponVO;

import java.util.List;

public interface CouponContract {

    interface View extends IBaseView<Presenter> {

        void setList(List<CouponVO> vos);

        void appendList(List<CouponVO> vos);
    }

    interface Presenter extends IBasePresenter {

        void refresh();

        void loadMore();
    }
}
