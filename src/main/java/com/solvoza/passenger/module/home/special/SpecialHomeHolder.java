/*
 * Runs the home panel, which switches between three sub-panels (booking, rent, transfer) under a
 * segmented tab strip. A tab click notifies the presenter, and the presenter calls back
 * setBookingTab, setRentTab or setTransferTab. Those methods change which sub-panel is visible and
 * re-anchor the tab strip above it. The strip is hidden during the switch and shown again once the
 * new panel is in place, in a callback when the rent holder is involved. The data setters pass
 * values on to the sub-holders, most of them only to the rent holder.
 */
package com.solvoza.passenger.module.home.special;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.com.flyco.tablayout.listener.OnTabSelectListener;
import com.solvoza.com.flyco.tablayout.SegmentTabLayout;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.iconfont.TaxiIcon;
import com.solvoza.passenger.data.entity.CarTypeEntity;
import com.solvoza.passenger.data.entity.ResourcesEntity;
import com.solvoza.passenger.event.MapEvent;
import com.solvoza.passenger.module.login.LoginActivity;
import com.solvoza.passenger.module.setting.CallPoliceActivity;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.module.vo.PassengerVO;
import com.solvoza.utils.DisplayUtil;
import com.solvoza.utils.ImageIconUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 特服页面
 */
public class SpecialHomeHolder {

    @BindView(R.id.iv_home_locate)
    ImageView ivHomeLocate;
    @BindView(R.id.ll_home_tab)
    LinearLayout llHomeTab;
    @BindView(R.id.tl_home_tab)
    SegmentTabLayout tlHomeTab;
    @BindView(R.id.tv_confirm_call)
    TextView mTvConfirmCall;
    @BindView(R.id.ll_home_dest_address)
    LinearLayout mLlTaxiHomeDestAddress;

    /**
     * The tab titles come from a string array resource; the listener matches positions 2 and up by
     * title, and setRentTab picks its index from the array length.
     */
    private String[] mTabs; // 默认情况下的标题
    /**
     * Set on each matched tab click: position plus one for the first two tabs, and the fixed
     * values 5 and 3 for the two tabs matched by title.
     */
    private int tabId;
    public Integer carType; // 0 代表出租车 1 代表网约车

    private final View mView;
    private final SpecialHomePresenter mPresenter;
    private final SpecialHomeFragment mFragment;

    private SpecialBookingHolder mBookingHolder;
    private SpecialRentHolder mRentHolder;
    private SpecialTransferHolder mTransferHolder;

    /**
     * Views must be bound before the sub-holders are created and before initView and initListener
     * use ivHomeLocate, tlHomeTab and the other bound fields.
     */
    SpecialHomeHolder(View view, SpecialHomePresenter presenter, SpecialHomeFragment fragment, Integer carType) {
        this.carType = carType;
        mView = view;
        mPresenter = presenter;
        mFragment = fragment;
        ButterKnife.bind(this, mView);
        // Only the booking sub-holder receives carType; rent and transfer do not depend on it.
        mBookingHolder = new SpecialBookingHolder(mView.findViewById(R.id.ll_home_address), mPresenter, fragment, carType);
        mRentHolder = new SpecialRentHolder(mView.findViewById(R.id.ll_rent_lay), mPresenter, fragment);
        mTransferHolder = new SpecialTransferHolder(mView.findViewById(R.id.ll_transfer_lay), mPresenter, fragment);

        initView(carType);
        initListener();
    }

    private void initView(Integer carType) {

        // 初始化图标
        ImageIconUtil.pressed(true, TaxiIcon.Icon.txi_map_relocation)
                .sizeDp(35).padding(5).colorRes(R.color.icon_main_press).backgroundColorRes(R.color.white)
                .allState(TaxiIcon.Icon.txi_map_relocation).sizeDp(35).padding(5).colorRes(R.color.icon_main)
                .backgroundColorRes(R.color.white)
                .into(ivHomeLocate);
        mTabs = mFragment.getResources().getStringArray(R.array.booking_transfer_rent_tab);
        tlHomeTab.setTabData(mTabs);
    }

