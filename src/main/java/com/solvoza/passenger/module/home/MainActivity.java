/*
 * Hosts the passenger home screen: on creation it stacks a map fragment, a controls fragment and a
 * drawer menu fragment into their containers, then listens on the default EventBus for home UI
 * events and socket events. Each resume re-checks coarse-location permission. When the permission
 * is granted and the address repository reports the home state, it asks the order repository for
 * the user's current order and shows at most one prompt for it through the shared mOngoingDialog
 * field. A car-type specific home fragment is swapped into its own container through ARouter
 * whenever a trip page should be shown, and back presses are handed to the injected HomeUIManager.
 */
package com.solvoza.passenger.module.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.passenger.event.HomeUIEvent;
import com.solvoza.passenger.event.MapEvent;
import com.solvoza.passenger.event.SocketEvent;
import com.solvoza.passenger.module.detail.OrderDetailActivity;
import com.solvoza.passenger.module.home.controls.HomeControlsFragment;
import com.solvoza.passenger.module.home.menu.MenuFragment;
import com.solvoza.passenger.module.login.LoginActivity;
import com.solvoza.passenger.module.map.MapFragment;
import com.solvoza.passenger.service.socket.SocketData;
import com.solvoza.passenger.view.dialog.ConfirmDialog;
import com.solvoza.passenger.view.dialog.TwoSelectorDialog;
import com.solvoza.utils.RxUtil;
import com.solvoza.utils.SP;
import com.solvoza.view.dialog.ExSweetAlertDialog;
import com.socks.library.KLog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate; this drawer's start edge is opened on HomeUIEvent type 1.
     */
    @BindView(R.id.dl_main)
    DrawerLayout mDlMain;

    //基础组件
    @Inject
    HomeUIManager mHomeUIManager;               // 主页面状态仓库
    @Inject
    SP mSP;
    @Inject
    OrderRepository mOrderRepository;
    @Inject
    UserRepository mUserRepository;
    @Inject
    AddressRepository mAddressRepository;

    //数据
    private ExSweetAlertDialog mPermissionDialog;           // 权限提醒
    /**
     * Account-block prompt for socket event 400; it stays non-null while that prompt is up, so
     * repeat events do not stack a second dialog.
     */
    private Dialog mConfirmDialog;

    /**
     * Single slot for whichever order prompt is current; every show method dismisses the previous
     * one before replacing it, so at most one order prompt is visible at a time.
     */
    private ExSweetAlertDialog mOngoingDialog;              // 问询进行中的订单

    //fragment
    private MapFragment mMapFragment;
    /**
     * Like the map and menu fields, this is filled either in onCreate or by onAttachFragment when
     * a fragment of this type attaches.
     */
    private HomeControlsFragment mHomeControlsFragment;
    private MenuFragment mMenuFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Fills the @Inject fields through the app component; onResume and both event handlers
        // read them, so this must run before the activity resumes.
        Application.getAppComponent().inject(this);


        //地图模块
        if (mMapFragment == null) {
            // The null check skips this only when onAttachFragment has already recorded an
            // attached MapFragment, which keeps a second copy from being added to the same
            // container.
            mMapFragment = MapFragment.newInstance();
            addFragment(R.id.fl_map_container, mMapFragment);
        }

        //控制模块
        if (mHomeControlsFragment == null) {
            mHomeControlsFragment = HomeControlsFragment.newInstance();
            addFragment(R.id.fl_controls_container, mHomeControlsFragment);
        }

        //侧滑菜单
        if (mMenuFragment == null) {
            mMenuFragment = MenuFragment.newInstance();
            addFragment(R.id.fl_menu_container, mMenuFragment);
        }


        //界面事件的订阅与观察
        EventBus.getDefault().register(this);
    }

    /**
     * Opens the home screen with no transition animation; the context must be an Activity, because
     * it is cast to one for overridePendingTransition and any other context type throws
     * ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }


    @Override
    protected void onResume() {
        super.onResume();

        //Android 6.0权限校验
        int isPermissionOpen = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Runs on every resume, including after returning from the settings screen, so a newly
        // granted permission is picked up without restarting.
        if (isPermissionOpen == PackageManager.PERMISSION_GRANTED) {
            //定位权限
            //检查是否已经在订单状态
            if(mAddressRepository.isHome())
                requestOrderStatus();
        } else {
            //跳转到设置界面
            if (mPermissionDialog != null)
                mPermissionDialog.dismiss();
            // The earlier prompt is dismissed above, so repeated resumes without permission
            // replace it rather than stacking dialogs. Declining keeps location off and stores a
            // fixed coordinate as the last camera center; accepting opens this app's system
            // details page, where the permission can be switched on.
            mPermissionDialog = new TwoSelectorDialog(this, getString(R.string.location_close), getString(R.string.location_close_content))
                    .setCancelClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                        mAddressRepository.setLastCameraCenter(new LatLng(24.487662, 118.104384));
                    })
                    .setConfirmText(getString(R.string.menu_setting))
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    });
            mPermissionDialog.show();
        }

    }

    /**
     * 请求用户当前订单状态
     */
    private void requestOrderStatus() {
        // While the home UI is in the CONFIRM or WAITING view, no request is made and any open
        // order prompt is closed.
        if (mHomeUIManager.getCurrentViewType() == MainViewType.CONFIRM ||
                mHomeUIManager.getCurrentViewType() == MainViewType.WAITING) {
            if (mOngoingDialog != null)
                mOngoingDialog.dismiss();
            return;
        }
        // The result arrives on the schedulers chosen by RxUtil.applySchedulers; failures are only
        // logged, leaving any existing prompt unchanged.
        mOrderRepository.getHomeOrder()
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> {
                    // A null entity or status 0 closes the prompt. Statuses 1 to 5 each pick a
                    // prompt, and any other value leaves the current one as it is; for example,
                    // status 3 shows the paying-order title with the continue-pay button.
                    if (entity != null && entity.getStatus() != 0) {
                        switch (entity.getStatus()) {
                            case 1:
                                showWaitingDialog(entity.getOrderUuid(), entity.getTypeTrip());
                                break;
                            case 2:
                                //行程进行中
                                showOngoingDialog(getString(R.string.dialog_title_has_ongoing_order), getString(R.string.enter_trip), entity.getOrderUuid(), CarType.getCarType(entity.getTypeTrip()));
                                break;
                            case 3:
                                //等待付款
                                showOngoingDialog(getString(R.string.dialog_title_has_paying_order), getString(R.string.continue_pay), entity.getOrderUuid(), CarType.getCarType(entity.getTypeTrip()));
                                break;
                            case 4:
                                //未发车之前
                                showOngoingDialog(getString(R.string.dialog_title_has_booking_order), getString(R.string.continue_trip), entity.getOrderUuid(), CarType.getCarType(entity.getTypeTrip()));
                                break;
                            case 5:
                                //超时未选择车型
                                showTimeoutDialog(entity.getOrderUuid(), CarType.getCarType(entity.getTypeTrip()));
                                break;
                        }
                    } else {
                        if (mOngoingDialog != null)
                            mOngoingDialog.dismiss();
                    }

                }, e -> KLog.e(e));
    }

    /**
     * 显示等待接单中的订单的对话框
     */
    private void showWaitingDialog(String orderUuid, int tripType) {
        if (mOngoingDialog != null)
            mOngoingDialog.dismiss();
        // Confirming loads the home fragment for this trip's car type and moves the UI manager
        // into its waiting view for the order, without leaving this activity.
        mOngoingDialog = new ConfirmDialog(this, getString(R.string.dialog_title_has_waiting_order), null, getString(R.string.enter_trip))
                .setConfirmClickListener(sweetAlertDialog -> {
                    showHomeCarType(CarType.getCarType(tripType));
                    mHomeUIManager.intoWaitingView(orderUuid);
                    sweetAlertDialog.dismissWithAnimation();
                });
        mOngoingDialog.show();
    }

    /**
     * 显示有进行中的订单的对话框
     */
    private void showOngoingDialog(String title, String ok, String orderNumber, CarType carType) {
        if (mOngoingDialog != null)
            mOngoingDialog.dismiss();
        // Cancel only closes the prompt; confirm opens the order detail screen for the given car
        // type and order id.
        mOngoingDialog = new TwoSelectorDialog(this, title, null, getString(R.string.continue_know), ok)
                .setConfirmClickListener(sweetAlertDialog -> {
                    OrderDetailActivity.startIntent(this, carType, orderNumber);
                    sweetAlertDialog.dismissWithAnimation();
                })
        .setCancelClickListener(sweetAlertDialog -> {
         sweetAlertDialog.dismissWithAnimation();
        });
        mOngoingDialog.show();
    }


    /**
     * 显示已超时的订单
     */
    private void showTimeoutDialog(String orderUuid, CarType carType) {
        if (mOngoingDialog != null)
            mOngoingDialog.dismiss();
        // Unlike the ongoing-order prompt there is no cancel button; confirm opens the order
        // detail screen.
        mOngoingDialog = new ConfirmDialog(this, getString(R.string.dialog_title_has_timeout_order), null, getString(R.string.continue_trip))
                .setConfirmClickListener(sweetAlertDialog -> {
                    OrderDetailActivity.startIntent(this, carType,orderUuid);
                    sweetAlertDialog.dismissWithAnimation();
                });
        mOngoingDialog.show();
    }


    /**
     * UI界面交互事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(HomeUIEvent event) {
        // Types not listed here are ignored by this activity.
        switch (event.type) {
            case 1:
                //侧滑菜单
                mDlMain.openDrawer(GravityCompat.START);
                break;
            case 2:
                // Clears the map's car markers and posts map event 305 before loading the new
                // car-type page; obj1 must hold a CarType or the cast below throws.
                mHomeUIManager.mapRemoveAllCar();
                EventBus.getDefault().post(new MapEvent(305));

                // 跳转到对应的页面中进行操作
                showHomeCarType((CarType) event.obj1);
                break;
            case 7:
                // Closing the activity leads to onDestroy, which unregisters it from the bus.
                finish();
                break;
        }
    }

    /**
     * 通信事件的处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketEvent event) {
        switch (event.type) {
            case 400:
                // 封号提示，确认后清除登录信息并回到登录页
                SocketData data = (SocketData) event.obj1;
                // A missing payload falls back to fixed title and content text.
                String title = data == null ? "封号" : data.getTitle();
                String content = data == null ? "账号被封" : data.getContent();

                // Only one block prompt is built; further 400 events are ignored until it is
                // confirmed and the field is reset to null.
                if (mConfirmDialog == null) {
                    mConfirmDialog = new ConfirmDialog(MainActivity.this, title, content, "确认")
                            .setConfirmClickListener(dialog -> {
                                dialog.dismiss();
                                mConfirmDialog = null;

                                // History and the token are cleared before the login screen opens,
                                // so the next screen starts signed out.
                                mUserRepository.clearHistory();
                                mUserRepository.cleanToken();

                                LoginActivity.startIntent(MainActivity.this);
                            });
                    mConfirmDialog.show();
                }
                break;
        }
    }


    public void showHomeCarType(CarType type) {
        // Looks the fragment up by route: CarType.getPath(type) followed by "/home", e.g. a path
        // of "/a" gives "/a/home". The navigation result is cast to Fragment and replaces whatever
        // sits in the car container.
        Fragment fragment = (Fragment) ARouter.getInstance().build(CarType.getPath(type) + "/home").navigation();
        replaceFragment(R.id.fl_home_car_container, fragment);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus keeps no reference to this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onBackPressed() {
        // super is not called, so the default finish on back happens only if HomeUIManager does
        // it.
        mHomeUIManager.onBackPress(this);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the fragment fields pointing at the attached instances, including ones re-added by
        // the framework, which is what the null checks in onCreate rely on.
        if (fragment instanceof MenuFragment) {
            mMenuFragment = (MenuFragment) fragment;
        }

        if (fragment instanceof MapFragment) {
            mMapFragment = (MapFragment) fragment;
        }
        if (fragment instanceof HomeControlsFragment) {
            mHomeControlsFragment = (HomeControlsFragment) fragment;
        }

    }
}
