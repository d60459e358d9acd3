/*
 * Opens the billing screen for an invoice type carried in the launch intent, and keeps a single
 * BillingFragment in the container across recreation.
 */
package com.solvoza.passenger.module.invoice.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;

/**
 * Hosts BillingFragment; the type is 1 for invoicing by trips and 2 by recharges.
 */
public class BillingActivity extends BaseActivity {

    private static final String KEY_BILLING_TYPE = "BILLING_TYPE";

    /**
     * Set either in onCreate or, after recreation, by onAttachFragment when the restored fragment
     * reattaches.
     */
    BillingFragment mBillingFragment;

    public static void startIntent(Context context, int billingType) {
        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra(KEY_BILLING_TYPE, billingType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        // After recreation onAttachFragment has already stored the restored fragment.
        if (mBillingFragment == null) {
            // A missing extra defaults to 1, trip-based invoicing.
            mBillingFragment = BillingFragment.newInstance(getIntent().getIntExtra(KEY_BILLING_TYPE, 1));
            addFragment(R.id.fragment_container, mBillingFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The type check means that any other fragment the activity hosts leaves this field
        // unchanged.
        if (fragment instanceof BillingFragment) {
            mBillingFragment = (BillingFragment) fragment;
        }
    }
}
