/*
 * Hosts the cancel-reason fragment for one order. startIntent puts the order id into the intent,
 * and onCreate reads it back and adds a fragment built from it. onAttachFragment records any
 * fragment of that type the system attaches. Because super.onCreate runs before the null check, a
 * fragment the system restores is already recorded, and no second one is added.
 */
package com.solvoza.passenger.module.cancelorderreason;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;

public class CancelOrderReasonActivity extends BaseActivity {

    /**
     * The fragment has its own constant with the same text. Each key only needs to match its own
     * put and get pair.
     */
    private static final String KEY_ORDER_ID = "ORDER_ID";

    CancelOrderReasonFragment mCancelOrderReasonFragment;


    public static void startIntent(Context context, String orderId) {
        Intent intent = new Intent(context, CancelOrderReasonActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order_reason);
        // This is null if the activity was started without the extra; the fragment then receives a
        // null order id.
        final String mOrderId = getIntent().getStringExtra(KEY_ORDER_ID);

        // On a first launch the field is null, so the fragment is created. After restoration,
        // onAttachFragment has already set the field during super.onCreate.
        if (mCancelOrderReasonFragment == null) {
            mCancelOrderReasonFragment = CancelOrderReasonFragment.newInstance(mOrderId);
            addFragment(R.id.fragment_container, mCancelOrderReasonFragment);
        }
    }

    /**
     * Activity 被系统回收后重建时，记下恢复出来的 fragment，避免重复添加
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CancelOrderReasonFragment) {
            mCancelOrderReasonFragment = (CancelOrderReasonFragment) fragment;
        }
    }
}
