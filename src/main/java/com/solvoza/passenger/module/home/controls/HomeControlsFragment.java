/*
 * Drives the home screen's header, car-type tab strip, notice card, pop-up ads and network error
 * tip. In onAttach it builds its component, which injects the presenter, SP and CommonRepository.
 * onResume and onPause start and stop the presenter. The presenter then calls the show methods.
 * showTabs must run first, because the tab listener and the visibility helpers index into the
 * car-type array that it stores. Tab selections go back to the presenter as car types. Tapping a
 * notice or ad that has a link records a count by its uuid and opens a web page.
 */
package com.solvoza.passenger.module.home.controls;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.data.common.CommonRepository;
import com.solvoza.passenger.module.home.MainViewType;
import com.solvoza.passenger.module.login.LoginActivity;
import com.solvoza.passenger.module.message.MessageActivity;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.utils.SP;
import com.solvoza.view.NoticeView;
import com.solvoza.view.admanager.AdEntity;
import com.solvoza.view.admanager.AdFixedVO;
import com.solvoza.view.admanager.AdManager;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 首页控件模块
 */
public class HomeControlsFragment extends BaseFragment implements HomeControlsContract.View {
    @Inject
    HomeControlsPresenter mPresenter;
    @Inject
    SP mSP;
    @Inject
    CommonRepository mCommonRepository;
    @BindView(R.id.img_head_left)
    ImageView mIvHeadLeft;
    @BindView(R.id.img_head_right)
    ImageView mIvHeadRight;
    @BindView(R.id.msg_flag)
    ImageView mMsgFlag;
    @BindView(R.id.tl_car_types)
    TabLayout mTlCarTypes;
    @BindView(R.id.iv_car_types_more)
    ImageView mIvCarTypesMore;
    @BindView(R.id.card_notice)
    CardView mCardView;
    @BindView(R.id.notice_view)
    NoticeView mNoticeView;
    @BindView(R.id.tx_head_title)
    TextView mTvHeadTitle;
    @BindView(R.id.iv_head_title)
    ImageView mIvHeadTitle;

    /**
     * Same order as the tabs in mTlCarTypes, so a tab position maps directly to its car type.
     * Stays null until showTabs runs.
     */
    private CarType[] mTabTypes;
    @BindView(R.id.tv_home_network_error_tip)
    TextView mTvHomeNetworkErrorTip;

