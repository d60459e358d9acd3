/*
 * Runs the passenger home screen. It holds a drawer layout and keeps references to the child
 * fragments as they attach. It swaps in a home fragment for the chosen car type through ARouter,
 * and it shows dialogs that lead the user back to an unfinished order. On every resume it checks
 * coarse location permission. When permission is granted and the address repository reports the
 * home state, it fetches the current home order and maps the order's status to one of three dialog
 * builders. EventBus handlers on the main thread open the drawer, switch car type, close the
 * screen or, for socket type 400, log the user out; registration in onCreate is undone in
 * onDestroy.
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
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.entity.HomeOrderEntity;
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
import com.solvoza.passenger.module.web.H5Activity;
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

public class IndexActivity extends BaseActivity{
    @BindView(R.id.dl_main)
    DrawerLayout mDlMain;

    /**
     * Set by onAttachFragment when a fragment of this type attaches, so it stays null until then.
     */
    private MapFragment mMapFragment;
    private MenuFragment mMenuFragment;
    private HomeControlsFragment mHomeControlsFragment;

    /**
     * These injected fields are filled during the inject call in onCreate, so any code reading
     * them before that sees null.
     */
    @Inject
    HomeUIManager mHomeUIManager;
    @Inject
    SP mSP;
    @Inject
    OrderRepository mOrderRepository;
    @Inject
    UserRepository mUserRepository;
    @Inject
    AddressRepository mAddressRepository;

    /**
     * Shared by all three order-status dialog builders; each one dismisses the previous dialog
     * before replacing it, so only one order dialog is tracked at a time.
     */
    private ExSweetAlertDialog mOngoingDialog;//订单进行中
    /**
     * Rebuilt on each resume without permission, after the earlier prompt is dismissed.
     */
    private ExSweetAlertDialog mPermissionDialog;//定位权限提示
    /**
     * Non-null only while the ban dialog is up; its confirm listener resets it to null, which lets
     * a later ban event show a new dialog.
     */
    private Dialog mConfirmDialog;//账号被封

    /**
     * Starts MainActivity from the given context and then casts that same context to Activity to
     * remove the transition, so callers must pass an Activity or the cast throws
     * ClassCastException.
     */
    public static void startIntent(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(0, 0);//去掉activity切换动画
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Injection runs before EventBus registration because the event handlers use the injected
        // HomeUIManager and UserRepository.
        Application.getAppComponent().inject(this);
        EventBus.getDefault().register(this);
        // Right after setup, an H5Activity of type INDEX is opened on top of this screen.
        H5Activity.actionStart(this, H5Type.INDEX, "http://203.0.113.10/index.html");
    }

    /**
     * Runs every time the screen returns to the foreground, so both the order check and the
     * permission prompt repeat on each resume, not just once.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //判断是否有权限
        int permissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if(permissionResult == PackageManager.PERMISSION_GRANTED){//判断权限
            //是否为首页状态
            if(mAddressRepository.isHome()){
                //订单状态查询
                requestOrderStatus();
            }
        }else{
            // Dismissing the old prompt first keeps repeated resumes without permission from
            // stacking dialogs.
            if (null != mPermissionDialog){
                mPermissionDialog.dismiss();
            }

            //提示框
            mPermissionDialog = new TwoSelectorDialog(this, getString(R.string.location_close),getString(R.string.location_close_content))
                    .setCancelClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                        // Declining stores a fixed coordinate as the last camera center in the
                        // address repository.
                        mAddressRepository.setLastCameraCenter(new LatLng(24.487662, 118.104384));
                    })
                    .setConfirmText(getString(R.string.menu_setting))
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                        // The package: URI picks this app's own details page in system settings;
                        // NEW_TASK starts that settings page in a task of its own.
                        Uri uri = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    });
            mPermissionDialog.show();
        }
    }

    /**
     * 订单状态查询
     */
    private void requestOrderStatus() {
        //叫车界面存在 或者 选择车型界面下：不需要进行状态查询
        if(mHomeUIManager.getCurrentViewType() == MainViewType.CONFIRM
                || mHomeUIManager.getCurrentViewType() == MainViewType.WAITING){
            //防止在选择车型，叫车等待界面 状态查询 一直存在
            if(null != mOngoingDialog){
                mOngoingDialog.dismiss();
            }

            // Returning here means no order request is made at all while the CONFIRM or WAITING
            // view is current.
            return;
        }

        //订单状态查询
        mOrderRepository.getHomeOrder()
                .compose(RxUtil.<HomeOrderEntity>applySchedulers())
                .subscribe(orderInfo -> {
                    //数据不存在或无订单
                    if(orderInfo == null || orderInfo.getStatus() == 0){
                        // A null entity or status 0 means there is nothing to resume, so any
                        // dialog left from an earlier resume is cleared.
                        if(null != mOngoingDialog){
                            mOngoingDialog.dismiss();
                        }

                        return;
                    }

                    // Statuses 2, 3 and 4 share the two-button dialog with different titles and
                    // button text, 1 reopens the waiting flow, and 5 shows the timeout dialog. Any
                    // other value leaves the current dialog as it is. For example, status 3 shows
                    // the paying title with the continue-pay button, and confirming opens
                    // OrderDetailActivity with that order's uuid and car type.
                    switch (orderInfo.getStatus()) {
                        case 4://预约单
                            showOngoingDialog(getString(R.string.dialog_title_has_booking_order),getString(R.string.continue_trip),orderInfo.getOrderUuid(),CarType.getCarType(orderInfo.getTypeTrip()));
                            break;
                        case 2://进行中
                            showOngoingDialog(getString(R.string.dialog_title_has_ongoing_order),getString(R.string.enter_trip),orderInfo.getOrderUuid(),CarType.getCarType(orderInfo.getTypeTrip()));
                            break;
                        case 3://待支付
                            showOngoingDialog(getString(R.string.dialog_title_has_paying_order),getString(R.string.continue_pay),orderInfo.getOrderUuid(),CarType.getCarType(orderInfo.getTypeTrip()));
                            break;
                        case 1://等待中
                            showWaitingDialog(orderInfo.getOrderUuid(),orderInfo.getTypeTrip());
                            break;
                        case 5://超时
                            showTimeoutDialog(orderInfo.getOrderUuid(),CarType.getCarType(orderInfo.getTypeTrip()));
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    // A failed request is only logged; no dialog is shown or dismissed, so a
                    // dialog from an earlier check stays on screen.
                    KLog.e(throwable);
                });
    }


    /**
     * 正在等待
     *
     * @param orderId 订单号
     */
    private void showWaitingDialog(String orderId,int typeTrip) {
        if(null != mOngoingDialog){
            mOngoingDialog.dismiss();
        }

        // A single-button dialog with no content text; unlike the other two builders, confirming
        // keeps the user on this screen instead of opening order detail.
        mOngoingDialog = new ConfirmDialog(this, getString(R.string.dialog_title_has_waiting_order), null, getString(R.string.enter_trip))
                .setConfirmClickListener(sweetAlertDialog -> {
                    // Swaps in the home fragment for the order's own car type before the manager
                    // enters the waiting view for this order id.
                    showHomeCarType(CarType.getCarType(typeTrip));
                    mHomeUIManager.intoWaitingView(orderId);
                    sweetAlertDialog.dismissWithAnimation();
                });
        mOngoingDialog.show();
    }

    /**
     * 显示弹出框
     *
     * @param title      标题
     * @param confirmTxt 确定按钮内容
     * @param orderId    订单号
     * @param carType    车型
     */
    private void showOngoingDialog(String title, String confirmTxt, String orderId, CarType carType) {
        if(null != mOngoingDialog){
            mOngoingDialog.dismiss();
        }

        // Cancel only dismisses the dialog, while confirm opens order detail for the given car
        // type and order id.
        mOngoingDialog = new TwoSelectorDialog(this, title, null, getString(R.string.continue_know), confirmTxt)
                .setConfirmClickListener(sweetAlertDialog -> {
                    OrderDetailActivity.startIntent(this, carType, orderId);
                    sweetAlertDialog.dismissWithAnimation();
                })
                .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());
        mOngoingDialog.show();
    }

    /**
     * 超时
     *
     * @param orderUuid 订单号
     * @param carType   车型
     */
    private void showTimeoutDialog(String orderUuid, CarType carType) {
        if(null != mOngoingDialog){
            mOngoingDialog.dismiss();
        }

        // Has a confirm button only and no cancel listener, so the one way onward from this dialog
        // is order detail.
        mOngoingDialog = new ConfirmDialog(this, getString(R.string.dialog_title_has_timeout_order), null, getString(R.string.continue_trip))
                .setConfirmClickListener(sweetAlertDialog -> {
                    OrderDetailActivity.startIntent(this, carType, orderUuid);
                    sweetAlertDialog.dismissWithAnimation();
                });
        mOngoingDialog.show();
    }

    /**
     * UI事件监听
     *
     * @param event UI事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(HomeUIEvent event) {
        // Types without a case here, such as 3 to 6, are ignored.
        switch (event.type) {
            case 1://打开侧滑
                mDlMain.openDrawer(Gravity.START);
                break;
            case 2://切换车型
                //移除地图上的车辆
                mHomeUIManager.mapRemoveAllCar();
                EventBus.getDefault().post(new MapEvent(305));

                // For type 2, obj1 must hold a CarType, or this cast throws ClassCastException.
                CarType carType = (CarType) event.obj1;
                showHomeCarType(carType);
                break;
            case 7://关闭页面
                finish();
                break;

            default:
                break;
        }
    }


    /**
     * 账号被封处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketEvent event) {
        // Only type 400 is handled here; every other socket event is ignored.
        switch (event.type) {
            case 400:
                SocketData data = (SocketData) event.obj1;
                String title;
                // A null payload falls back to built-in title and content strings.
                if (data == null) {
                    title = "封号";
                } else {
                    title = data.getTitle();
                }

                String content = data == null ? "账号被封" : data.getContent();
                // While a ban dialog is already showing, more 400 events change nothing, so
                // duplicate pushes never open a second dialog.
                if (mConfirmDialog == null) {

                    mConfirmDialog = new ConfirmDialog(IndexActivity.this, title, content, "确认")
                            .setConfirmClickListener(sweetAlertDialog -> {
                                sweetAlertDialog.dismiss();
                                mConfirmDialog = null;
                                // History and token are cleared before LoginActivity starts; this
                                // activity itself is not finished here.
                                mUserRepository.clearHistory();
                                mUserRepository.cleanToken();
                                LoginActivity.startIntent(IndexActivity.this);
                            });
                    mConfirmDialog.show();
                }
                break;
        }
    }

    public void showHomeCarType(CarType type) {
        // The route is the car type's path plus "/home"; for a path p this gives "p/home". The
        // navigation result is cast to a support Fragment, so the route must resolve to one.
        String TAG = CarType.getPath(type) + "/home";
        Fragment homeCarFragment = (Fragment) ARouter.getInstance().build(TAG).navigation();
        replaceFragment(R.id.fl_home_car_container, homeCarFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    //返回键
    @Override
    public void onBackPressed() {
        // Back handling is handed entirely to HomeUIManager and super is not called, so the
        // default back behaviour runs only if the manager triggers it.
        mHomeUIManager.onBackPress(this);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // These are separate ifs rather than else-ifs, so a fragment matching more than one type
        // fills each matching field.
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
