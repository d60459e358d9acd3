/*
 * Reads screen metrics from the context's resources and converts dp to pixels; also hides the soft
 * keyboard for a view's window.
 */
package com.solvoza.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 屏幕尺寸与单位换算
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        // Adds 0.5 before truncating to round: 10.2 dp at density 3 is 30.6, plus 0.5 is 31.1,
        // giving 31 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the system status bar in pixels, 0 when the system defines none.
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window for this to hide
        // anything.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
