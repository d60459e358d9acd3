/*
 * Shows a bottom-anchored sheet for choosing between a male option and a female option, plus a
 * cancel button. builder() must run before sex(), show(), or any tap, because it creates the
 * Dialog and finds the option views that those methods and onClick use. A tap on an option first
 * calls that option's listener, then moves the selected state to it and dismisses the sheet.
 * Cancel only dismisses.
 */
package com.solvoza.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvoza.passenger.R;

/**
 * Acts as the click listener for both option views, so onClick tells them apart by view id.
 */
public class SexDialog implements View.OnClickListener {


    private Context mContext;
    private Dialog dialog;
    private Display display;
    /**
     * Set through setMale and setFemale. onClick calls them without a null check, so both must be
     * set before the user can tap an option.
     */
    private OnClickListener maleListener, femaleListener;
    private TextView tvMale;
    private TextView tvFemale;

    public SexDialog(Context context) {
        mContext = context;
        WindowManager windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        // The default display is read once here, and builder() uses its width.
        display = windowManager.getDefaultDisplay();
    }

    public void show() {
        dialog.show();
    }

    public SexDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_sex, null);
        // Giving the content a minimum width equal to the display width makes the sheet span the
        // screen.
        view.setMinimumWidth(display.getWidth());
        dialog = new Dialog(mContext, R.style.alert_dialog);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        // LEFT|BOTTOM gravity with zero x/y offsets pins the window to the bottom-left corner, so
        // with full width it sits along the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        // Outside touches are ignored, so the sheet closes only through an option or cancel.
        dialog.setCanceledOnTouchOutside(false);
        tvMale = (TextView) view.findViewById(R.id.tv_male);
        // Male starts selected, and a later sex() call can change this.
        tvMale.setSelected(true);
        tvMale.setOnClickListener(this);
        tvFemale = (TextView) view.findViewById(R.id.tv_female);
        tvFemale.setOnClickListener(this);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    /**
     * Code 1 selects male and code 2 selects female. Any other value, such as 0, keeps whatever
     * builder() or an earlier call selected.
     */
    public SexDialog sex(int sex) {
        if (sex == 1) {
            tvFemale.setSelected(false);
            tvMale.setSelected(true);
        } else if (sex == 2) {
            tvFemale.setSelected(true);
            tvMale.setSelected(false);
        }
        return this;
    }

    public SexDialog setMale(OnClickListener listener) {
        maleListener = listener;
        return this;
    }

    public SexDialog setFemale(OnClickListener listener) {
        femaleListener = listener;
        return this;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_male:
                // The listener runs before the selection changes and before the dismiss.
                maleListener.click();
                tvFemale.setSelected(false);
                tvMale.setSelected(true);
                dialog.dismiss();
                break;
            case R.id.tv_female:
                femaleListener.click();
                tvFemale.setSelected(true);
                tvMale.setSelected(false);
                dialog.dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void click();
    }

}