    private void initListener() {
        // Positions 0 and 1 are handled by index; later positions are handled by title text. At
        // position 0, carType 0 hides the destination row and shows the confirm-call button, while
        // carType 1 leaves both as they are. Position 1 always does the reverse for both car
        // types.
        tlHomeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    if (carType == 0) {
                        mLlTaxiHomeDestAddress.setVisibility(View.GONE);
                        mTvConfirmCall.setVisibility(View.VISIBLE);
                        mPresenter.onBookingTabNow();
                        tabId = position + 1;
                    } else {
                        mPresenter.onBookingTabNow();
                        tabId = position + 1;
                    }
                } else if (position == 1) {
                    mLlTaxiHomeDestAddress.setVisibility(View.VISIBLE);
                    mTvConfirmCall.setVisibility(View.GONE);
                    mPresenter.onBookingTabBooking();
                    tabId = position + 1;
                } else if ("送机".equals(mTabs[position])) {
                    mPresenter.onTabTransfer();
                    tabId = 5;
                } else if ("包车".equals(mTabs[position])) {
                    mPresenter.onTabRent();
                    tabId = 3;
                }
                // The clicked tab is selected even when its title matched none of the branches
                // above.
                tlHomeTab.setCurrentTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    void setVisibility(boolean visible) {
        mView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The fragment uses this to decide whether home or confirm receives car types and valuation
     * results.
     */
    boolean isVisibility() {
        return mView.getVisibility() == View.VISIBLE;
    }

    void setOriginAddress(AddressVO vo) {
        mBookingHolder.setOriginAddress(vo);
        mRentHolder.setOriginAddress(vo);
        mTransferHolder.setOriginAddress(vo);
    }

    void setCityClosed() {
        mBookingHolder.setCityClosed();
        mRentHolder.setCityClosed();
        mTransferHolder.setCityClosed();
    }

    void setBookingTab(boolean isBooking) {

        // When switching to booking with carType 0, the destination row and call button are
        // restored, undoing what a position-0 click did.
        if (isBooking) {
            if (carType == 0) {
                mLlTaxiHomeDestAddress.setVisibility(View.VISIBLE);
                mTvConfirmCall.setVisibility(View.GONE);
            }
            tlHomeTab.setCurrentTab(1);
        } else {
            tlHomeTab.setCurrentTab(0);
        }
        // The panels are switched only when booking is not already showing: transfer is swapped
        // out directly, and rent is hidden first with the swap done in its callback.
        if (!mBookingHolder.getVisibility()) {
            EventBus.getDefault().post(new MapEvent(305));
            llHomeTab.setVisibility(View.GONE);
            if (mTransferHolder.getVisibility()) {
                mBookingHolder.setVisibility(true);
                mTransferHolder.setVisibility(false);
                llHomeTab.setVisibility(View.VISIBLE);
                initTabPosition(R.id.ll_home_address);
            } else {
                // 包车
                mRentHolder.setVisibility(false, () -> {
                    // Runs only when the rent holder invokes the callback, so the tab strip stays
                    // hidden until rent has finished hiding.
                    mBookingHolder.setVisibility(true);
                    mTransferHolder.setVisibility(false);
                    llHomeTab.setVisibility(View.VISIBLE);
                    initTabPosition(R.id.ll_home_address);
                });
            }

        }
        mBookingHolder.setBookingTab(isBooking);
    }

    void setRentTab() {
        // The rent tab index depends on the number of titles: three or fewer selects index 2, four
        // or more selects index 3.
        if (mTabs.length <= 3) {
            tlHomeTab.setCurrentTab(2);
        } else {
            tlHomeTab.setCurrentTab(3);
        }
        EventBus.getDefault().post(new MapEvent(306));
        // 包车
        llHomeTab.setVisibility(View.GONE);
        // Rent is shown first, and the other panels are hidden and the strip restored only in the
        // callback.
        mRentHolder.setVisibility(true, () -> {
            mBookingHolder.setVisibility(false);
            mTransferHolder.setVisibility(false);
            llHomeTab.setVisibility(View.VISIBLE);
            initTabPosition(R.id.ll_rent_lay);
        });
        // The results reach setCarType through the fragment's showCarType, which routes them here
        // while the home panel is visible.
        mPresenter.listCarLevel(4);
    }

    void setTransferTab() {
        // Transfer always selects index 2, whatever the number of tabs.
        tlHomeTab.setCurrentTab(2);
        EventBus.getDefault().post(new MapEvent(305));
        llHomeTab.setVisibility(View.GONE);
        // If booking is not visible, rent is assumed to be showing and is hidden through its
        // callback before transfer appears.
        if (mBookingHolder.getVisibility()) {
            mBookingHolder.setVisibility(false);
            mTransferHolder.setVisibility(true);
            llHomeTab.setVisibility(View.VISIBLE);
            initTabPosition(R.id.ll_transfer_lay);
        } else {
            mRentHolder.setVisibility(false, () -> {
                mBookingHolder.setVisibility(false);
                mTransferHolder.setVisibility(true);
                llHomeTab.setVisibility(View.VISIBLE);
                initTabPosition(R.id.ll_transfer_lay);
            });
        }

    }

    void setBookingTime(long timeStamp) {
        mBookingHolder.setBookingTime(timeStamp);
        mRentHolder.setBookingTime(timeStamp);
        mTransferHolder.setBookingTime(timeStamp);
    }

    // 设置tab位置
    private void initTabPosition(int id) {
        // Builds new layout params each time, so the strip is anchored only above the given panel
        // and earlier rules are discarded; the side margins are zero.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ABOVE, id);
        lp.setMargins(DisplayUtil.dp2px(mFragment.getContext(), 0), 0, DisplayUtil.dp2px(mFragment.getContext(), 0), 0);
        llHomeTab.setLayoutParams(lp);
    }

    @OnClick({R.id.iv_home_locate, R.id.iv_home_safe})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.iv_home_locate:
                mPresenter.onLocate();
                break;
            // 一键报警
            case R.id.iv_home_safe:
                // Users who are not logged in are sent to the login screen instead of the
                // police-call screen.
                if (!mPresenter.isLogin()) {
                    LoginActivity.startIntent(mFragment.getContext());
                    return;
                }
                CallPoliceActivity.startIntent(mFragment.getContext());
                break;
        }
    }

    /**
     * Only the rent sub-panel displays passenger details.
     */
    void setPassenger(PassengerVO passenger) {
        mRentHolder.setPassenger(passenger);
    }

    public void setCarType(List<CarTypeEntity> carTypes) {
        mRentHolder.setCarType(carTypes);
    }

    void setTypeTime(List<ResourcesEntity> timeTypes) {
        mRentHolder.setTypeTime(timeTypes);
    }

    void valuationLoading(boolean visible) {
        mRentHolder.valuationLoading(visible);
    }

    /**
     * Only differ reaches the rent panel; the fragment drops coupons on this path.
     */
    void valuationSuccess(double price, Double differ) {
        mRentHolder.valuationSuccess(price, differ);
    }

    void valuationFailed(String msg) {
        mRentHolder.valuationFailed(msg);
    }
}
