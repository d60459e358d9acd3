/*
 * Shows the settings screen: it sets the layout and header title, then adds a SettingFragment to
 * fragment_container unless one is already attached. When the activity is recreated,
 * onAttachFragment records the fragment the system restores, which keeps onCreate from adding a
 * second copy.
 */
package com.solvoza.passenger.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.view.HeadView;

/**
 * Hosts SettingFragment under a header.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Set either by onCreate or, on recreation, by onAttachFragment while super.onCreate restores
     * fragments.
     */
    SettingFragment mSettingFragment;

    /**
     * Plain start with no extras and no result expected.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: fragment restoration inside it calls onAttachFragment and fills
        // mSettingFragment before the null check below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((HeadView) findViewById(R.id.head_view)).setTitle("设置");
        // After recreation onAttachFragment has already stored the restored fragment.
        if (mSettingFragment == null) {
            mSettingFragment = SettingFragment.newInstance();
            addFragment(R.id.fragment_container, mSettingFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments of other types are ignored.
        if (fragment instanceof SettingFragment) {
            mSettingFragment = (SettingFragment) fragment;
        }
    }
}
