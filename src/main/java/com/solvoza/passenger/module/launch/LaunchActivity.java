/*
 * Shows a splash image, fetches the open-city list and a limit config in the background into SP
 * storage, and after a 2-second timer either shows a privacy dialog (while the "first" flag is
 * true) or requests permissions. Once permissions are granted, go() routes to the guide screen on
 * the first open. Otherwise it fetches ads and opens an ad screen with the first ad, or the
 * navigation screen when there are none or the request fails. The timer and ad subscriptions kept
 * in fields are cancelled in onDestroy.
 */
package com.solvoza.passenger.module.launch;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.solvoza.passenger.R;
import com.solvoza.passenger.api.ApiConfig;
import com.solvoza.passenger.api.ConfigApi;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.common.OnItemClickListener;
import com.solvoza.passenger.common.PrivacyDialog;
import com.solvoza.passenger.common.RetrofitUtil;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.common.CommonRepository;
import com.solvoza.passenger.data.entity.BusinessEntity;
import com.solvoza.passenger.data.entity.LimitEntity;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.module.guide.GuideActivity;
import com.solvoza.passenger.service.socket.SocketService;
import com.solvoza.utils.RxUtil;
import com.solvoza.utils.SP;
import com.solvoza.view.admanager.AdFixedVO;
import com.solvoza.view.dialog.ExSweetAlertDialog;
import com.socks.library.KLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class LaunchActivity extends BaseActivity {

    /**
     * Keys for values kept in SP: FIRST_OPEN_APP is only read in this class, while OPEN_CITY_LIST
     * and CONFIG_LIMIT_DATA are written by the config requests.
     */
    public static final String FIRST_OPEN_APP = "LaunchActivity#FIRST_OPEN_APP";
    public static final String OPEN_CITY_LIST = "LaunchActivity#OPEN_CITY_LIST";
    public static final String CONFIG_LIMIT_DATA = "LaunchActivity#CONFIG_LIMIT_DATA";

    @BindView(R.id.launch_bg)
    ImageView mLaunchBg;


    @Inject
    SP mSP;

    @Inject
    HomeUIManager mHomeUIManager;

    @Inject
    CommonRepository mCommonRepository;

    /**
     * Kept so onDestroy can cancel them if the activity closes before they emit.
     */
    private Subscription mTimerSubscription;
    private Subscription mAdSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        // Injection must come before start(), because the timer callback and requestConfig() both
        // use mSP and mCommonRepository.
        Application.getAppComponent().inject(this);
        Glide.with(this).load(R.drawable.splash).into(mLaunchBg);

        start();

        SocketService.startService(this);
    }

    /**
     * Asks for location, storage, phone state, Wi-Fi, calling and camera permissions in one
     * request, passing go() as the callback that continues the launch flow.
     */
    private void requestPermission() {
        String[] permissions = new String[]{
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_WIFI_STATE,
                android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.CAMERA};
        requestPermission(permissions,
                () -> go(),
                R.string.base_permission_needed);
    }

    private void start() {
        //获取开通城市列表
        requestConfig();
        // Fixed 2000 ms splash delay; the config requests started just above run alongside it and
        // are not waited for.
        final int delayTime = 2000;
        mTimerSubscription = Observable
                .timer(delayTime, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong -> {
                            // "first" defaults to true, so a fresh install sees the privacy dialog
                            // before any permission request.
                            if (mSP.getBoolean("first", true)) {
                                PrivacyDialog privacyDialog = new PrivacyDialog(this);
                                privacyDialog.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void ItemClick(int position) {
                                        // Position 0 writes a different key and leaves "first"
                                        // true, so the dialog appears again on the next launch;
                                        // the activity then finishes after 500 ms without asking
                                        // for permissions.
                                        if (position == 0) {
                                            mSP.putBoolean("fonCreateirst", true);
                                            mLaunchBg.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {

                                                    KLog.e("走了fonCreateirst");

                                                    finish();
                                                }
                                            }, 500);
                                        } else {
                                            // Any other position clears "first", so later launches
                                            // skip the dialog and go straight to the permission
                                            // request.
                                            mSP.putBoolean("first", false);
                                            KLog.e("走了else");
                                            requestPermission();
                                        }
                                    }
                                });
                                privacyDialog.show();

                            } else {
                                requestPermission();
                                KLog.e("1是否大是大非啥地方");

                            }
                        },
                        throwable -> KLog.e(throwable));
    }

    public void go() {
        // FIRST_OPEN_APP defaults to true, so unless another class has stored false, the guide
        // screen is opened instead of the ad flow.
        if (mSP.getBoolean(FIRST_OPEN_APP, true)) {
            GuideActivity.startIntent(this);
            SocketService.startService(this);
            finish();
        } else {
            // Each ad entity is converted to an AdFixedVO and the results are collected into one
            // list; any error in the request or the conversion falls back to the navigation
            // screen.
            mAdSubscription = mCommonRepository
                    .getCommonApi()
                    .getAds(mHomeUIManager.getAdCode(), CarType.getType(mHomeUIManager.getCurCarType()), 5)
                    .flatMapIterable(entities -> entities)
                    .map(adEntity -> AdFixedVO.createFrom(adEntity))
                    .toList()
                    .compose(RxUtil.applySchedulers())
                    .subscribe(adFixedVOs -> showAd(adFixedVOs),
                            throwable -> {
                                KLog.e(throwable);
                                NavigationActivity.startIntent(this);
                                finish();
                            });
        }
    }

    /**
     * Only the first ad is used: with three ads, the first goes to LaunchAdActivity; an empty list
     * goes to NavigationActivity. Both paths finish this activity.
     */
    final void showAd(List<AdFixedVO> adFixedVOs) {
        if (adFixedVOs.isEmpty()) {
            NavigationActivity.startIntent(this);
            finish();
        } else {
            LaunchAdActivity.startIntent(this, adFixedVOs.get(0));
            finish();
        }
    }

    @Override
    protected void onRequestPermissionFailed(String[] permissions) {
        super.onRequestPermissionFailed(permissions);
        // The confirm button both dismisses the dialog and finishes the launch activity, so the
        // flow ends without reaching go().
        new ExSweetAlertDialog(this, ExSweetAlertDialog.AlertDialogType.ERROR_TYPE)
                .setContentText("获取权限失败，退出应用？")
                .setConfirmText("确定")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    finish();
                })
                .show();
    }

    /**
     * Two independent requests whose failures are only logged, so SP keeps whatever values it held
     * before.
     */
    private void requestConfig() {
        mCommonRepository.getCommonApi().openList()
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> parseDate(s), throwable -> KLog.e(throwable));

        ConfigApi configApi = RetrofitUtil.getService(ConfigApi.class, ApiConfig.getConfigApi(), mSP, this);
        configApi
                .getLimit()
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> getLimit(entity), throwable -> KLog.e(throwable));
    }

    final void getLimit(LimitEntity entity) {
        // A null result is skipped, leaving any earlier stored limit in place.
        if (entity != null) {
            mSP.putObject(CONFIG_LIMIT_DATA, entity);
        }
    }

    final void parseDate(String jsonStr) {
        // Parses the whole JSON array into BusinessEntity objects and stores the list under
        // OPEN_CITY_LIST, replacing the previous one.
        List<BusinessEntity> openList = JSON.parseArray(jsonStr, BusinessEntity.class);
        mSP.putList(OPEN_CITY_LIST, openList);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a pending timer from showing the dialog, and a late ad result from
        // starting another screen, after the activity is destroyed.
        if (mTimerSubscription != null) {
            mTimerSubscription.unsubscribe();
        }
        if (mAdSubscription != null) {
            mAdSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
