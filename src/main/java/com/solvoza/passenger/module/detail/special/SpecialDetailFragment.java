/*
 * Hosts the special-car order detail screen, split into four panels that each have their own
 * holder: ongoing trip, paying, completed and canceled. onAttach builds the Dagger component and
 * hands the order id and car type from the arguments to the presenter. onCreateView builds the
 * holders and then calls the presenter's onCreate, and onResume and onPause subscribe and
 * unsubscribe it. showViewType records which panel is active, and setDriverInfo and setOrderInfo
 * route data to the holder of that panel. Payment, help and police actions go back to the
 * presenter or to the Alipay and WeChat payment utilities.
 */
package com.solvoza.passenger.module.detail.special;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvoza.passenger.R;
import com.solvoza.passenger.alipay.AlipayUtils;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.common.iconfont.TaxiIcon;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.config.OrderDetailViewType;
import com.solvoza.passenger.config.OrderSubStatus;
import com.solvoza.passenger.config.PayType;
import com.solvoza.passenger.config.WXPayUtils;
import com.solvoza.passenger.data.entity.WechatEntity;
import com.solvoza.passenger.module.needhelp.NeedHelpActivity;
import com.solvoza.passenger.module.vo.CouponVO;
import com.solvoza.passenger.module.vo.DriverVO;
import com.solvoza.passenger.module.vo.OrderVO;
import com.solvoza.passenger.module.vo.TagVO;
import com.solvoza.passenger.view.dialog.TwoSelectorDialog;
import com.solvoza.utils.ImageIconUtil;
import com.solvoza.utils.SP;
import com.solvoza.view.admanager.AdFixedVO;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Special订单详情
 */
@Route(path = "/special/detail")
public class SpecialDetailFragment extends BaseFragment implements SpecialDetailContract.View {

    /**
     * Argument keys written by newInstance and read back in onAttach.
     */
    private static final String KEY_CAR_TYPE = "CAR_TYPE";
    private static final String KEY_ORDER_ID = "ORDER_ID";
    @Inject
    SpecialDetailPresenter mPresenter;

    @BindView(R.id.tx_head_title)
    TextView mTvHeadTitle;
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;

    /**
     * Set by showViewType and read by setDriverInfo and setOrderInfo, so showViewType must run
     * first, as a switch on a null enum throws NullPointerException.
     */
    private OrderDetailViewType mViewType;

    private SpecialDetailHolder mDetailHolder;
    private SpecialDetailPayHolder mPayHolder;
    private SpecialDetailCompletedHolder mCompletedHolder;
    private SpecialDetailCancelHolder mCancelHolder;

    @Inject
    SP mSP;

    public static SpecialDetailFragment newInstance(CarType type, String orderId) {
        Bundle bundle = new Bundle();
        SpecialDetailFragment fragment = new SpecialDetailFragment();
        // The car type is stored as a Serializable and cast back to CarType in onAttach.
        bundle.putSerializable(KEY_CAR_TYPE, type);
        bundle.putString(KEY_ORDER_ID, orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_taxi_detail, container, false);
        // Only the header subtree is bound here, so the title and back-button fields come from
        // fl_detail_header. Each holder binds its own panel.
        ButterKnife.bind(this, mView.findViewById(R.id.fl_detail_header));
        initView();

        mDetailHolder = new SpecialDetailHolder(mView.findViewById(R.id.rl_come_over), mPresenter, this);
        mPayHolder = new SpecialDetailPayHolder(mView.findViewById(R.id.rl_taxi_paying), mPresenter, this);
        mCompletedHolder = new SpecialDetailCompletedHolder(mView.findViewById(R.id.rl_taxi_completed), mPresenter, this);
        mCancelHolder = new SpecialDetailCancelHolder(mView.findViewById(R.id.rl_taxi_cancel), mPresenter, this);

        // Called only after all four holders exist, since the view callbacks dereference them.
        mPresenter.onCreate();
        return mView;
    }

    private void initView() {
        // The back icon is 16dp, icon_main_press when pressed and icon_main otherwise.
        ImageIconUtil.pressed(true, TaxiIcon.Icon.txi_nav_icon_back)
                .colorRes(R.color.icon_main_press)
                .sizeDp(16)
                .allState(TaxiIcon.Icon.txi_nav_icon_back)
                .color(R.color.icon_main)
                .sizeDp(16)
                .into(mImgHeadLeft);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach so mPresenter exists before onCreateView uses it.
        // getArguments() must be set, as newInstance does, or the next two lines fail on null.
        DaggerSpecialDetailComponent.builder()
                .appComponent(Application.getAppComponent())
                .specialDetailModule(new SpecialDetailModule(this))
                .build()
                .inject(this);
        mPresenter.setCurrentOrderId(getArguments().getString(KEY_ORDER_ID));
        mPresenter.setCurrentType((CarType) getArguments().getSerializable(KEY_CAR_TYPE));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter is only subscribed while the
        // fragment is resumed.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
        // An open pay dialog is hidden whenever the fragment leaves the foreground.
        mPayHolder.hidePayDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
        // The coupon is cleared after the presenter's own teardown.
        mPresenter.clearCoupon();
    }

