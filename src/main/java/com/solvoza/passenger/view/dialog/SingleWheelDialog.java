/*
 * Wraps a one-column SelectorDialog that picks one string from a list and reports both its index
 * and the string itself. init() supplies the list and the starting index, and show() pushes them
 * into the wheel and displays it. The confirm callback reads whatever list column1 holds at that
 * moment.
 */
package com.solvoza.passenger.view.dialog;

import android.content.Context;

import com.solvoza.view.wheel.SelectorDialog;

import java.util.ArrayList;
import java.util.List;

public class SingleWheelDialog {

    /**
     * Empty until init() receives a non-null list. A null list passed to init keeps the previous
     * one.
     */
    private List<String> column1 = new ArrayList<>();
    private int[] positions = new int[1];
    private SelectorDialog mDialog;

    public SingleWheelDialog(Context context, String title, OnConfirmListener listener) {
        SelectorDialog.WheelConfig wheelConfig = new SelectorDialog.WheelConfig.Builder(1, title).build();
        SelectorDialog.SelectorListener selectorListener = new SelectorDialog.SelectorListener() {
            @Override
            public void onSelected(int column, int selectPosition, SelectorDialog dialog) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(int[] selectPositions) {
                // The wheel position is used both as the reported index and to fetch the label, so
                // it must be a valid index into column1.
                listener.selected(selectPositions[0], column1.get(selectPositions[0]));
            }
        };
        mDialog = new SelectorDialog(context, wheelConfig, selectorListener);
    }


    public SingleWheelDialog init(List<String> list, int position) {
        if (list != null) {
            column1 = list;
        }
        positions[0] = position;
        return this;
    }

    public SingleWheelDialog show() {
        // The wheel is filled on every show(), so changes made through init take effect on the
        // next show.
        mDialog.setWheel(0, column1, positions != null ? positions[0] : 0);
        mDialog.show();
        return this;
    }

    public interface OnConfirmListener {
        void selected(int select, String name);
    }

}
