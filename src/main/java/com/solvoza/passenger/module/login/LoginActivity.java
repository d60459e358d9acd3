/*
 * Launches the login screen and keeps exactly one LoginFragment in its container, taking over the
 * restored instance after recreation instead of adding a second one.
 */
package com.solvoza.passenger.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;

/**
 * Hosts LoginFragment, which closes this activity once the login is done.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Filled by onCreate on a fresh start, or by onAttachFragment before onCreate's check when the
     * system restores the fragment.
     */
    LoginFragment mLoginFragment;

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // After recreation onAttachFragment has already stored the restored fragment.
        if (mLoginFragment == null) {
            mLoginFragment = LoginFragment.newInstance();
            addFragment(R.id.fragment_container, mLoginFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments of other types leave the field unchanged.
        if (fragment instanceof LoginFragment) {
            mLoginFragment = (LoginFragment) fragment;
        }
    }
}
