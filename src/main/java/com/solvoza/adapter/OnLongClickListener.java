/*
 * Long-click callback that receives position, view and item data, returning boolean.
 */
package com.solvoza.adapter;

import android.view.View;

public interface OnLongClickListener<T> {

    boolean onLongClick(int position, View v, T data);

}
