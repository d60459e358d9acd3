/*
 * Builds a two-wheel province/city picker from a string array resource. The constructor parses the
 * array into parallel lists, where index i of mCities holds the cities of mProvinces at index i.
 * Builder() must run before show() because it creates the dialog, and setPare may be called at any
 * point before confirmation.
 */
package com.solvoza.passenger.view.dialog;

import android.content.Context;

import com.solvoza.passenger.R;
import com.solvoza.view.wheel.SelectorDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 省市选择: 两列滚轮, 左列省份, 右列该省的城市. 确定时回调 "省份 城市"
 */
public class DialogCity {

    private final Context mContext;
    private final List<String> mProvinces = new ArrayList<>();
    private final List<List<String>> mCities = new ArrayList<>();
    private SelectorDialog mDialog;
    private OnPareListener mOnPareListener;

    public DialogCity(Context context) {
        mContext = context;
        // 每项为 "省份:城市,城市,..."
        for (String item : context.getResources().getStringArray(R.array.dialog_city_provinces)) {
            // Each item needs a colon with text after it; an item without one makes parts[1]
            // throw.
            String[] parts = item.split(":");
            mProvinces.add(parts[0]);
            mCities.add(Arrays.asList(parts[1].split(",")));
        }
    }

    public DialogCity Builder() {
        SelectorDialog.WheelConfig wheelConfig = new SelectorDialog.WheelConfig.Builder(2, "选择城市").build();
        mDialog = new SelectorDialog(mContext, wheelConfig, new SelectorDialog.SelectorListener() {
            @Override
            public void onSelected(int column, int position, SelectorDialog dialog) {
                // 省份变化时换成该省的城市
                if (column == 0) {
                    // Changing the province replaces the city wheel and resets it to the first
                    // city; changes in the city column need no action.
                    dialog.setWheel(1, mCities.get(position), 0);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(int[] selectPosition) {
                if (mOnPareListener != null) {
                    mOnPareListener.onPare(mProvinces.get(selectPosition[0]) + " "
                            + mCities.get(selectPosition[0]).get(selectPosition[1]));
                }
            }
        });
        mDialog.setWheel(0, mProvinces, 0);
        // The city wheel starts with the first province's cities, so the array must have at least
        // one item.
        mDialog.setWheel(1, mCities.get(0), 0);
        return this;
    }

    public DialogCity setPare(OnPareListener listener) {
        mOnPareListener = listener;
        return this;
    }

    public void show() {
        mDialog.show();
    }

    /**
     * 选中城市的回调
     */
    public interface OnPareListener {
        void onPare(String date);
    }
}
