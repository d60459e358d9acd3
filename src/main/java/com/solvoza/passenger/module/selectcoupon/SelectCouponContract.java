/*
 * Pairs the coupon screen's view and presenter. The presenter is started with a car type and a
 * total fare, and the view receives a list of CouponVO items through setList.
 */
package com.solvoza.passenger.module.selectcoupon;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.module.vo.CouponVO;

import java.util.List;

/**
 * 选择优惠券契约类
 */

public interface SelectCouponContract {
    interface View extends IBaseView<Presenter>{

        void setList(List<CouponVO> moneyVOs);
    }

    interface Presenter extends IBasePresenter {

        void initData(CarType carType, double totalFare);

    }
}