    public static HomeControlsFragment newInstance() {
        Bundle args = new Bundle();
        HomeControlsFragment fragment = new HomeControlsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here, after onAttach has already injected mPresenter, so the listener
        // added in initView can use it.
        mView = inflater.inflate(R.layout.fragment_home_controls, container, false);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        mTlCarTypes.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Turns the selected tab position back into a car type through mTabTypes. For
                // example, selecting position 2 reports mTabTypes[2].
                mPresenter.onCarType(mTabTypes[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setHeadLeftType(false);
    }

    /**
     * true shows the profile icon and false shows the back arrow.
     */
    private void setHeadLeftType(boolean isHome) {
        if (isHome) {
            mIvHeadLeft.setImageDrawable(getContext().getResources().getDrawable(R.drawable.txi_shouye_nav_icon_profile));
        } else {
            mIvHeadLeft.setImageDrawable(getContext().getResources().getDrawable(R.drawable.nav_icon_back));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here rather than in onCreateView so the presenter exists before the
        // view is built. The module receives this fragment as the contract View.
        DaggerHomeControlsComponent.builder()
                .appComponent(Application.getAppComponent())
                .homeControlsModule(new HomeControlsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter is only active while the fragment
        // is resumed.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void showHeadMsgFlag(boolean show) {

    }

    @Override
    public void showTabs(CarType[] types) {
        // Stored before any tab is added. The first tab added to an empty TabLayout becomes
        // selected, and the resulting onTabSelected reads mTabTypes[0].
        this.mTabTypes = types;
        mTlCarTypes.removeAllTabs();
        // Shows the strip only when there is more than one type, because showCarTab checks the new
        // array length.
        showCarTab(true);
        for (CarType tab : types) {
            mTlCarTypes.addTab(mTlCarTypes.newTab().setText(tab.toString()));
        }
        // Up to three types fit as fixed tabs with no "more" arrow. Four or more scroll and show
        // the arrow. For example, five types give MODE_SCROLLABLE.
        if (types.length <= 3) {
            mTlCarTypes.setTabMode(TabLayout.MODE_FIXED);
            mIvCarTypesMore.setVisibility(View.GONE);
        } else {
            mTlCarTypes.setTabMode(TabLayout.MODE_SCROLLABLE);
            mIvCarTypesMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDefaultTabType(CarType carType) {
        // Compares by identity. A type that isn't in mTabTypes selects nothing. A match fires
        // onTabSelected, which reports that type to the presenter.
        for (int i = 0; i < mTabTypes.length; i++) {
            if (mTabTypes[i] == carType) {
                mTlCarTypes.getTabAt(i).select();
            }
        }
    }

    @Override
    public void showNotice(List<AdFixedVO> adFixedVOs) {
        KLog.e(JSON.toJSONString(adFixedVOs));
        // Outside home mode the card stays hidden even when notices arrive. An empty list hides it
        // too.
        if (!mPresenter.isHomeType()) {
            mCardView.setVisibility(View.GONE);
        } else if (adFixedVOs.isEmpty()) {
            mCardView.setVisibility(View.GONE);
        } else {
            mCardView.setVisibility(View.VISIBLE);
            // Titles are added in list order, so the position in a click maps straight back to the
            // matching AdFixedVO.
            List<String> notice = new ArrayList<>();
            for (AdFixedVO adFixedVO : adFixedVOs) {
                notice.add(adFixedVO.getTitle());
            }
            mNoticeView.addNotice(notice);
            mNoticeView.setOnNoticeClickListener((position, text) -> {
                // A notice with an empty link ignores the tap. Otherwise the uuid is counted
                // before the page opens.
                if (!TextUtils.isEmpty(adFixedVOs.get(position).getLink())) {
                    mCommonRepository.setActivityCount(adFixedVOs.get(position).getUuid());
                    H5Activity.actionStart(getContext(), H5Type.ACTIVITY_CENTER, adFixedVOs.get(position).getLink(), adFixedVOs.get(position).getTitle());
                }
            });
            mNoticeView.startFlipping();
        }
    }

    @Override
    public void showAd(List<AdEntity> adEntities) {
        // An empty list shows nothing. Each non-empty call creates and shows a new AdManager.
        if (!adEntities.isEmpty()) {
            AdManager adManager = new AdManager(getActivity(), adEntities);
            adManager.show();
            adManager.setOnImageClickListener((view, adEntity) -> {
                KLog.e(JSON.toJSON(adEntity));
                // The ad is hidden only after a tap on an entry with a link. A tap on an entry
                // without a link leaves it on screen.
                if (!TextUtils.isEmpty(adEntity.getLink())) {
                    mCommonRepository.setActivityCount(adEntity.getUuid());
                    H5Activity.actionStart(getContext(), H5Type.ACTIVITY_CENTER, adEntity.getLink(), adEntity.getTitle());
                    adManager.hide();
                }
            });
        }
    }

    @Override
    public void showViewType(MainViewType type) {
        switch (type) {
            case HOME:
                setHeadLeftType(false);
                mTvHeadTitle.setVisibility(View.VISIBLE);
                mTvHeadTitle.setText("示例约车");
                showCarTab(true);
                // Asks the presenter for notices, which come back through showNotice. That call
                // shows the card only while in home mode.
                mPresenter.getNotice();
                mIvHeadRight.setVisibility(View.VISIBLE);
                break;
            case CONFIRM:
                setHeadLeftType(false);
                mTvHeadTitle.setText(R.string.confirm_title);
                showCarTab(true);
                mCardView.setVisibility(View.GONE);
                mIvHeadRight.setVisibility(View.VISIBLE);
                break;
            // Waiting hides the tab strip, the notice card and the right icon, so the rider cannot
            // switch car type or open messages from here.
            case WAITING:
                setHeadLeftType(false);
                mTvHeadTitle.setText(R.string.waiting_title);
                showCarTab(false);
                mCardView.setVisibility(View.GONE);
                mIvHeadRight.setVisibility(View.GONE);
                break;
        }
    }

    private void showCarTab(boolean isShow) {
        // Both conditions are needed. With a single car type the strip stays hidden even when
        // isShow is true. This method reads mTabTypes.length, so showTabs has to run first.
        if (mTabTypes.length > 1 && isShow) {
            mTlCarTypes.setVisibility(View.VISIBLE);
        } else {
            mTlCarTypes.setVisibility(View.GONE);
        }
    }

    @Override
    public void switchCarTab(CarType carType) {
        mCardView.setVisibility(View.GONE);
        // Selects a new tab only when the current tab's type differs from the one requested.
        // Selecting a new tab fires onTabSelected and reports that type to the presenter.
        if (mTabTypes[mTlCarTypes.getSelectedTabPosition()] != carType) {
            for (int i = 0; i < mTabTypes.length; i++) {
                if (mTabTypes[i] == carType) {
                    mTlCarTypes.getTabAt(i).select();
                }
            }
        }
    }

    @Override
    public void showNetworkErrorTip(boolean isShow) {
        mTvHomeNetworkErrorTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.img_head_left, R.id.img_head_right, R.id.tv_home_network_error_tip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                // Both header icons require login. A logged-out user is sent to the login screen
                // instead.
                if (mPresenter.isLogin()) {
                    mPresenter.onTopLeft(getActivity());
                } else {
                    LoginActivity.startIntent(getContext());
                }
                break;
            case R.id.img_head_right:
                if (mPresenter.isLogin()) {
                    MessageActivity.startIntent(getContext());
                } else {
                    LoginActivity.startIntent(getContext());
                }
                break;
        }
    }
}
