/*
 * Drives the payment panel of the special-car order detail screen: it binds the views of the
 * included layout, shows the amount due after any coupon, and routes taps to cost details, coupon
 * selection, calling the driver, help, police and a pay dialog. setOrderInfo must run before any
 * click or setCoupon, because those read mOrderVO; it takes the order's coupon id as the current
 * choice and opens the pay dialog. setCoupon then replaces that choice with the user's pick, where
 * "-1" means no coupon, and recomputes the amount shown. showPayDialog swaps any open dialog for a
 * new one built from the current order and coupon.
 */
package com.solvoza.passenger.module.detail.special;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.module.costdetail.CostDetailActivity;
import com.solvoza.passenger.module.detail.DriverInfoHolder;
import com.solvoza.passenger.module.selectcoupon.SelectCouponActivity;
import com.solvoza.passenger.module.vo.CouponVO;
import com.solvoza.passenger.module.vo.DriverVO;
import com.solvoza.passenger.module.vo.OrderVO;
import com.solvoza.passenger.util.PhoneUtil;
import com.solvoza.passenger.view.dialog.PayDialog;
import com.solvoza.utils.SpannableWrap;

import java.util.Locale;

public class SpecialDetailPayHolder {

    /**
     * Bound by ButterKnife in the constructor, so it is null until then.
     */
    @BindView(R.id.tv_paying_money) TextView mTvPayingMoney;
    @BindView(R.id.tv_paying_coupon) TextView mTvPayingCoupon;

    private final View mView;
    private final SpecialDetailPresenter mPresenter;
    private final SpecialDetailFragment mFragment;

    /**
     * Fills the driver block inside the same included layout.
     */
    private DriverInfoHolder mDriverInfoHolder;

    private DriverVO mDriverVO;

    /**
     * At most one dialog is kept; showPayDialog dismisses a showing one before it builds the next.
     */
    private PayDialog mPayDialog;

    /** 当前优惠券信息 */
    private CouponVO mCouponVO;

    /** 当前选择的优惠券 id，"-1" 表示不使用优惠券 */
    private String mCouponUuid;

    /**
     * Set by setOrderInfo and dereferenced without checks by onClick and setCoupon.
     */
    private OrderVO mOrderVO;

    public SpecialDetailPayHolder(View includePay, SpecialDetailPresenter presenter, SpecialDetailFragment fragment) {
        this.mView = includePay;
        mPresenter = presenter;
        mFragment = fragment;
        // Wires both the @BindView fields and the @OnClick handler against the included view.
        ButterKnife.bind(this, includePay);

        // 司机信息
        mDriverInfoHolder = new DriverInfoHolder(includePay.findViewById(R.id.ll_detail_driver_info));
    }

