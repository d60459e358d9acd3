/*
 * Hosts the invoice information form. startIntent packs the billing type, amount and order ids
 * into the intent, and onCreate forwards them to a new InformationFragment placed in
 * fragment_container. The fragment reference is kept through onAttachFragment so that a restored
 * fragment is reused. Enter and D-pad center key events are swallowed.
 */
package com.solvoza.passenger.module.invoice.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;

public class InformationActivity extends BaseActivity {

    private static final String KEY_BILLING_TYPE = "BILLING_TYPE";
    private static final String KEY_MONEY = "MONEY";
    private static final String KEY_ORDER_IDS = "ORDER_IDS";

    /**
     * These keys must match the ones read in onCreate; money and orderIds travel as strings
     * unchanged.
     */
    public static void startIntent(Context context, int type, String money, String orderIds) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra(KEY_BILLING_TYPE, type);
        intent.putExtra(KEY_MONEY, money);
        intent.putExtra(KEY_ORDER_IDS, orderIds);
        context.startActivity(intent);
    }

    InformationFragment mInformationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        // On recreation, fragments restored during super.onCreate are attached and reported to
        // onAttachFragment, which sets this field. The check therefore avoids adding a second
        // form.
        if (mInformationFragment == null) {
            // A missing extra gives a type of 0.
            int type = getIntent().getIntExtra(KEY_BILLING_TYPE, 0);
            String money = getIntent().getStringExtra(KEY_MONEY);
            String orderIds = getIntent().getStringExtra(KEY_ORDER_IDS);
            mInformationFragment = InformationFragment.newInstance(type, money, orderIds);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, mInformationFragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof InformationFragment) {
            this.mInformationFragment = (InformationFragment) fragment;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        switch (keyEvent.getKeyCode()) {
            // Returning true for both keys, on press and on release alike, stops them from
            // reaching the focused view or the default handling.
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return true;
            default:
                return super.dispatchKeyEvent(keyEvent);
        }
    }
}
