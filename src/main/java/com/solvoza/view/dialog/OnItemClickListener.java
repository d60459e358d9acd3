/*
 * Callback taking a clicked position; TipsDialog sends 0 for cancel, 1 for confirm.
 */
package com.solvoza.view.dialog;

public interface OnItemClickListener{
    void ItemClick(int position);
}
