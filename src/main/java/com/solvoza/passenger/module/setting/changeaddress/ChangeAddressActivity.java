/*
 * Shows the common-address screen: it sets the layout and header title, then adds a
 * ChangeAddressFragment to fragment_container unless recreation has already attached one.
 * onAttachFragment records that restored fragment, which keeps onCreate from adding a duplicate.
 */
package com.solvoza.passenger.module.setting.changeaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.view.HeadView;

/**
 * Hosts ChangeAddressFragment, the home and company addresses, under a header.
 */
public class ChangeAddressActivity extends BaseActivity {

    /**
     * Set by onCreate, or on recreation by onAttachFragment while super.onCreate restores
     * fragments.
     */
    ChangeAddressFragment mChangeAddressFragment;

    /**
     * Plain start with no extras and no result expected.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ChangeAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before the null check: fragment restoration inside it fills
        // mChangeAddressFragment through onAttachFragment.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address);
        ((HeadView) findViewById(R.id.head_view)).setTitle("常用地址");
        // After recreation onAttachFragment has already stored the restored fragment.
        if (mChangeAddressFragment == null) {
            mChangeAddressFragment = ChangeAddressFragment.newInstance();
            addFragment(R.id.fragment_container, mChangeAddressFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ChangeAddressFragment) {
            mChangeAddressFragment = (ChangeAddressFragment) fragment;
        }
    }
}
