/*
 * WheelView calls this with the old and new item index after each change.
 */
package com.solvoza.view.wheel.hh;

/**
 * 滚轮当前条目变化的回调
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
