/*
 * Hosts the need-help fragment for one order. startIntent passes the order id in an extra,
 * onCreate adds the fragment once and copies that id into it, and onAttachFragment keeps the field
 * pointing at any fragment the framework re-attaches.
 */
package com.solvoza.passenger.module.needhelp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;

/**
 * 投诉服务
 */
public class NeedHelpActivity extends BaseActivity {
    NeedHelpFragment mNeedhelpFragment;
    private static final String KEY_ORDER_ID = "ORDER_ID";

    /**
     * The order id travels under KEY_ORDER_ID and is read back in onCreate of the new activity.
     */
    public static void startIntent(Context context, String orderUuid) {
        Intent intent = new Intent(context, NeedHelpActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_needhelp);
        // After recreation, super.onCreate restores the old fragment and onAttachFragment has
        // already stored it. This check then skips adding a second copy to the container.
        if (mNeedhelpFragment == null) {
            mNeedhelpFragment = NeedHelpFragment.newInstance();
            FragmentTransaction fragmentTransaction =
                    getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, mNeedhelpFragment);
            fragmentTransaction.commit();
        }
        // The id is set on every create, including recreation, so the fragment has it before its
        // onResume asks the presenter about this order.
        mNeedhelpFragment.orderUuid = getIntent().getStringExtra(KEY_ORDER_ID);

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof NeedHelpFragment) {
            NeedHelpFragment details = (NeedHelpFragment) fragment;
            mNeedhelpFragment = details;
        }

    }
}
