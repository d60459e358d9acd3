/*
 * Drives the order-confirmation panel of the special-car home screen. It binds the panel's views,
 * fills the now/booking tab strip, and forwards taps and tab or car-type changes to the presenter.
 * The presenter then calls back into valuationLoading, valuationSuccess or valuationFailed to show
 * the fare. The booking timestamp and the car-type list are the state the callbacks share: tab
 * switches and the time dialog write the timestamp, and paging the car selector reads both to
 * request a new valuation. The holder must be built after its view is inflated, because
 * ButterKnife.bind fills the annotated fields that initView and initListener then use.
 */
package com.solvoza.passenger.module.home.special;

import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.com.flyco.tablayout.listener.OnTabSelectListener;
import com.solvoza.com.flyco.tablayout.SegmentTabLayout;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.iconfont.TaxiIcon;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.config.TabType;
import com.solvoza.passenger.data.entity.CarTypeEntity;
import com.solvoza.passenger.module.costdetail.CostDetailActivity;
import com.solvoza.passenger.module.login.LoginActivity;
import com.solvoza.passenger.module.passenger.PassActivity;
import com.solvoza.passenger.module.sendword.SendWordActivity;
import com.solvoza.passenger.module.setting.CallPoliceActivity;
import com.solvoza.passenger.module.vo.PassengerVO;
import com.solvoza.passenger.view.SelectModel;
import com.solvoza.passenger.view.dialog.TimeSelectorDialog;
import com.solvoza.utils.DateUtil;
import com.solvoza.utils.ImageIconUtil;
import com.solvoza.utils.SpannableWrap;
import com.solvoza.view.loadingview.BounceLoading;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SpecialConfirmHolder {

    /**
     * Root of the panel. setVisibility shows or hides it, and the fare texts take their resources
     * and context from it.
     */
    private final View mView;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;//定位到合适位置
    @BindView(R.id.ll_confirm_booking_time)
    LinearLayout mLlConfirmBookingTime;
    @BindView(R.id.select_model)
    SelectModel mSelectModel;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;
    @BindView(R.id.stl_taxi_confirm_booking_tab)
    SegmentTabLayout mStlTaxiConfirmBookingTab;
    @BindView(R.id.iv_confirm_safe)
    ImageView mIvConfirmsafe;
    @BindView(R.id.tv_confirm_call_taxi)
    TextView mTvCallTaxi;
    @BindView(R.id.tv_confirm_booking_time)
    TextView mTvConfirmBookingTime;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    private final SpecialHomePresenter mPresenter;
    private final SpecialHomeFragment mFragment;
    /**
     * Zero stands for an immediate order. Choosing tab 0 or setBookingTab(false) resets it to
     * zero, setBookingTime or the time dialog sets it, and every valuation request sends it.
     */
    private long mBookingTimeStamp;
    /**
     * Holds the same entries handed to the car selector, so a selector page index can be used
     * directly as an index here. setCarType clears and refills it in place rather than replacing
     * it.
     */
    private List<CarTypeEntity> mCarTypeEntities = new ArrayList<>();

    /**
     * A value of 0 selects the taxi_booking_tab labels, and any other value selects
     * taxi_yuyue_booking_tab. It also decides which tab setBookingTab selects for a booking.
     */
    public Integer carType;
    /**
     * True until the first visible show after construction or after resetView. Only that show
     * starts the spinner and disables the call button.
     */
    private boolean isFirst = true;

    public SpecialConfirmHolder(View view, SpecialHomePresenter presenter,
                                SpecialHomeFragment fragment, Integer carType) {
        mView = view;
        mPresenter = presenter;
        mFragment = fragment;
        // Binding has to happen before initView and initListener, because the annotated view
        // fields are null until it runs.
        ButterKnife.bind(this, mView);
        this.carType = carType;
        initView();
        initListener();
    }

    private void initView() {
        // throttleFirst keeps the first tap and drops any further taps within one second. Two
        // quick taps therefore produce a single saveOrder call.
        RxView.clicks(mTvCallTaxi)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((aVoid) -> mPresenter.saveOrder());

        // Builds one relocate icon in two colour states: icon_main_press while pressed and
        // icon_main otherwise, both on a white background at 35dp with 5 padding.
        ImageIconUtil
                .pressed(
                        true,
                        TaxiIcon.Icon.txi_map_relocation)
                .sizeDp(35).padding(5)
                .colorRes(R.color.icon_main_press)
                .backgroundColorRes(R.color.white)
                .allState(
                        TaxiIcon.Icon.txi_map_relocation)
                .sizeDp(35).padding(5).colorRes(R.color.icon_main)
                .backgroundColorRes(R.color.white)
                .into(mIvConfirmLocate);

        String[] tabs;
        // Comparing carType with 0 unboxes the Integer field.
        if (carType == 0) {
            tabs = mFragment.getResources().getStringArray(R.array.taxi_booking_tab);
        } else {
            tabs = mFragment.getResources().getStringArray(R.array.taxi_yuyue_booking_tab);
        }
        mStlTaxiConfirmBookingTab.setTabData(tabs);
    }


    private void initListener() {

        mStlTaxiConfirmBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 clears the timestamp so the next valuation counts as immediate.
                // listCarLevel receives position + 1, which is 1 for tab 0 and 2 for tab 1.
                if (position == 0) {
                    mBookingTimeStamp = 0;
                    mTvCallTaxi.setText(R.string.call_special);
                    mPresenter.onBookingTabNow();
                    mPresenter.listCarLevel(position + 1);

                } else {
                    mTvCallTaxi.setText(R.string.yu_yue_call_special);
                    mPresenter.onBookingTabBooking();
                    mPresenter.listCarLevel(position + 1);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mSelectModel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index goes straight into mCarTypeEntities. This relies on setCarType
                // having given the selector the same list, in the same order.
                mPresenter.valuation(mBookingTimeStamp, mCarTypeEntities.get(position).getUuid());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    void setVisibility(boolean visibility) {

        // On the transfer tab the now/booking strip is hidden and the booking time row is forced
        // visible, whatever the visibility argument is.
        if (mPresenter.currentTab() == TabType.TRANSFER) {
            mStlTaxiConfirmBookingTab.setVisibility(View.GONE);
            mTvConfirmBookingTime.setVisibility(View.VISIBLE);
            mLlConfirmBookingTime.setVisibility(View.VISIBLE);
        } else {
            mStlTaxiConfirmBookingTab.setVisibility(View.VISIBLE);
        }

        mView.setVisibility(visibility ? View.VISIBLE : View.GONE);

        // The spinner and the disabled call button stay until valuationLoading(false) and
        // valuationSuccess undo them.
        if (visibility && isFirst) {
            mBounceLoading.showLoading();
            mTvCallTaxi.setEnabled(false);
            isFirst = false;
        }
    }

    /**
     * Moves the tab strip and the call-button label to match a booking or immediate state. With
     * carType 0 a booking selects tab 0. Otherwise it selects tab 1, and only when that tab is not
     * already current.
     */
    void setBookingTab(boolean isBooking) {

        if (isBooking) {
            if (carType == 0) {
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
                mTvCallTaxi.setText(R.string.yu_yue_call_special);
            } else {
                if (mStlTaxiConfirmBookingTab.getCurrentTab() != 1) {
                    mStlTaxiConfirmBookingTab.setCurrentTab(1);
                    mTvCallTaxi.setText(R.string.yu_yue_call_special);
                }
            }
        } else {
            // The timestamp is cleared even when tab 0 was already selected, so an earlier booking
            // time is not reused.
            mBookingTimeStamp = 0;

            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 0) {
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
                mTvCallTaxi.setText(R.string.call_special);
            }
        }

        // The time text and its row follow isBooking in both branches, including when no tab
        // change happened.
        mTvConfirmBookingTime.setVisibility(isBooking ? View.VISIBLE : View.GONE);
        mLlConfirmBookingTime.setVisibility(isBooking ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stores and displays the time. It starts no new valuation by itself.
     */
    void setBookingTime(long timeStamp) {
        mBookingTimeStamp = timeStamp;
        mTvConfirmBookingTime.setText(DateUtil.timeStampToString4Booking(timeStamp));
    }

    void setPassenger(PassengerVO passengerVO) {
        if (passengerVO != null) {
            mTvConfirmPerson.setText(passengerVO.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    /**
     * Hides the fare and coupon texts without clearing them, and re-arms isFirst so the next
     * visible show starts the spinner again.
     */
    void resetView() {
        setPassenger(null);
        mTvCost.setVisibility(View.GONE);
        mTvCoupons.setVisibility(View.GONE);
        isFirst=true;
    }

    /**
     * Single handler for all six bound clicks. ll_confirm_person and tv_confirm_word have no
     * fields and exist only as click targets.
     */
    @OnClick({R.id.iv_confirm_locate, R.id.iv_confirm_safe, R.id.ll_confirm_booking_time, R.id.tv_cost, R.id.ll_confirm_person, R.id.tv_confirm_word})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                mPresenter.onLocateSuit();
                break;
            case R.id.iv_confirm_safe:
                // Shows the emergency screen only to a logged-in user and sends anyone else to
                // login.
                if (mPresenter.isLogin()) {
                    CallPoliceActivity.startIntent(mFragment.getContext());
                } else {
                    LoginActivity.startIntent(mFragment.getContext());
                }
                break;
            case R.id.ll_confirm_booking_time: {
                // The dialog opens at the current timestamp, which is 0 for an immediate order.
                // The chosen time is stored locally and also passed to the presenter.
                new TimeSelectorDialog(
                        mFragment.getContext(),
                        mFragment.getString(R.string.select_start_time),
                        mBookingTimeStamp,
                        (time) -> {
                            mBookingTimeStamp = time;
                            mPresenter.saveBookingTime(time);
                        }).show();
            }
            break;
            case R.id.tv_cost: {
                // The fare breakdown opens only when the presenter holds a cost result. Before any
                // valuation a tap does nothing.
                if (mPresenter.mCostVO != null) {
                    CostDetailActivity.startIntent(mFragment.getContext(), CarType.SPECIAL, mPresenter.mCostVO);
                }
            }
            break;
            case R.id.ll_confirm_person: {
                if (mPresenter.isLogin()) {
                    PassActivity.startIntent(mFragment.getContext());
                } else {
                    LoginActivity.startIntent(mFragment.getContext());
                }
            }
            break;
            case R.id.tv_confirm_word:
                SendWordActivity.startIntent(mFragment.getContext(), CarType.SPECIAL);
                break;
        }
    }

    /**
     * Takes the first entry whose defaultLevel is 1, or index 0 when none is. For levels [0, 1, 1]
     * the route is requested for index 1. An empty list updates the selector but requests no
     * route. The parameter shares its name with the carType field.
     */
    public void setCarType(List<CarTypeEntity> carType) {
        mCarTypeEntities.clear();
        mCarTypeEntities.addAll(carType);
        mSelectModel.setCarTypeEntities(carType);
        if (mCarTypeEntities.size() > 0) {
            int position = 0;
            for (int i = 0; i < mCarTypeEntities.size(); i++) {
                CarTypeEntity carTypeEntity = mCarTypeEntities.get(i);
                if (carTypeEntity.getDefaultLevel() == 1) {
                    position = i;
                    break;
                }
            }
            mPresenter.route(mCarTypeEntities.get(position).getUuid());
        }
    }

    /**
     * Turning loading off shows the cost text but leaves the call button disabled, because only
     * valuationSuccess enables it again.
     */
    void valuationLoading(boolean loading) {
        if (loading) {
            mBounceLoading.showLoading();
            mTvCost.setVisibility(View.GONE);
            mTvCoupons.setVisibility(View.GONE);
            mTvCallTaxi.setEnabled(false);
        } else {
            mBounceLoading.hideLoading();
            mTvCost.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Amounts are formatted with one decimal under Locale.CHINA, so 12.36 shows as 12.4. A null
     * coupons value hides the coupon text instead of showing zero.
     */
    void valuationSuccess(double cost, Double coupons) {
        mTvCallTaxi.setEnabled(true);
        mTvCost.setClickable(true);
        SpannableWrap.setText(mView.getResources().getString(R.string.yue))
                .append(String.format(Locale.CHINA, "%.01f", cost))
                .sizeSp(13, mView.getContext())
                .append(mView.getResources().getString(R.string.yuan))
                .into(mTvCost);

        if (coupons != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
            SpannableWrap.setText(mFragment.getResources().getString(R.string.counpons))
                    .append(String.format(Locale.CHINA, "%.01f", coupons))
                    .textColor(mView.getContext()
                            .getResources().getColor(R.color.color_00BF30))
                    .append(mView.getResources().getString(R.string.yuan))
                    .into(mTvCoupons);
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }
    }

    /**
     * A failure disables both ordering and the fare-detail tap, and shows the message in the cost
     * view. The text size becomes 25sp unless the message contains 很抱歉, and success does not set
     * the size back.
     */
    void valuationFailed(String msg) {
        mTvCallTaxi.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText(msg);
        if (!msg.contains("很抱歉")) {
            mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        }
        mTvCoupons.setVisibility(View.GONE);
    }
}
