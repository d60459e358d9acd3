/*
 * Adds CallPoliceFragment to fragment_container only on a fresh start. When the activity is
 * recreated, onAttachFragment stores the restored fragment during super.onCreate, so the null
 * check skips adding a duplicate. The static startIntent launches the page with a plain intent.
 */
package com.solvoza.passenger.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;

/**
 * Hosts CallPoliceFragment, the one-click police screen.
 */
public class CallPoliceActivity extends BaseActivity {

    CallPoliceFragment mCallPoliceFragment;

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, CallPoliceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_police);
        // After recreation onAttachFragment has already stored the restored fragment.
        if (mCallPoliceFragment == null) {
            mCallPoliceFragment = CallPoliceFragment.newInstance();
            addFragment(R.id.fragment_container, mCallPoliceFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only a CallPoliceFragment updates the field; any other attached fragment is ignored.
        if (fragment instanceof CallPoliceFragment) {
            mCallPoliceFragment = (CallPoliceFragment) fragment;
        }
    }
}
