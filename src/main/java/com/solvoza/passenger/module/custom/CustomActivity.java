/*
 * Customer service screen. One activity class shows either the common questions list or the
 * feedback form, chosen by a boolean intent extra at start. The questions fragment reopens this
 * activity with the flag set, so feedback appears as a second screen stacked on top.
 */
package com.solvoza.passenger.module.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.module.custom.feedback.FeedbackFragment;
import com.solvoza.view.HeadView;

/**
 * 客服。默认显示常见问题 CustomFragment；意见反馈另开一个本页面显示 FeedbackFragment。
 */
public class CustomActivity extends BaseActivity {

    private static final String KEY_FEEDBACK = "FEEDBACK";

    /**
     * Public entry point, which always opens the questions list.
     */
    public static void startIntent(Context context) {
        startIntent(context, false);
    }

    /**
     * Package-private, so only code in this package, such as CustomFragment, can ask for the
     * feedback variant.
     */
    static void startIntent(Context context, boolean feedback) {
        Intent intent = new Intent(context, CustomActivity.class);
        intent.putExtra(KEY_FEEDBACK, feedback);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
        HeadView headView = (HeadView) findViewById(R.id.head_view);
        BaseFragment fragment;
        // A missing extra reads as false, so an intent without it shows the questions list.
        if (getIntent().getBooleanExtra(KEY_FEEDBACK, false)) {
            headView.setTitle("意见反馈");
            fragment = FeedbackFragment.newInstance();
        } else {
            headView.setTitle("客服中心");
            fragment = CustomFragment.newInstance();
        }
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container, fragment);
        }
    }
}
