/*
 * Shows recharge denominations in a three-column grid, lets the user pick one amount and a pay
 * method, and reacts to payment events. onAttach builds the component, which injects the
 * presenter, and registers with EventBus until onDestroy. The presenter is subscribed only between
 * onResume and onPause, and calls back through setDenominations, skipAliPay, skipWechat and
 * closeLoading. The tapped denomination's uuid is kept in mUuid.
 */
package com.solvoza.passenger.module.recharge;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solvoza.adapter.OnClickListener;
import com.solvoza.passenger.R;
import com.solvoza.passenger.alipay.AlipayUtils;
import com.solvoza.passenger.api.ApiConfig;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.config.PayType;
import com.solvoza.passenger.config.WXPayUtils;
import com.solvoza.passenger.data.entity.WechatEntity;
import com.solvoza.passenger.event.PayEvent;
import com.solvoza.passenger.module.recharge.adapter.RechargeAdapter;
import com.solvoza.passenger.module.vo.MoneyVO;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.utils.ToastUtil;
import com.solvoza.view.HeadView;
import com.solvoza.view.LoadingButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeFragment extends BaseFragment implements RechargeContract.View {
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;
    @BindView(R.id.btn_charge)
    LoadingButton btnCharge;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @Inject
    RechargePresenter mPresenter;
    /**
     * Starts as WeChat, so onCreateView marks the WeChat icon on first display; the field outlives
     * the view, so a recreated view shows the last choice.
     */
    private PayType mPayType = PayType.WECHAT_PAY;
    private RechargeAdapter mAdapter;
    /**
     * Replaced by the presenter's list in setDenominations; item clicks change selection flags on
     * this list.
     */
    private List<MoneyVO> moneyVOs = new ArrayList<>();
    /**
     * Uuid of the selected denomination; stays null until a grid item is tapped.
     */
    private String mUuid;
    private Unbinder mUnbinder;

    public static RechargeFragment newInstance() {
        Bundle args = new Bundle();
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_recharge,container,false);
        mUnbinder = ButterKnife.bind(this,mView);
        // The head view's right image opens the wallet rule page, whose URL is the API host
        // followed by the WALLET_RULE path.
        mHeadView.findViewById(R.id.img_head_right).setOnClickListener(
                v -> {
                    String url = ApiConfig.getHost() + H5Type.WALLET_RULE.getUrl();
                    H5Activity.actionStart(getContext(),H5Type.WALLET_RULE,url);
                }
        );
        if (mPayType == PayType.WECHAT_PAY){
            imgWechat.setSelected(true);
        }else{
            imgAlipay.setSelected(true);
        }
        // Stays disabled until the item click listener enables it.
        btnCharge.setEnabled(false);
        initView();
        return mView;
    }

    private void initView() {
        mAdapter = new RechargeAdapter(getContext());
        rvMoney.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvMoney.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onClick(int position, android.view.View view, Object object) {
                MoneyVO moneyVO = (MoneyVO) object;
                // Marks only the tapped index as selected and clears every other one. For example,
                // tapping position 1 of three items leaves only index 1 selected. The whole
                // adapter is then redrawn.
                for(int i = 0;i<moneyVOs.size();i++){
                    moneyVOs.get(i).setSelected(i == position);
                }
                mUuid = moneyVO.getPassengerRechargeUuid();
                btnCharge.setEnabled(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, so mPresenter is already set when the view
        // and resume callbacks run.
        DaggerRechargeComponent.builder()
                .appComponent(Application.getAppComponent())
                .rechargeModule(new RechargeModule(this))
                .build()
                .inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against a second unbind, which would throw IllegalStateException in the binding;
        // clearing the field afterwards keeps later calls harmless.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Type 1 finishes the host activity and makes the charge button
     * clickable again; types 2 and 3 only make it clickable; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent payEvent) {
        switch (payEvent.type) {
            case 1:
                getActivity().finish();
                closeLoading();
                break;
            case 2:
            case 3:
                closeLoading();
                break;
        }
    }

    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.btn_charge})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                imgWechat.setSelected(true);
                imgAlipay.setSelected(false);
                mPayType = PayType.WECHAT_PAY;
                break;
            case R.id.ll_alipay:
                imgWechat.setSelected(false);
                imgAlipay.setSelected(true);
                mPayType = PayType.ALI_PAY;
                break;
            case R.id.btn_charge:
                ToastUtil.getInstance().toast("暂未开通");
                break;
            default:
                break;
        }
    }
    @Override
    public void setDenominations(List<MoneyVO> vos) {
        // Keeps the presenter's list as the one that item clicks update, then hands it to the
        // adapter and redraws.
        moneyVOs = vos;
        mAdapter.addAll(moneyVOs);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void skipAliPay(String payInfo) {
        // Passes the payment string unchanged to AlipayUtils, using this fragment's context.
        AlipayUtils.getInstance(getContext()).pay(payInfo);
    }

    @Override
    public void closeLoading() {
        // Only clickability is restored; the button's enabled state is left unchanged.
        btnCharge.setClickable(true);
    }

    @Override
    public void skipWechat(WechatEntity entity) {
        WXPayUtils.getInstance(getContext()).pay(entity);
    }



}
