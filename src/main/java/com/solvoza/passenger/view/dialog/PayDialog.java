/*
 * Shows a full-screen payment sheet where the passenger picks balance, WeChat or Alipay and sees
 * the fare after any coupon. The constructor must build the rows in initPayItem before initView
 * runs, because initView preselects a row through selectType, which reads mPayItems and viewItems.
 * initView works out the amount due and decides whether balance can cover it. initListener then
 * wires cancel, confirm, details and coupon taps. Confirm passes mPayType to the PayDialogListener
 * and dismisses the dialog.
 */
package com.solvoza.passenger.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvoza.passenger.R;
import com.solvoza.passenger.config.PayType;
import com.solvoza.passenger.module.costdetail.CostDetailActivity;
import com.solvoza.passenger.module.selectcoupon.SelectCouponActivity;
import com.solvoza.passenger.module.vo.CouponVO;
import com.solvoza.passenger.module.vo.OrderVO;
import com.solvoza.utils.DisplayUtil;
import com.solvoza.utils.SpannableWrap;
import com.solvoza.utils.ToastUtil;
import com.solvoza.view.dialog.ExSweetAlertDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PayDialog extends ExSweetAlertDialog {

    private Context mContext;
    private OrderVO mOrderVO;
    private double mBalance;
    /**
     * Set by initView once the amount due is known; while true, selectType refuses the balance
     * row.
     */
    private boolean notEnough = false;
    private PayDialogListener mListener;
    private PayType mPayType;
    private CouponVO mCouponVO;
    /**
     * Row order here matches the child order in viewItems, and selectType relies on that to map
     * index to view.
     */
    private List<PayItem> mPayItems;
    private String mCouponUuid; //我选择的那张券
    private ViewGroup viewItems;


    public PayDialog(Context context, OrderVO orderVO, CouponVO couponVO, PayDialog.PayDialogListener listener) {
        super(context, R.layout.dialog_pay);
        mListener = listener;
        mContext = context;
        mOrderVO = orderVO;
        mCouponVO = couponVO;
        mBalance = mOrderVO.getPassenger().getBalance();
        initPayItem();
        initView();
        initListener();

    }

    private void initPayItem() {
        mPayItems = new ArrayList<>();
        // "%.01f" with Locale.CHINA gives one decimal with a dot separator, e.g. a balance of
        // 12.345 is shown as "12.3".
        mPayItems.add(new PayItem(R.drawable.order_pay_wallet, getContext().getString(R.string.pay_by_balance, String.format(Locale.CHINA, "%.01f", mBalance)), PayType.CASH_PAY));
        mPayItems.add(new PayItem(R.drawable.order_pay_icon_wechat, getContext().getString(R.string.pay_by_wechat), PayType.WECHAT_PAY));
        mPayItems.add(new PayItem( R.drawable.order_pay_icon_alipay,getContext().getString(R.string.pay_by_alipay), PayType.ALI_PAY));

        // Balance is the default until initView picks the real preselection.
        mPayType = mPayItems.get(0).payType;
        viewItems = (ViewGroup) findViewById(R.id.ll_pay_type_container);
        for (int i = 0; i < mPayItems.size(); i++) {
            PayItem item = mPayItems.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pay_type, viewItems, false);
            ((ImageView) view.findViewById(R.id.iv_pay_type_icon)).setImageResource(item.icon);
            ((TextView) view.findViewById(R.id.tv_pay_type_name)).setText(item.name);
            // Each listener captures its own PayItem, so a tap selects that row's pay type.
            view.setOnClickListener(v -> selectType(item));
            viewItems.addView(view);
        }

    }

    /**
     * Rejects balance with a toast when it is short; otherwise stores the type and marks only the
     * matching row's check view as selected.
     */
    private void selectType(PayItem item) {
        if (item.payType == PayType.CASH_PAY && notEnough) {
            ToastUtil.getInstance().toast( mContext.getResources().getString(R.string.your_account_balance_is_insufficient));
            return;
        }
        mPayType = item.payType;
        for (int i = 0; i < mPayItems.size(); i++) {
            View view = viewItems.getChildAt(i);
            boolean selected = mPayType == mPayItems.get(i).payType;
            ((View) view.findViewById(R.id.cb_pay_type_check)).setSelected(selected);
        }
    }

    private void initView() {
        setWidth(DisplayUtil.getScreenW(mContext));
        setHeight(DisplayUtil.getScreenH(mContext) - DisplayUtil.getStatusHeight(mContext));
        setAnimIn(R.anim.dialog_selecter_in);
        setAnimOut(R.anim.dialog_selecter_out);
        // temp ends up as the amount due before clamping. Example: total 30.0 with coupon 5.0
        // gives 25.0.
        Double temp = null;
        if (mCouponVO == null) {
            if (!TextUtils.isEmpty(mOrderVO.getCouponUuid())) {
                // 订单已带有优惠券
                mCouponUuid = mOrderVO.getCouponUuid();
                setCouponInfo(mOrderVO.getCouponFareStr());
                temp = mOrderVO.getTotalFare() - mOrderVO.getCouponFare();
                // Clamped at zero: total 30.0 with coupon 40.0 gives -10.0, shown as "0.0".
                setPayingMoney(String.format(Locale.CHINA, "%.01f", (temp > 0 ? temp : 0)));
            } else {
                temp = mOrderVO.getTotalFare();
                setCouponInfo(mContext.getString(R.string.is_to_use_coupons));
                setPayingMoney(mOrderVO.getTotalFareStr());
            }

        } else {
            // 有可用优惠券
            if (mCouponVO.getType() == -1) {
                // A coupon of type -1 stands for "use no coupon", so "-1" is stored and the full
                // fare is due.
                mCouponUuid = "-1";
                temp = mOrderVO.getTotalFare();
                setCouponInfo(mContext.getString(R.string.do_not_use_coupons));
                setPayingMoney(mOrderVO.getTotalFareStr());
            } else {
                mCouponUuid = mCouponVO.getUuid();
                temp = mOrderVO.getTotalFare() - mCouponVO.getMoney();
                // When the coupon covers the whole fare, the deduction shown is the total fare
                // rather than the coupon's face value.
                setCouponInfo((temp > 0) ? mCouponVO.getMoneyStr() : mOrderVO.getTotalFareStr());
                setPayingMoney(String.format(Locale.CHINA, "%.01f", (temp > 0 ? temp : 0)));
            }
        }
        // Compares the unclamped amount, so a negative value always counts as covered by the
        // balance.
        double total = temp == null ? 0 : temp.doubleValue();
        if (mPayItems.get(0).payType == PayType.CASH_PAY) {
            if (total <= mBalance) {
                selectType(mPayItems.get(0));
                notEnough = false;
            } else {
                // Example: balance 20.0 and amount due 25.0 preselect WeChat and lock out balance.
                // notEnough is still false during this call, which is harmless since row 1 is not
                // balance.
                selectType(mPayItems.get(1));
                notEnough = true;
            }
        } else {
            selectType(mPayItems.get(0));
        }
    }

    private void setPayingMoney(String money) {
        TextView tvMoney = (TextView) findViewById(R.id.tv_paying_money);
        // Prefix and suffix are drawn at 13sp and the amount at 25sp.
        SpannableWrap.setText(mContext.getString(R.string.pay_money_prefix)).sizeSp(13, mContext)
                .append(money).sizeSp(25, mContext)
                .append(mContext.getString(R.string.pay_money_suffix)).sizeSp(13, mContext)
                .into(tvMoney);
    }

    private void setCouponInfo(String info) {
        TextView tvCoupon = (TextView) findViewById(R.id.tv_paying_coupon);
        tvCoupon.setText(info);
    }

    class PayItem {
        int icon;
        String name;
        PayType payType;

        PayItem(int icon, String name, PayType payType) {
            this.icon = icon;
            this.name = name;
            this.payType = payType;
        }
    }

    public interface PayDialogListener {
        void onPayType(PayType payType);
    }

    private void initListener() {
        // 取消
        setListener(R.id.tv_dialog_pay_cancel, dialog -> {
            dialog.dismissWithAnimation();
        });
        // 确认支付
        TextView mTvPay = (TextView) findViewById(R.id.tv_confirm_pay);
        // throttleFirst passes the first tap and drops any others within one second, so onPayType
        // fires once per burst of taps.
        RxView.clicks(mTvPay).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (mPayType == null) {
                ToastUtil.getInstance().toast(getContext().getString(R.string.select_pay_type_hint));
                return;
            }
            if (mListener != null) {
                mListener.onPayType(mPayType);
            }
            dismissWithAnimation();
        });

        // 查看详情
        setListener(R.id.tv_paying_view_details, dialog -> {
                    // Both the "-1" marker and no coupon send a null coupon id to the cost detail
                    // screen.
                    if (("-1").equals(mCouponUuid) || mCouponUuid == null) {
                        CostDetailActivity.startIntent(mContext, mOrderVO.getTypeTrip(), mOrderVO.getUuid(), null);
                    } else {
                        CostDetailActivity.startIntent(mContext, mOrderVO.getTypeTrip(), mOrderVO.getUuid(), mCouponUuid);
                    }
                }
        );

        // 选择优惠券
        setListener(R.id.tv_coupon_deduction, dialog -> {
                    // The selector opens only when the order itself carries a coupon id; the
                    // current choice mCouponUuid is passed so it can be shown as selected.
                    if (!TextUtils.isEmpty(mOrderVO.getCouponUuid())) {
                        SelectCouponActivity.startIntent(mContext, mOrderVO.getTypeTrip(), mOrderVO.getTotalFare(), mCouponUuid);
                    } else {
                        ToastUtil.getInstance().toast(R.string.is_to_use_coupons);
                    }
                }
        );

        // Tapping the coupon text acts the same as tapping the deduction row.
        setListener(R.id.tv_paying_coupon, dialog -> {
                    if (!TextUtils.isEmpty(mOrderVO.getCouponUuid())) {
                        SelectCouponActivity.startIntent(mContext, mOrderVO.getTypeTrip(), mOrderVO.getTotalFare(), mCouponUuid);
                    } else {
                        ToastUtil.getInstance().toast(R.string.is_to_use_coupons);
                    }
                }
        );
    }

}
