/*
 * Shows the wallet balance and coupon count, and turns taps on four entries into new
 * WalletActivity pages. The presenter is injected in onAttach, subscribed in onResume and
 * unsubscribed in onPause. Data comes back through setWallet, the WalletContract.View callback
 * that fills the two text views.
 */
package com.solvoza.passenger.module.wallet;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.module.vo.WalletVO;

import javax.inject.Inject;

/**
 * 钱包：余额和优惠券张数，入口到充值、明细、优惠券和开发票。
 */
public class WalletFragment extends BaseFragment implements WalletContract.View, View.OnClickListener {

    /**
     * Filled by the Dagger component in onAttach; it is not private because Dagger field injection
     * cannot write private fields.
     */
    @Inject
    WalletPresenter mPresenter;

    private TextView mTvBalance;
    private TextView mTvCoupon;

    public static WalletFragment newInstance() {
        Bundle args = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView is inherited from BaseFragment. The text views found here must exist before
        // setWallet runs, which fits because this class calls subscribe only from onResume, and
        // that comes after onCreateView.
        mView = inflater.inflate(R.layout.fragment_wallet, container, false);
        mTvBalance = (TextView) mView.findViewById(R.id.tv_wallet_balance);
        mTvCoupon = (TextView) mView.findViewById(R.id.tv_wallet_coupon);
        mView.findViewById(R.id.ll_wallet_recharge).setOnClickListener(this);
        mView.findViewById(R.id.ll_wallet_details).setOnClickListener(this);
        mView.findViewById(R.id.ll_wallet_coupon).setOnClickListener(this);
        mView.findViewById(R.id.ll_wallet_invoice).setOnClickListener(this);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView and onResume, so mPresenter is set by
        // the time subscribe is called; WalletModule is constructed with this fragment.
        DaggerWalletComponent.builder()
                .appComponent(Application.getAppComponent())
                .walletModule(new WalletModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次回到钱包都重新读取余额，充值后即可看到
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with subscribe in onResume, so each resume and pause cycle makes one subscribe
        // call and one unsubscribe call.
        mPresenter.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wallet_recharge:
                // Each entry starts a new WalletActivity with the matching page constant instead
                // of swapping fragments in place, so going back returns to this wallet screen.
                WalletActivity.startIntent(getContext(), WalletActivity.PAGE_RECHARGE);
                break;
            case R.id.ll_wallet_details:
                WalletActivity.startIntent(getContext(), WalletActivity.PAGE_DETAILS);
                break;
            case R.id.ll_wallet_coupon:
                WalletActivity.startIntent(getContext(), WalletActivity.PAGE_COUPON);
                break;
            case R.id.ll_wallet_invoice:
                WalletActivity.startIntent(getContext(), WalletActivity.PAGE_INVOICE);
                break;
        }
    }

    @Override
    public void setWallet(WalletVO vo) {
        mTvBalance.setText(vo.getBalanceStr());
        mTvCoupon.setText(vo.getCouponStr());
    }
}
