/*
 * Base activity that gives subclasses the shared AppComponent, locks every screen to portrait in
 * onCreate, and hides the soft keyboard when the activity itself receives a touch while a view
 * holds focus.
 */
package com.solvoza.passenger.common;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.solvoza.base.LibBaseActivity;

/**
 * 基础Activity
 */
public class BaseActivity extends LibBaseActivity {

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is only requested when the current request differs from portrait.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onResume() {
        // Pure pass-through; it exists only as an override point.
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 触摸时若有焦点控件则隐藏软键盘
     * @param event
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only sees touches that no view consumed. When a view has focus,
        // the method returns hideSoftInputFromWindow's result (true only if the keyboard was
        // actually hidden) and never calls super.onTouchEvent.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

}
