/*
 * Reads a page number from the launching intent, and in onCreate maps it to the head-view title
 * and the fragment added to the container. The static startIntent methods are the entry points
 * that set that number. The page constants and the two-argument overload are package-private, so
 * only classes in this package can open a sub-page directly.
 */
package com.solvoza.passenger.module.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.module.coupon.CouponFragment;
import com.solvoza.passenger.module.details.DetailsFragment;
import com.solvoza.passenger.module.invoice.InvoiceFragment;
import com.solvoza.passenger.module.recharge.RechargeFragment;
import com.solvoza.view.HeadView;

/**
 * 钱包。默认显示 WalletFragment；钱包里的充值、明细、优惠券、开发票各开一个新的本页面，
 * 只换其中的 fragment，这些 fragment 关闭自己所在的页面时就回到钱包。
 */
public class WalletActivity extends BaseActivity {

    /**
     * Page numbers stored under KEY_PAGE; any value not listed here, including a missing extra,
     * falls back to the wallet page through the default branch.
     */
    static final int PAGE_WALLET = 0;
    static final int PAGE_RECHARGE = 1;
    static final int PAGE_DETAILS = 2;
    static final int PAGE_COUPON = 3;
    static final int PAGE_INVOICE = 4;

    private static final String KEY_PAGE = "PAGE";

    public static void startIntent(Context context) {
        startIntent(context, PAGE_WALLET);
    }

    /**
     * Outside callers reach only the one-argument overload, which always opens the wallet page;
     * this overload lets WalletFragment request a specific sub-page.
     */
    static void startIntent(Context context, int page) {
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtra(KEY_PAGE, page);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        HeadView headView = (HeadView) findViewById(R.id.head_view);
        BaseFragment fragment;
        // The title and the fragment are chosen together here, so adding a page needs a new
        // constant and a new case that sets both of them.
        switch (getIntent().getIntExtra(KEY_PAGE, PAGE_WALLET)) {
            case PAGE_RECHARGE:
                // 充值页自带标题栏
                headView.setVisibility(View.GONE);
                fragment = RechargeFragment.newInstance();
                break;
            case PAGE_DETAILS:
                headView.setTitle("明细");
                fragment = DetailsFragment.newInstance();
                break;
            case PAGE_COUPON:
                headView.setTitle("优惠券");
                fragment = CouponFragment.newInstance();
                break;
            case PAGE_INVOICE:
                headView.setTitle("开发票");
                fragment = InvoiceFragment.newInstance();
                break;
            default:
                headView.setTitle("我的钱包");
                fragment = WalletFragment.newInstance();
                break;
        }
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
