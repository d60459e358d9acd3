package com.solvoza.passenger.common.i;

import android.support.annotation.StringRes;

/**
 * desc：View顶级接口
 */
public interface IBaseView<T> {

    /**
     * desc：显示进度条
     */
    void showLoadingView(boolean isTrack);

    /**
     * desc：隐藏进度条
     */
    void hideLoadingView();

    /**
     * desc：吐司提示
     * @param msgId 提示内容
     */
    void toast(@StringRes int msgId);

    /**
     * desc：吐司提示
     * @param msg 提示内容
     */
    void toast(String msg);

    /**
     * Returns the text for a string resource id instead of showing it.
     */
    String getMsg(@StringRes int msgId);

    void skipLogin();
}