    public void setVisible(boolean visible) {
        mView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDriverInfo(DriverVO driverVO) {
        mDriverVO = driverVO;
        mDriverInfoHolder.setInfo(driverVO);
    }

    /** 设置需要支付的钱数 */
    private void setPayingMoney(String money) {
        final Context context = mFragment.getContext();

        // Prefix and suffix are drawn at 13sp and the amount at 25sp, so the amount stands out in
        // one TextView.
        SpannableWrap.setText(context.getString(R.string.pay_money_prefix))
                .sizeSp(13, context)
                .append(money)
                .sizeSp(25, context)
                .append(context.getString(R.string.pay_money_suffix))
                .sizeSp(13, context)
                .into(mTvPayingMoney);
    }

    public void setCouponInfo(String couponFare) {
        mTvPayingCoupon.setText(couponFare);
    }

    @OnClick({
            R.id.tv_paying_coupon,
            R.id.tv_paying_money,

            R.id.tv_paying_need_help,
            R.id.tv_paying_police,

            R.id.iv_driver_info_call,

            R.id.tv_pay,
            R.id.tv_paying_view_details,
            R.id.tv_coupon_deduction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_paying_money:
            case R.id.tv_paying_view_details:
                // The coupon id is forwarded only for a real choice; null or "-1" sends null, so
                // cost details are shown without a coupon.
                if (!"-1".equals(mCouponUuid) && mCouponUuid != null) {
                    CostDetailActivity.startIntent(mFragment.getContext(),
                            CarType.SPECIAL,
                            mOrderVO.getUuid(),
                            mCouponUuid);
                } else {
                    CostDetailActivity.startIntent(mFragment.getContext(),
                            CarType.SPECIAL,
                            mOrderVO.getUuid(),
                            null);
                }
                break;
            case R.id.tv_coupon_deduction:
            case R.id.tv_paying_coupon:
                // isUse is true when the order has no coupon id, and then only a toast is shown;
                // the picker opens only for orders that already carry a coupon.
                boolean isUse = TextUtils.isEmpty(mOrderVO.getCouponUuid());
                if (!isUse) {
                    SelectCouponActivity.startIntent(mFragment.getContext(), CarType.SPECIAL,
                            mOrderVO.getTotalFare(), mCouponUuid);
                } else {
                    mFragment.toast(R.string.is_to_use_coupons);
                }
                break;
            case R.id.iv_driver_info_call:
                // mDriverVO comes from setDriverInfo, which must have been called first.
                PhoneUtil.skip(mFragment.getContext(), mDriverVO.getPhone());
                break;
            case R.id.tv_pay:
                showPayDialog();
                break;
            case R.id.tv_paying_need_help:
                mPresenter.onHelp();
                break;
            case R.id.tv_paying_police:
                mFragment.showCallPoliceDialog();
                break;
        }
    }

    private void showPayDialog() {
        // Dismissing first keeps two pay dialogs from stacking when this runs again.
        if (mPayDialog != null && mPayDialog.isShowing()) {
            mPayDialog.dismiss();
        }

        // The dialog holds the order and coupon as they are now; later changes need a new dialog,
        // hence the rebuild in setCoupon.
        mPayDialog = new PayDialog(mFragment.getContext(), mOrderVO, mCouponVO, mFragment::skipPay);

        mPayDialog.show();
    }

    public void setOrderInfo(OrderVO orderVO) {
        mOrderVO = orderVO;

        // Any earlier setCoupon choice is overwritten by the order's own coupon id.
        mCouponUuid = orderVO.getCouponUuid();
        if (!TextUtils.isEmpty(mCouponUuid)) {
            setCouponInfo(orderVO.getCouponFareStr());

            // A coupon larger than the fare is clamped: total 30 with coupon 35 gives -5, shown as
            // "0.0"; with coupon 5 it shows "25.0".
            double result = orderVO.getTotalFare() - orderVO.getCouponFare();
            setPayingMoney(String.format(Locale.CHINA, "%.01f", result > 0 ? result : 0));
        } else {
            setPayingMoney(orderVO.getTotalFareStr());
        }

        // Every order update reopens the pay dialog.
        showPayDialog();
    }

    /**
     * 选择优惠券
     */
    void setCoupon(CouponVO couponVO) {
        this.mCouponVO = couponVO;

        if (this.mCouponVO != null) {
            // Type -1 marks the "do not use a coupon" entry.
            if (couponVO.getType() == -1) {
                // 不使用优惠券
                mCouponUuid = "-1";
                setCouponInfo(mFragment.getString(R.string.do_not_use_coupons));
                setPayingMoney(mOrderVO.getTotalFareStr());
            } else {
                mCouponUuid = couponVO.getUuid();

                double result = mOrderVO.getTotalFare() - couponVO.getMoney();
                // When the coupon covers the whole fare the deduction label shows the total fare:
                // total 20 with coupon 25 shows the fare string as the deduction and 0.0 as the
                // amount due.
                setCouponInfo(result > 0 ? couponVO.getMoneyStr() : mOrderVO.getTotalFareStr());
                setPayingMoney(String.format(Locale.CHINA, "%.01f", result > 0 ? result : 0));
            }

            // Rebuilt so the dialog carries the new mCouponVO.
            showPayDialog();
        } else {
            // 未选择优惠券时，恢复订单原有的优惠券
            if (!TextUtils.isEmpty(mOrderVO.getCouponUuid())) {
                mCouponUuid = mOrderVO.getCouponUuid();
                setCouponInfo(mOrderVO.getCouponFareStr());

                Double result = mOrderVO.getTotalFare() - mOrderVO.getCouponFare();
                setPayingMoney(String.format(Locale.CHINA, "%.01f", result > 0 ? result : 0));
            } else {
                // mCouponUuid is left as it was in this branch.
                setCouponInfo(mFragment.getString(R.string.is_to_use_coupons));
                setPayingMoney(mOrderVO.getTotalFareStr());
            }
        }
    }

    /**
     * 隐藏支付对话框
     */
    void hidePayDialog() {
        if (mPayDialog != null) {
            // The reference is kept after dismissal; showPayDialog only dismisses it again if it
            // is still showing.
            mPayDialog.dismissWithAnimation();
        }
    }

}
