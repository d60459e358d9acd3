/*
 * Initializes ToastUtil with the application at startup, before any screen uses it.
 */
package com.solvoza.base;

import android.app.Application;

import com.solvoza.utils.ToastUtil;

/**
 * 基础 Application：初始化库内工具
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtil.init(this);
    }
}
