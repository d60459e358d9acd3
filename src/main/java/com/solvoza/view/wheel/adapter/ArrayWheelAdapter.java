/*
 * Gives WheelView the array's length as its item count and String.valueOf of each element as its
 * text, so a null element shows as "null".
 */
package com.solvoza.view.wheel.adapter;

import android.content.Context;

/**
 * 数组数据的滚轮适配器；条目文字为 String.valueOf(item)
 */
public class ArrayWheelAdapter<T> {

    private final T[] mItems;

    public ArrayWheelAdapter(Context context, T[] items) {
        mItems = items;
    }

    public int getItemsCount() {
        return mItems.length;
    }

    public CharSequence getItemText(int index) {
        return String.valueOf(mItems[index]);
    }
}
