/*
 * Adds AddPhoneFragment to fragment_container only on a fresh start. When the activity is
 * recreated, onAttachFragment runs for the restored fragment during super.onCreate and sets the
 * field, so the null check skips adding a duplicate. Beyond launching and hosting, the class adds
 * no behaviour.
 */
package com.solvoza.passenger.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;

/**
 * Hosts AddPhoneFragment, the introduction shown before the first emergency contact.
 */
public class AddPhoneActivity extends BaseActivity {

    AddPhoneFragment mAddPhoneFragment;

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, AddPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_phone);
        // After recreation onAttachFragment has already stored the restored fragment.
        if (mAddPhoneFragment == null) {
            mAddPhoneFragment = AddPhoneFragment.newInstance();
            addFragment(R.id.fragment_container, mAddPhoneFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments of any other type leave the field untouched.
        if (fragment instanceof AddPhoneFragment) {
            mAddPhoneFragment = (AddPhoneFragment) fragment;
        }
    }
}
