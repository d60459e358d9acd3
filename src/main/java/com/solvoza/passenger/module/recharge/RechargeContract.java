/*
 * Defines both sides of the recharge screen. The view shows the denominations, opens Alipay or
 * WeChat payment and ends loading. The presenter starts a WeChat or Alipay recharge for a chosen
 * denomination's uuid.
 */
package com.solvoza.passenger.module.recharge;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.data.entity.WechatEntity;
import com.solvoza.passenger.module.vo.MoneyVO;

import java.util.List;

public interface RechargeContract {

    interface View extends IBaseView<Presenter> {

        void setDenominations(List<MoneyVO> vos);

        void skipAliPay(String payInfo);

        void closeLoading();

        void skipWechat(WechatEntity entity);

    }

    interface Presenter extends IBasePresenter {

        void wechatRecharge(String passengerRechargeUuid);

        void aliRecharge(String passengerRechargeUuid);

    }

}
