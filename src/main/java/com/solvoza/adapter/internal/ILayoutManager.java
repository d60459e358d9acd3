/*
 * Reports whether a RecyclerView layout manager is present and returns it.
 */
package com.solvoza.adapter.internal;

import android.support.v7.widget.RecyclerView;

interface ILayoutManager {

    boolean hasLayoutManager();

    RecyclerView.LayoutManager getLayoutManager();
}
