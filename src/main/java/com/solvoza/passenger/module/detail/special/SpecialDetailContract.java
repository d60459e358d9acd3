/*
 * MVP contract for the special-car order detail screen. The View side takes which panel to show,
 * order, driver and coupon data, evaluation tags, ads and the comment result, plus hand-offs to
 * Alipay, WeChat or a chosen pay type. The Presenter side takes lifecycle, location, help, the
 * three payment methods, coupon clearing, comments, tag and ad loading, and police requests.
 */
package com.solvoza.passenger.module.detail.special;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.config.OrderDetailViewType;
import com.solvoza.passenger.config.PayType;
import com.solvoza.passenger.data.entity.WechatEntity;
import com.solvoza.passenger.module.vo.CouponVO;
import com.solvoza.passenger.module.vo.DriverVO;
import com.solvoza.passenger.module.vo.OrderVO;
import com.solvoza.passenger.module.vo.TagVO;
import com.solvoza.view.admanager.AdFixedVO;

import java.util.List;

public interface SpecialDetailContract {
    interface View extends IBaseView<Presenter> {
        void showViewType(OrderDetailViewType type);

        void setDriverInfo(DriverVO vo);

        void setOrderInfo(OrderVO vo);

        void setCouponInfo(CouponVO vo);

        void skipNeedHelp(String orderId);

        void skipPay(PayType type);

        void skipAliPay(String s);

        void skipWechat(WechatEntity entity);

        void setTag(List<TagVO> vos);

        /**
         * The last argument is the tag string that the completed panel stores and later splits on
         * commas.
         */
        void evaSuccess(int score, String comment, String s);

        void showAd(List<AdFixedVO> adFixedVOs);
    }

    interface Presenter extends IBasePresenter {

        void onCreate();

        void showLocation();

        void onLocate();

        void onHelp();

        void onPayAli();

        void onPayWechat();

        void onPayCash();

        void clearCoupon();

        void onDestroy();

        /**
         * evalInfo is the comma-joined tag list built by the completed panel, for example "a,b".
         */
        void onComment(int score, String context, String evalInfo);

        void getEvaTag();

        void getAd();

        void onPolice();
    }
}
