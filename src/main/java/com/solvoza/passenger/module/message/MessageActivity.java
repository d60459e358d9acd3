/*
 * Starts the message screen. It titles the header and places one MessageFragment in the container,
 * reusing the instance the system restores after recreation.
 */
package com.solvoza.passenger.module.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.view.HeadView;

/**
 * Hosts MessageFragment under a header.
 */
public class MessageActivity extends BaseActivity {

    /**
     * Null until onCreate creates the fragment or onAttachFragment reports the restored one.
     */
    MessageFragment mMessageFragment;

    /**
     * No extras are passed, since MessageFragment.newInstance takes no parameters.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((HeadView) findViewById(R.id.head_view)).setTitle("消息");
        // After recreation onAttachFragment has already stored the restored fragment.
        if (mMessageFragment == null) {
            mMessageFragment = MessageFragment.newInstance();
            addFragment(R.id.fragment_container, mMessageFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments of other types are ignored.
        if (fragment instanceof MessageFragment) {
            mMessageFragment = (MessageFragment) fragment;
        }
    }
}
