/*
 * Bottom-anchored dialog wrapping a MyDatePicker. Cancel only dismisses, while confirm reads the
 * start and end hours from the picker, passes them to the listener if one is set, and then
 * dismisses. The listener lives in a plain field, so it must be set again if the fragment is
 * recreated.
 */
package com.solvoza.passenger.util;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solvoza.passenger.R;

/**
 * 底部弹出的时间段选择框: 选择开始和结束的整点时间
 */
public class DatePickerDialogFragment extends DialogFragment {

    private OnDateChooseListener mOnDateChooseListener;

    /**
     * 点击确定时回调, 时间格式 HH:00
     */
    public interface OnDateChooseListener {
        void onDateChoose(String startDateStr, String endDateStr);
    }

    public void setOnDateChooseListener(OnDateChooseListener onDateChooseListener) {
        mOnDateChooseListener = onDateChooseListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title bar here, before the content is shown, leaves only the inflated
        // layout inside the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_date_picker, container, false);
        MyDatePicker datePicker = (MyDatePicker) view.findViewById(R.id.my_date_picker);
        view.findViewById(R.id.tv_date_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_date_sure).setOnClickListener(v -> {
            if (mOnDateChooseListener != null) {
                mOnDateChooseListener.onDateChoose(datePicker.getStartHour(), datePicker.getEndHour());
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Width and gravity are set in onStart, once the dialog window exists, so the panel spans
        // the full width at the bottom and keeps its own height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
