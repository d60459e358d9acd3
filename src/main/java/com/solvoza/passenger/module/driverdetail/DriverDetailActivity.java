/*
 * Shows one driver's details in a single fragment, using the driver uuid from the starting intent.
 * The activity keeps a reference to that fragment. The reference is filled either when the
 * activity creates the fragment or when a restored one is attached, so a recreated activity does
 * not add a second copy.
 */
package com.solvoza.passenger.module.driverdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.view.HeadView;

/**
 * Hosts DriverDetailFragment for the driver uuid of the launching intent.
 */
public class DriverDetailActivity extends BaseActivity {

    private static final String KEY_DRIVER_UUID = "DRIVER_UUID";

    DriverDetailFragment mDriverDetailFragment;

    public static void startIntent(Context context, String driverUuid) {
        Intent intent = new Intent(context, DriverDetailActivity.class);
        intent.putExtra(KEY_DRIVER_UUID, driverUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_detail);
        ((HeadView) findViewById(R.id.head_view)).setTitle("司机详情");
        // After recreation onAttachFragment has already stored the restored fragment.
        if (mDriverDetailFragment == null) {
            // getStringExtra returns null when the extra is absent, and that null is passed on to
            // newInstance.
            mDriverDetailFragment = DriverDetailFragment.newInstance(getIntent().getStringExtra(KEY_DRIVER_UUID));
            addFragment(R.id.fragment_container, mDriverDetailFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Any other fragment type is ignored, so the field only ever holds a DriverDetailFragment.
        if (fragment instanceof DriverDetailFragment) {
            mDriverDetailFragment = (DriverDetailFragment) fragment;
        }
    }
}
