/*
 * Opens the invoice history screen. It sets the header title and places one HistoryFragment in the
 * container, reusing the restored fragment after recreation.
 */
package com.solvoza.passenger.module.invoice.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.view.HeadView;

/**
 * Hosts HistoryFragment, the invoice history, under a header.
 */
public class HistoryActivity extends BaseActivity {

    /**
     * Null until onCreate adds the fragment or onAttachFragment reports a restored one.
     */
    HistoryFragment mHistoryFragment;

    /**
     * Takes no extras, since HistoryFragment.newInstance needs no parameters.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ((HeadView) findViewById(R.id.head_view)).setTitle("开票历史");
        // After recreation onAttachFragment has already stored the restored fragment.
        if (mHistoryFragment == null) {
            mHistoryFragment = HistoryFragment.newInstance();
            addFragment(R.id.fragment_container, mHistoryFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only a HistoryFragment is stored here; anything else that attaches leaves the field as
        // it was.
        if (fragment instanceof HistoryFragment) {
            mHistoryFragment = (HistoryFragment) fragment;
        }
    }
}
