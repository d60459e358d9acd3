/*
 * Drives an order-detail panel made of a tip line, up to four action buttons, a relocate icon and
 * a driver card. For each order state the fragment calls one of the show methods, and each one
 * sets the tip text and passes button labels to showBtns. The fragment also pushes the current
 * OrderVO and DriverVO in through setOrderInfo and setDriverInfo. Clicks arrive in onEvent, which
 * picks an action from the tapped button's text rather than its position. It then hands the work
 * to the presenter, the fragment, a dialog or another activity.
 */
package com.solvoza.passenger.module.detail.special;

import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.iconfont.TaxiIcon;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.config.OrderSubStatus;
import com.solvoza.passenger.module.cancelorder.CancelActivity;
import com.solvoza.passenger.module.cancelorderreason.CancelOrderReasonActivity;
import com.solvoza.passenger.module.detail.DriverInfoHolder;
import com.solvoza.passenger.module.vo.DriverVO;
import com.solvoza.passenger.module.vo.OrderVO;
import com.solvoza.passenger.util.PhoneUtil;
import com.solvoza.passenger.view.dialog.ShareDialog;
import com.solvoza.passenger.view.dialog.TwoSelectorDialog;
import com.solvoza.utils.DateUtil;
import com.solvoza.utils.ImageIconUtil;
import com.socks.library.KLog;

import java.util.List;

public class SpecialDetailHolder {
    private final SpecialDetailPresenter mPresenter;

