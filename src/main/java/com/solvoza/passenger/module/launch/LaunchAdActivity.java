/*
 * Shows a launch advertisement passed in the intent, counts down three seconds, then opens
 * NavigationActivity and finishes. startIntent packs the ad under LAUNCH_AD, and onCreate reads it
 * back and hands it to showAd, which loads the image and starts an Rx countdown whose completion
 * does the navigation. Tapping the counter cancels the countdown and navigates at once. Tapping an
 * image that has a link cancels the countdown, records the ad through CommonRepository and opens a
 * web page; the isLink flag then makes onResume navigate when the user comes back. onDestroy
 * cancels any countdown still running.
 */
package com.solvoza.passenger.module.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.data.common.CommonRepository;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.utils.RxUtil;
import com.solvoza.utils.SP;
import com.solvoza.view.admanager.AdFixedVO;
import com.socks.library.KLog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * @desc:启动广告页
 */
public class LaunchAdActivity extends BaseActivity {
    /**
     * Extras key shared by startIntent, which writes the serialized ad, and onCreate, which reads
     * it.
     */
    public final static String LAUNCH_AD = "LAUNCH#AD";
    /**
     * Set only by showAd when it receives data; the image click reads its link, uuid and title.
     */
    private AdFixedVO adFixedVO;
    @BindView(R.id.iv_launch_ad)
    ImageView mIvLaunchAd;
    @BindView(R.id.tv_launch_count)
    TextView mTvLaunchCount;
    private Subscription mSubscribe;
    @Inject
    SP mSP;
    @Inject
    CommonRepository mCommonRepository;
    /**
     * Becomes true only after the ad link is opened, so the first onResume does not navigate but
     * the one after returning from the web page does.
     */
    private boolean isLink = false;

    public static void startIntent(Context context, AdFixedVO data) {
        Intent intent = new Intent(context, LaunchAdActivity.class);
        Bundle b = new Bundle();
        b.putSerializable(LAUNCH_AD, data);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launchad);
        ButterKnife.bind(this);
        // Injection runs before any click handler can use mCommonRepository.
        Application.getAppComponent().inject(this);
        AdFixedVO data = (AdFixedVO) getIntent().getSerializableExtra(LAUNCH_AD);
        showAd(data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the ad's web page goes straight on to the main screen
        if (isLink) {
            NavigationActivity.startIntent(LaunchAdActivity.this);
            finish();
        }
    }

    /**
     * With null data no image loads and no countdown starts, so nothing moves the screen on by
     * itself.
     */
    private void showAd(AdFixedVO data) {
        if (data != null) {
            adFixedVO = data;
            Glide.with(this).load(data.getImg()).into(mIvLaunchAd);
            KLog.e(JSON.toJSONString(data));
            // Count down 3..0 seconds, then move on to the main screen
            mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxUtil.applySchedulers())
                    .map(increaseTime -> 3 - increaseTime.intValue())
                    .take(4)
                    .subscribe(seconds -> mTvLaunchCount.setText(seconds + "s 跳过"),
                            throwable -> KLog.e(throwable),
                            () -> {
                                // Completion fires right after take(4) has passed its fourth
                                // value: interval ticks 0,1,2,3 map to 3,2,1,0, so the label reads
                                // 3s, 2s, 1s and 0s, and this runs about three seconds after the
                                // start.
                                NavigationActivity.startIntent(LaunchAdActivity.this);
                                finish();
                            });
        }
    }

    @OnClick({R.id.iv_launch_ad, R.id.tv_launch_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_launch_ad:
                // An empty or missing link ignores the tap, and the countdown keeps running.
                if (!TextUtils.isEmpty(adFixedVO.getLink())) {
                    // The countdown is cancelled first so that its completion cannot navigate away
                    // while the web page is showing.
                    unSubscribe();
                    // Read by onResume when the user returns from the web page.
                    isLink = true;
                    mCommonRepository.setActivityCount(adFixedVO.getUuid());
                    H5Activity.actionStart(this, H5Type.ACTIVITY_CENTER, adFixedVO.getLink(), adFixedVO.getTitle());
                }
                break;
            case R.id.tv_launch_count:
                // Skip: the countdown is stopped so that its completion does not start
                // NavigationActivity a second time.
                unSubscribe();
                NavigationActivity.startIntent(LaunchAdActivity.this);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown whose completion would otherwise start NavigationActivity after this
        // activity is gone.
        unSubscribe();
        super.onDestroy();
    }

    /**
     * Handles a null subscription, which is the case when no ad was shown, and repeated calls,
     * since a subscription that is already unsubscribed is skipped.
     */
    private void unSubscribe() {
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

}
