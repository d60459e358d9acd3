package com.solvoza.passenger.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;

/**
 * Hosts SettingPhoneFragment, the emergency contact list. PhoneDetailActivity is started for a
 * result from here; a saved or deleted contact reloads the list.
 */
public class SettingPhoneActivity extends BaseActivity {

    SettingPhoneFragment mSettingPhoneFragment;

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SettingPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_phone);
        // After recreation onAttachFragment has already stored the restored fragment.
        if (mSettingPhoneFragment == null) {
            mSettingPhoneFragment = SettingPhoneFragment.newInstance();
            addFragment(R.id.fragment_container, mSettingPhoneFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SettingPhoneFragment) {
            mSettingPhoneFragment = (SettingPhoneFragment) fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            mSettingPhoneFragment.refresh();
        }
    }
}
