/*
 * Base activity that offers a full-screen loading overlay, one-line fragment add and replace, and
 * a runtime permission helper. The overlay is a single FrameLayout built on first use and then
 * attached to or detached from the content view. While it is attached, it takes all touches and
 * decides what the back key does. A permission request either runs its action at once, or stores
 * the action, description and failure callback in fields. onRequestPermissionsResult later reads
 * and clears those fields, and a newer request replaces the stored values of an older one.
 */
package com.solvoza.base;

import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solvoza.utils.DisplayUtil;
import com.solvoza.utils.ToastUtil;
import com.solvoza.view.loadingview.BounceLoading;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Description:activity基础类：加载框、fragment 添加/替换和运行时权限请求
 */
public class LibBaseActivity extends AppCompatActivity {

    /**
     * Marks results as coming from requestPermission. onRequestPermissionsResult ignores results
     * with any other code.
     */
    private static final int REQUEST_CODE_PERMISSION = 0x100;

    private FrameLayout mLoadingView;
    private BounceLoading mBounceLoading;
    /**
     * Back-key behavior for the overlay currently showing, set again on each showLoadingView call.
     */
    private boolean mLoadingBackPress;

    private Action0 mPermissionAction;
    private Action1<String[]> mPermissionFailureAction;
    private String mPermissionDescription;

    /**
     * 显示加载框，覆盖整个内容区并拦截触摸
     *
     * @param isBackPress true: the back key closes the loading view; false: the back key is ignored
     *                    while it shows
     */
    public void showLoadingView(boolean isBackPress) {
        mLoadingBackPress = isBackPress;
        // The overlay and its indicator are built once and reused by later calls.
        if (mLoadingView == null) {
            mLoadingView = new FrameLayout(this);
            // Clickable, so touches on the overlay are consumed and never reach the views
            // underneath.
            mLoadingView.setClickable(true);
            mBounceLoading = new BounceLoading(this);
            mBounceLoading.setVisibility(android.view.View.GONE);
            GradientDrawable bg = new GradientDrawable();
            // A translucent black rounded box, 80dp square, centered in the overlay.
            bg.setColor(0x99000000);
            bg.setCornerRadius(DisplayUtil.dp2px(this, 8));
            mBounceLoading.setBackgroundDrawable(bg);
            int size = DisplayUtil.dp2px(this, 80);
            mLoadingView.addView(mBounceLoading, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        }
        // Attaches the overlay only when it is not already attached, so a second showLoadingView
        // call does not add it twice. It goes on top of android.R.id.content and covers the whole
        // content area.
        if (mLoadingView.getParent() == null) {
            ((ViewGroup) findViewById(android.R.id.content)).addView(mLoadingView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mBounceLoading.showLoading();
    }

    public void hideLoadingView() {
        // Does nothing when the overlay was never shown or has already been removed.
        if (mLoadingView != null && mLoadingView.getParent() != null) {
            mBounceLoading.hideLoading();
            ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
        }
    }

    @Override
    public void onBackPressed() {
        // While the overlay is attached, the back key never reaches the default handling. It only
        // closes the overlay, and only when showLoadingView was called with true.
        if (mLoadingView != null && mLoadingView.getParent() != null) {
            if (mLoadingBackPress) {
                hideLoadingView();
            }
            return;
        }
        super.onBackPressed();
    }

    public void addFragment(@IdRes int containerId, Fragment fragment) {
        // commit runs the transaction later on the main thread, and it throws if called after the
        // activity's state has been saved.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    public void replaceFragment(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    public void requestPermission(String[] permissions, Action0 action, @StringRes int needPermissionDescription) {
        // The string resource is resolved here, so the stored description is plain text.
        requestPermission(permissions, action, getString(needPermissionDescription));
    }

    public void requestPermission(String[] permissions, Action0 action, String needPermissionDescription) {
        requestPermission(permissions, action, needPermissionDescription, null);
    }

    /**
     * Runs action at once when every permission is granted; otherwise asks for the missing ones.
     * When some stay denied, reqFailureAction receives them, or onRequestPermissionFailed when it
     * is null.
     */
    public void requestPermission(String[] permissions, Action0 action, String needPermissionDescription, Action1<String[]> reqFailureAction) {
        List<String> denied = new ArrayList<>();
        // Only permissions that are not granted yet are collected and asked for.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When everything is granted, including an empty permissions array, the action runs
        // synchronously and nothing is stored.
        if (denied.isEmpty()) {
            action.call();
            return;
        }
        mPermissionAction = action;
        mPermissionDescription = needPermissionDescription;
        mPermissionFailureAction = reqFailureAction;
        // The callbacks stay stored until the result arrives. Another call made before then
        // overwrites them.
        ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Skips results that carry another request code or arrive with no stored action.
        if (requestCode != REQUEST_CODE_PERMISSION || mPermissionAction == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // The callbacks are copied out and cleared before any of them runs, so a callback can
        // start a new request without having its own stored values wiped.
        Action0 action = mPermissionAction;
        Action1<String[]> failureAction = mPermissionFailureAction;
        mPermissionAction = null;
        mPermissionFailureAction = null;
        // An empty result, which Android delivers when the request is interrupted, runs neither
        // callback, but the callbacks are still cleared.
        if (grantResults.length == 0) {
            return;
        }
        // Example: asking for camera and location when only location is granted passes a
        // one-element array holding the camera permission to the failure path.
        if (denied.isEmpty()) {
            action.call();
        } else if (failureAction != null) {
            failureAction.call(denied.toArray(new String[denied.size()]));
        } else {
            onRequestPermissionFailed(denied.toArray(new String[denied.size()]));
        }
    }

    /**
     * 权限被拒绝：提示需要权限的原因
     */
    protected void onRequestPermissionFailed(String[] permissions) {
        // Shows the description from the last requestPermission call that actually asked the
        // system.
        ToastUtil.getInstance().toast(mPermissionDescription);
    }
}