    /**
     * List order matches the four ids, btn0 to btn3, and showBtns assumes the list holds exactly
     * four entries.
     */
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3,})
    List<TextView> mOnGoingBtns;
    /**
     * Last non-null driver given to setDriverInfo; the share, call and reply-cancel paths read its
     * plate number, name and phone.
     */
    private DriverVO mDriverInfo;
    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;
    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;
    private final SpecialDetailFragment mFragment;
    private final View mView;
    @BindView(R.id.iv_driver_info_call)
    ImageView mIvDriverInfoCall;
    private DriverInfoHolder mDriverInfoHolder;
    /**
     * Set by setOrderInfo; onEvent reads its sub-status and both cancel paths read its uuid, so it
     * must be set before a cancel button is tapped.
     */
    private OrderVO mOrderInfo;

    public SpecialDetailHolder(View view, SpecialDetailPresenter presenter,
                               SpecialDetailFragment fragment) {
        mView = view;
        mPresenter = presenter;
        mFragment = fragment;
        // Binding must come before initView, which draws into mIvDetailLocate, a field that stays
        // null until bind runs.
        ButterKnife.bind(this, view);
        // The driver card is a sub-view of the same root, looked up by id and managed by its own
        // holder.
        mDriverInfoHolder = new DriverInfoHolder(mView.findViewById(R.id.ll_detail_driver_info));
        initView();
    }

    private void initView() {
        // Builds a stateful icon: the pressed state uses the pressed colour and all other states
        // use the normal colour, both at 35dp with padding 5 on a white background.
        ImageIconUtil.pressed(true, TaxiIcon.Icon.txi_map_relocation)
                .sizeDp(35)
                .padding(5)
                .colorRes(R.color.icon_main_press)
                .backgroundColorRes(R.color.white)
                .allState(TaxiIcon.Icon.txi_map_relocation)
                .sizeDp(35)
                .padding(5)
                .colorRes(R.color.icon_main)
                .backgroundColorRes(R.color.white)
                .into(mIvDetailLocate);
    }

    /**
     * @param departTimeStr 预约行程 出发时间, 毫秒数
     */
    void showRepliedView(long departTimeStr) {
        // The millisecond timestamp is formatted by DateUtil and inserted into the tip's format
        // string.
        mTvDetailTip.setText(mFragment.getContext()
                .getString(R.string.on_going_replied_tip,
                        DateUtil.timeStampToString4Detail(departTimeStr)));

        // Three labels fill buttons 0 to 2, and showBtns hides button 3.
        showBtns(R.string.detail_cancel_order,
                R.string.detail_help, R.string.detail_police);

    }

    void showComeOverView() {
        mTvDetailTip.setText(R.string.on_going_come_over_tip);
        // Same three buttons as showRepliedView; only the tip text differs, so cancel stays
        // available in this state.
        showBtns(R.string.detail_cancel_order,
                R.string.detail_help, R.string.detail_police);
    }

    void showArrivedView() { //司机已到达
        mTvDetailTip.setText(R.string.on_going_arrived_tip);
        showBtns(R.string.detail_cancel_order,
                R.string.detail_help, R.string.detail_police);
    }

    void showOnGoing() {
        mTvDetailTip.setText(R.string.on_going_on_going_tip);
        // In this state cancel is not offered, so help, police and share show and the last
        // button is hidden.
        showBtns(R.string.detail_help, R.string.detail_police, R.string.ongoing_share_order);
    }

    public void setDriverInfo(DriverVO driverInfo) {
        // A null driver is logged and ignored, so both mDriverInfo and the card keep showing the
        // previous driver.
        if (driverInfo == null) {
            KLog.e("SpecialOnGoingHolder#setDriverInfo(): driverInfo == null");
            return;
        }
        mDriverInfo = driverInfo;
        mDriverInfoHolder.setInfo(driverInfo);
    }

    /**
     * @param ids 多余4个 会被忽略
     */
    private void showBtns(@StringRes int... ids) {
        // Always walks all four buttons: given ids {a, b, c}, buttons 0 to 2 show a, b and c and
        // button 3 becomes GONE; given no ids, every button is hidden.
        for (int i = 0; i < 4; i++) {
            TextView tv = mOnGoingBtns.get(i);

            if (i < ids.length) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(ids[i]);
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({
            R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3,
            R.id.iv_detail_locate, R.id.iv_driver_info_call
    })
    public void onEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_detail_locate:
                mPresenter.onLocate();
                break;
            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
            case R.id.tv_detail_btn2:
            case R.id.tv_detail_btn3:
                // The same four button ids carry different actions in different states, so the
                // branch is chosen by comparing the shown label with the string resources showBtns
                // set; renaming a label string changes which branch matches.
                String btnText = ((TextView) view).getText().toString();
                if (btnText.equals(mFragment.getText(R.string.detail_cancel_order))) {
                    // 200: 已应答, 210: 司机正在赶来
                    if (mOrderInfo.getSubStatus() == OrderSubStatus.REPLIED
                            || mOrderInfo.getSubStatus() == OrderSubStatus.COME_OVER) {
                        showReplyCancelDialog();
                    } else {
                        showCancelDialog();
                    }
                } else if (btnText.equals(mFragment.getText(R.string.detail_help))) {
                    mPresenter.onHelp();
                } else if (btnText.equals(mFragment.getText(R.string.detail_police))) {
                    mFragment.showCallPoliceDialog();
                } else if (btnText.equals(mFragment.getText(R.string.ongoing_share_order))) {
                    //点击 分享行程
                    new ShareDialog(mFragment.getActivity()).builder()
                            .setContent(true, mFragment.getResources().getString(R.string.share_title),
                                    mFragment.getResources().getString(R.string.share_content_order,
                                            mDriverInfo.getPlateNumber()) +
                                            mFragment.getResources().getString(R.string.share_order_name,
                                                    mDriverInfo.getName()), null, null)
                            .show();
                }
                break;
            case R.id.iv_driver_info_call:
                // Dials the phone number of the last driver passed to setDriverInfo.
                PhoneUtil.skip(mFragment.getContext(), mDriverInfo.getPhone());
                break;
        }
    }


    /**
     * The cancel-side button dismisses the dialog and dials the driver, the confirm-side button
     * dismisses it and opens the cancel-reason screen for the order's uuid, and a tap outside
     * closes it.
     */
    private void showReplyCancelDialog() {
        new TwoSelectorDialog(mFragment.getContext(),
                getString(R.string.dialog_cancel_order_title),
                getString(R.string.dialog_cancel_order_content_come_over),
                getString(R.string.cancel_contract_driver),
                getString(R.string.cancel_order_confirm))
                .setCancelClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                    PhoneUtil.skip(mFragment.getContext(), mDriverInfo.getPhone());
                })
                .setConfirmClickListener(dialog -> {
                    dialog.dismissWithAnimation();

                    //跳到取消原因选择 界面
                    CancelOrderReasonActivity.startIntent(mFragment.getContext(), mOrderInfo.getUuid());
                })
                .setCanceledOnTouchOutside1(true)
                .show();
    }

    private void showCancelDialog() {
        // Opens the cancel screen with CarType.SPECIAL and the current order's uuid.
        CancelActivity.startIntent(mFragment.getContext(), CarType.SPECIAL, mOrderInfo.getUuid());
    }


    private String getString(int stringId) {
        // Resolves through the fragment's context, which is only available while the fragment is
        // attached.
        return mFragment.getContext().getString(stringId);
    }

    public void setVisible(boolean b) {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        mView.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void setOrderInfo(OrderVO orderInfo) {
        mOrderInfo = orderInfo;
    }
}
