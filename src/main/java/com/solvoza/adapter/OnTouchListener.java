/*
 * Touch callback that gets position, view, item data and the MotionEvent.
 */
package com.solvoza.adapter;

import android.view.MotionEvent;
import android.view.View;

public interface OnTouchListener<T> {

    boolean onTouch(int position, View v, T data, MotionEvent event);
}
