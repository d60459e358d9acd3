/*
 * Hosts the order-cancel screen. startIntent packs the car type and order id into the launch
 * intent, and onCreate reads them back to build a CancelFragment inside fragment_container.
 * onAttachFragment keeps mCancelFragment pointing at whichever CancelFragment the fragment manager
 * attaches.
 */
package com.solvoza.passenger.module.cancelorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.config.CarType;

public class CancelActivity extends BaseActivity {

    private static final String KEY_CAR_TYPE = "CAR_TYPE";
    private static final String KEY_ORDER_ID = "ORDER_UUID";

    CancelFragment mCancelFragment;

    /**
     * carType goes in as a Serializable extra, so onCreate must read it with getSerializableExtra
     * and cast it back to CarType.
     */
    public static void startIntent(Context context, CarType carType, String orderUuid) {
        Intent intent = new Intent(context, CancelActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderUuid);
        intent.putExtra(KEY_CAR_TYPE, carType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel);

        // When the activity is recreated, super.onCreate restores the earlier fragment and
        // onAttachFragment sets this field, so the check stops a second copy from being added.
        if (mCancelFragment == null) {
            CarType carType = (CarType) getIntent().getSerializableExtra(KEY_CAR_TYPE);
            mCancelFragment = CancelFragment.newInstance(carType, getIntent().getStringExtra(KEY_ORDER_ID));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, mCancelFragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CancelFragment) {
            mCancelFragment = (CancelFragment) fragment;
        }
    }
}