    @Override
    public void showViewType(OrderDetailViewType type) {
        // Exactly one holder is left visible. COMPLETED and CANCELED also hide any pay dialog,
        // because the paying panel is no longer shown.
        this.mViewType = type;
        switch (type) {
            case ON_GOING:
                mDetailHolder.setVisible(true);
                mPayHolder.setVisible(false);
                mCompletedHolder.setVisible(false);
                mCancelHolder.setVisible(false);
                break;
            case PAYING:
                mDetailHolder.setVisible(false);
                mPayHolder.setVisible(true);
                mCompletedHolder.setVisible(false);
                mCancelHolder.setVisible(false);
                break;
            case COMPLETED:
                mDetailHolder.setVisible(false);
                mPayHolder.setVisible(false);
                mCompletedHolder.setVisible(true);
                mCancelHolder.setVisible(false);
                mPayHolder.hidePayDialog();
                break;
            case CANCELED:
                mDetailHolder.setVisible(false);
                mPayHolder.setVisible(false);
                mCompletedHolder.setVisible(false);
                mCancelHolder.setVisible(true);
                mPayHolder.hidePayDialog();
                break;
        }
    }

    @Override
    public void setDriverInfo(DriverVO vo) {
        // CANCELED has no case, so driver info sent while the canceled panel is active is dropped.
        switch (mViewType) {
            case ON_GOING:
                mDetailHolder.setDriverInfo(vo);
                break;
            case PAYING:
                mPayHolder.setDriverInfo(vo);
                break;
            case COMPLETED:
                mCompletedHolder.setDriverInfo(vo);
                break;
        }
    }

    @Override
    public void setOrderInfo(OrderVO vo) {
        switch (mViewType) {
            case ON_GOING:
                // For the ongoing panel the sub-status picks the header title and holder view.
                // ONGOING and ARRIVED_DEST share a view, and COMPLETED only changes the title. Any
                // other sub-status leaves the title as it was but still passes the order on below.
                switch (vo.getSubStatus()) {
                    case OrderSubStatus.REPLIED:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        mDetailHolder.showRepliedView(vo.getDepartTime());
                        break;
                    case OrderSubStatus.COME_OVER:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        mDetailHolder.showComeOverView();
                        break;
                    case OrderSubStatus.ARRIVED_ORIGIN:
                        mTvHeadTitle.setText(R.string.arrived_title);
                        mDetailHolder.showArrivedView();
                        break;
                    case OrderSubStatus.ONGOING:
                    case OrderSubStatus.ARRIVED_DEST:
                        mTvHeadTitle.setText(R.string.ongoing_title);
                        mDetailHolder.showOnGoing();
                        break;
                    case OrderSubStatus.COMPLETED:
                        mTvHeadTitle.setText(R.string.complete_title);
                        break;
                }
                mDetailHolder.setOrderInfo(vo);
                // The location is only shown when the order has a non-empty destination address.
                if (!StringUtils.isEmpty(vo.getDestAddress())) {
                    mPresenter.showLocation();
                }
                break;
            case PAYING:
                mTvHeadTitle.setText(R.string.paying_title);
                mPayHolder.setOrderInfo(vo);
                break;
            case COMPLETED:
                // The completed panel covers both evaluating and finished orders, and only the
                // title differs here. The holder handles the rating state.
                switch (vo.getSubStatus()) {
                    case OrderSubStatus.EVALUATING:
                        mTvHeadTitle.setText(R.string.evaluating_title);
                        break;
                    case OrderSubStatus.COMPLETED:
                        mTvHeadTitle.setText(R.string.completed_title);
                        break;
                }
                mCompletedHolder.setOrderInfo(vo);
                break;
            case CANCELED:
                mTvHeadTitle.setText(R.string.canceled);
                mCancelHolder.setOrderInfo(vo);
                break;
        }
    }

    @Override
    public void setCouponInfo(CouponVO vo) {
        mPayHolder.setCoupon(vo);
    }

    @Override
    public void skipNeedHelp(String orderId) {
        NeedHelpActivity.startIntent(getContext(), orderId);
    }

    @Override
    public void skipPay(PayType type) {
        // Maps the chosen pay type to its presenter call. Any other type does nothing.
        if (type == PayType.ALI_PAY) {
            mPresenter.onPayAli();
        } else if (type == PayType.WECHAT_PAY) {
            mPresenter.onPayWechat();
        } else if (type == PayType.CASH_PAY) {
            mPresenter.onPayCash();
        }
    }

    @Override
    public void skipAliPay(String s) {
        // The string from the presenter is handed unchanged to the Alipay utility.
        AlipayUtils.getInstance(getContext()).pay(s);
    }

    @Override
    public void skipWechat(WechatEntity entity) {
        WXPayUtils.getInstance(getContext()).pay(entity);
    }

    @Override
    public void setTag(List<TagVO> vos) {
        mCompletedHolder.setTag(vos);
    }

    @Override
    public void evaSuccess(int score, String comment, String commentStr) {
        // After a successful comment the title switches from evaluating to completed, and the
        // holder locks the rating.
        toast(getString(R.string.eva_successe));
        mTvHeadTitle.setText(R.string.completed_title);
        mCompletedHolder.evaSuccess(score, comment, commentStr);
    }

    @Override
    public void showAd(List<AdFixedVO> adFixedVOs) {
        mCompletedHolder.showAd(adFixedVOs);
    }

    void showCallPoliceDialog() {
        // Both buttons dismiss the dialog, and only confirm calls onPolice. A tap outside or back
        // also cancels it.
        new TwoSelectorDialog(getContext(),
                getString(R.string.call_police_dialog_title),
                getString(R.string.call_police_dialog_content),
                getString(R.string.cancel), getString(R.string.confirm))
                .setCanceledOnTouchOutside1(true)
                .setCancelable1(true)
                .setCancelClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                })
                .setConfirmClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                    mPresenter.onPolice();
                })
                .show();
    }

    @OnClick(R.id.img_head_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                // The back button finishes the host activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }
}
