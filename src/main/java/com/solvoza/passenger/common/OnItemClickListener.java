/*
 * Callback receiving the int index of the option a user picked.
 */
package com.solvoza.passenger.common;

public interface OnItemClickListener {
    void ItemClick(int which);
}
