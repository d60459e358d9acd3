package com.solvoza.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Toast 单例，由 BaseApplication.onCreate 用应用 Context 初始化。
 */
public class ToastUtil {

    private static final ToastUtil sInstance = new ToastUtil();
    private Context mContext;
    private Toast mToast;

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return sInstance;
    }

    public static void init(Context context) {
        sInstance.mContext = context.getApplicationContext();
    }

    /**
     * A new message replaces the one still showing.
     */
    public void toast(String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public void toast(@StringRes int msgId) {
        toast(mContext.getString(msgId));
    }
}
