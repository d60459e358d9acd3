/*
 * Shows a menu screen made of a user header, navigation entries and an ad banner. onAttach builds
 * a DaggerMenuComponent that injects the presenter, SP and common repository; the presenter is
 * built with this fragment as its view. onResume subscribes the presenter and onPause unsubscribes
 * it. showHead and clearHead set isLogin, which gates the head, trip, wallet and share entries:
 * while it is false they call skipLogin instead of opening their screens.
 */
package com.solvoza.passenger.module.home.menu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvoza.passenger.R;
import com.solvoza.passenger.api.ApiConfig;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.AppConfig;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.data.common.CommonRepository;
import com.solvoza.passenger.module.custom.CustomActivity;
import com.solvoza.passenger.module.launch.NavigationActivity;
import com.solvoza.passenger.module.person.PersonActivity;
import com.solvoza.passenger.module.route.RouteActivity;
import com.solvoza.passenger.module.setting.SettingActivity;
import com.solvoza.passenger.module.wallet.WalletActivity;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.passenger.module.web.ShareActivity;
import com.solvoza.passenger.util.PhoneUtil;
import com.solvoza.utils.SP;
import com.solvoza.utils.SpannableWrap;
import com.solvoza.view.BannerView;
import com.solvoza.view.admanager.AdFixedVO;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MenuFragment extends BaseFragment implements MenuContract.View {
    @BindView(R.id.iv_menu_head)
    ImageView mIvMenuHead;
    @BindView(R.id.tv_menu_name)
    TextView mTvMenuName;
    @BindView(R.id.tv_menu_phone)
    TextView mPhone;
    @BindView(R.id.tv_menu_trip)
    LinearLayout mTvMenuTrip;//出行
    @BindView(R.id.tv_menu_wallet)
    LinearLayout mTvMenuWallet;//钱包
    @BindView(R.id.tv_menu_share)
    LinearLayout mTvMenuShare;//分享
    @BindView(R.id.tv_menu_help)
    LinearLayout mTvMenuHelp;//客服
    @BindView(R.id.tv_menu_setting)
    LinearLayout mTvMenuSetting;//设置
    @BindView(R.id.bv_banner)
    BannerView bvBanner;

    @BindView(R.id.tv_verson)
    TextView tvVerson;

    @Inject
    MenuPresenter mPresenter;
    @Inject
    SP mSP;
    @Inject
    CommonRepository mCommonRepository;

    /**
     * False until showHead runs, and reset by clearHead.
     */
    private boolean isLogin = false;


    /**
     * The arguments Bundle is empty and carries no values.
     */
    public static MenuFragment newInstance() {
        Bundle args = new Bundle();
        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_menu, container, false);
        ButterKnife.bind(this, mView);

        // Starts in the signed-out look, with the not-login text followed by the login prompt in
        // the primary colour. clearHead restores the same look, and the phone row stays hidden
        // until showHead.
        SpannableWrap.setText(getString(R.string.not_login))
                .append(getString(R.string.login_immediately))
                .textColor(getResources().getColor(R.color.primary))
                .into(mTvMenuName);
        mPhone.setVisibility(View.GONE);

        // The version text view is hidden here and never shown again by this class.
        tvVerson.setVisibility(View.GONE);
        return mView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView and onResume, so mPresenter is already
        // set when onResume subscribes.
        DaggerMenuComponent.builder()
                .appComponent(Application.getAppComponent())
                .menuModule(new MenuModule(this))
                .build()
                .inject(this);
    }


    /**
     * The index, help and setting entries open without any login check; the index entry also
     * finishes the host activity after starting NavigationActivity.
     */
    @OnClick({R.id.ll_menu_head, R.id.tv_menu_index, R.id.tv_menu_trip, R.id.tv_menu_wallet, R.id.tv_menu_share, R.id.tv_menu_help, R.id.tv_menu_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_menu_head:
                if (!isLogin) {
                    skipLogin();
                } else {
                    PersonActivity.startIntent(getContext());
                }
                break;
            case R.id.tv_menu_index:
                NavigationActivity.startIntent(getContext());
                getActivity().finish();
                break;
            case R.id.tv_menu_trip:
                if (!isLogin) {
                    skipLogin();
                } else {
                    RouteActivity.startIntent(getContext());
                }
                break;
            case R.id.tv_menu_wallet:
                if (!isLogin) {
                    skipLogin();
                } else {
                    WalletActivity.startIntent(getContext());
                }
                break;
            case R.id.tv_menu_share:
                if (!isLogin) {
                    skipLogin();
                } else {
                    // Built from ApiConfig's host, a fixed share path, the configured app id and
                    // the presenter's current token, so it is rebuilt on each tap.
                    String url1 = ApiConfig.getHost() + "/yue/share_passenger" + "?appid=" + AppConfig.REQUEST_PAIM_APPID + "&token=" + mPresenter.getToken();
                    ShareActivity.actionStart(getContext(), url1);
                }
                break;
            case R.id.tv_menu_help:
                CustomActivity.startIntent(getContext());
                break;
            case R.id.tv_menu_setting:
                SettingActivity.startIntent(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter is subscribed only while the
        // fragment is resumed.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }


    @Override
    public void showHead(String imgUrl, String nickName, String phone) {
        // Glide loads the image asynchronously and crops it to a circle before putting it in the
        // head view.
        Glide.with(this).load(imgUrl).bitmapTransform(new CropCircleTransformation(getContext())).into(mIvMenuHead);
        // Only null falls back to the not_name string; an empty nickname is shown as empty text.
        String s = nickName == null ? getString(R.string.not_name) : nickName;
        mTvMenuName.setText(s);
        // The phone text passes through PhoneUtil.hideHelfPhone before display, and this is the
        // only place the phone row is made visible.
        mPhone.setText(PhoneUtil.hideHelfPhone(phone));
        mPhone.setVisibility(View.VISIBLE);
        isLogin = true;
    }

    @Override
    public void clearHead() {
        // Resource id 0 clears the current image instead of loading a new one.
        mIvMenuHead.setImageResource(0);

        SpannableWrap.setText(getString(R.string.not_login))
                .append(getString(R.string.login_immediately))
                .textColor(getResources().getColor(R.color.primary))
                .into(mTvMenuName);
        mPhone.setVisibility(View.GONE);
        isLogin = false;

    }

    @Override
    public void showAd(List<AdFixedVO> result) {
        // An empty list leaves the banner as it was, so banners from an earlier call stay visible;
        // result must not be null.
        if (!result.isEmpty()) {
            bvBanner.setVisibility(View.VISIBLE);
            bvBanner.setInfoList(result);
            // Clicking a banner counts the activity and opens its link in the H5 page
            bvBanner.setOnImageClickListener((view, item) -> {
                // TextUtils.isEmpty treats null and empty the same way, so a banner without a link
                // ignores the tap and is not counted.
                if (!TextUtils.isEmpty(item.getLink())) {
                    mCommonRepository.setActivityCount(item.getUuid());
                    H5Activity.actionStart(getContext(), H5Type.ACTIVITY_CENTER, item.getLink(), item.getTitle());
                }
            });
        }
    }
}
