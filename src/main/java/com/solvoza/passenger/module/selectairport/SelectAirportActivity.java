/*
 * Hosts the select-airport screen. startIntent packs a car type and a default city into the launch
 * intent, and onCreate reads them back to create the fragment that does the work, keeping a
 * reference to it.
 */
package com.solvoza.passenger.module.selectairport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.config.CarType;

public class SelectAirportActivity extends BaseActivity {
    private static final String KEY_CAR_TYPE = "CAR_TYPE";
    private static final String KEY_DEFAULT_CITY = "DEFAULT_CITY";

    SelectAirportFragment mSelectAirportFragment;

    public static void startIntent(Context context, CarType carType, String city) {
        Intent intent = new Intent(context, SelectAirportActivity.class);
        // With CLEAR_TOP, if this screen is already in the task, the activities above it are
        // cleared rather than a new copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_CAR_TYPE, carType);
        intent.putExtra(KEY_DEFAULT_CITY, city);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);

        // Skips adding a fragment when onAttachFragment has already recorded one, such as a
        // fragment the framework restored during super.onCreate after recreation, so the container
        // never gets two copies.
        if (mSelectAirportFragment == null) {
            CarType carType = (CarType) getIntent().getSerializableExtra(KEY_CAR_TYPE);
            String city = getIntent().getStringExtra(KEY_DEFAULT_CITY);
            mSelectAirportFragment = SelectAirportFragment.newInstance(carType, city);
            addFragment(R.id.fragment_container, mSelectAirportFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SelectAirportFragment) {
            mSelectAirportFragment = (SelectAirportFragment) fragment;
        }
    }
}
