/*
 * A NumberPicker whose value is the index of an adapter item and whose shown texts are the
 * adapter's item texts. Listeners hear about changes from two paths: the picker's own value
 * listener reports user scrolls, and setCurrentItem reports changes made in code. setCurrentItem
 * ignores every index until setViewAdapter has been called.
 */
package com.solvoza.view.wheel.hh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.solvoza.view.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：条目来自 ArrayWheelAdapter，当前条目变化（滚动或 setCurrentItem）时通知监听者。
 */
public class WheelView extends NumberPicker {

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private ArrayWheelAdapter<?> mViewAdapter;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> notifyChangingListeners(oldVal, newVal));
    }

    /**
     * Keeps the current item when it is still inside the new items, else moves to the last one.
     */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mViewAdapter = adapter;
        int count = adapter.getItemsCount();
        // There is always at least one slot. With zero items, texts[0] stays blank and the wheel
        // shows a single empty entry.
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = adapter.getItemText(i).toString();
        }
        // Clearing the old texts first keeps a wider new range from being checked against a
        // shorter old array. For example, 3 old items and 5 new ones would set max 4 over a
        // 3-entry array.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        // This is set after the range because changing min or max makes NumberPicker decide
        // wrapping again.
        setWrapSelectorWheel(false);
    }

    public int getCurrentItem() {
        return getValue();
    }

    /**
     * An index outside the items is ignored; a change is reported to the changing listeners.
     */
    public void setCurrentItem(int index) {
        if (mViewAdapter == null || index < 0 || index >= mViewAdapter.getItemsCount()) {
            return;
        }
        int old = getValue();
        if (old != index) {
            // setValue does not fire the picker's value listener, so the change is reported here
            // instead.
            setValue(index);
            notifyChangingListeners(old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : mChangingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }
}
