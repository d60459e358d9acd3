/*
 * Creates a holder from a layout id, then binds data at a position.
 */
package com.solvoza.adapter.internal;

import android.view.ViewGroup;

public interface IViewBindData<DATA, VH> {

    VH onCreate(ViewGroup parent, int layoutId);

    void onBind(VH holder, int position, int layoutId, DATA data);

}
