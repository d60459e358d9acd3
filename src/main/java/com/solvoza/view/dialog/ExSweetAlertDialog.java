package com.solvoza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvoza.base.R;
import com.solvoza.utils.DisplayUtil;

/**
 * 通用对话框：内容来自布局（子类传入布局 id），或按 AlertDialogType 在代码中生成的提示框
 * （内容文字、取消和确定按钮）。Views are wired by id through setText/setListener; the
 * confirm/cancel/content calls use the ids dialog_content, dialog_confirm_button and
 * dialog_cancel_button.
 */
public class ExSweetAlertDialog extends Dialog implements View.OnClickListener {

    public enum AlertDialogType {
        ERROR_TYPE
    }

    public interface OnSweetClickListener {
        void onClick(ExSweetAlertDialog dialog);
    }

    /**
     * Root view of the dialog's content.
     */
    protected View mContentView;
    private int mAnimIn;
    private int mAnimOut;

    public ExSweetAlertDialog(Context context, int layoutId) {
        super(context);
        init(LayoutInflater.from(context).inflate(layoutId, null));
    }

    /**
     * 提示框：确定按钮默认关闭对话框，取消按钮在设置其文字或监听后才显示
     */
    public ExSweetAlertDialog(Context context, AlertDialogType type) {
        super(context);
        init(buildAlertView(context, type));
        setWidth((int) (DisplayUtil.getScreenW(context) * 0.8));
        setListener(R.id.dialog_confirm_button, ExSweetAlertDialog::dismissWithAnimation);
    }

    private void init(View contentView) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mContentView = contentView;
        setContentView(contentView);
    }

    private View buildAlertView(Context context, AlertDialogType type) {
        int padding = DisplayUtil.dp2px(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundDrawable(roundRect(Color.WHITE, DisplayUtil.dp2px(context, 8)));

        if (type == AlertDialogType.ERROR_TYPE) {
            int size = DisplayUtil.dp2px(context, 48);
            TextView mark = text(context, "!", 28, 0xFFF27474);
            mark.setGravity(Gravity.CENTER);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setStroke(DisplayUtil.dp2px(context, 2), 0xFFF27474);
            mark.setBackgroundDrawable(circle);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.bottomMargin = padding / 2;
            root.addView(mark, lp);
        }

        TextView content = text(context, null, 15, 0xFF333333);
        content.setId(R.id.dialog_content);
        content.setGravity(Gravity.CENTER);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        LinearLayout.LayoutParams buttonsLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context, 40));
        buttonsLp.topMargin = padding;
        root.addView(buttons, buttonsLp);

        int primary = ContextCompat.getColor(context, R.color.primary);
        TextView cancel = text(context, "取消", 15, primary);
        cancel.setId(R.id.dialog_cancel_button);
        cancel.setGravity(Gravity.CENTER);
        cancel.setVisibility(View.GONE);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        TextView confirm = text(context, "确定", 15, Color.WHITE);
        confirm.setId(R.id.dialog_confirm_button);
        confirm.setGravity(Gravity.CENTER);
        confirm.setBackgroundDrawable(roundRect(primary, DisplayUtil.dp2px(context, 4)));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return root;
    }

    private static TextView text(Context context, String text, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        return view;
    }

    private static GradientDrawable roundRect(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public View getViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getViewById(id)).setText(text);
    }

    /**
     * A click on the view with this id calls the listener with this dialog.
     */
    public void setListener(int id, OnSweetClickListener listener) {
        getViewById(id).setOnClickListener(v -> listener.onClick(this));
    }

    /**
     * Click hook for subclasses that route their own views' clicks (for example through
     * ButterKnife's @OnClick) to the dialog; the base dialog's views use setListener instead.
     */
    @Override
    public void onClick(View v) {
    }

    public ExSweetAlertDialog setContentText(String text) {
        setText(R.id.dialog_content, text);
        return this;
    }

    public ExSweetAlertDialog setConfirmText(String text) {
        setText(R.id.dialog_confirm_button, text);
        return this;
    }

    public ExSweetAlertDialog setCancelText(String text) {
        setText(R.id.dialog_cancel_button, text);
        getViewById(R.id.dialog_cancel_button).setVisibility(View.VISIBLE);
        return this;
    }

    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        setListener(R.id.dialog_confirm_button, listener);
        return this;
    }

    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        setListener(R.id.dialog_cancel_button, listener);
        getViewById(R.id.dialog_cancel_button).setVisibility(View.VISIBLE);
        return this;
    }

    public void setWidth(int width) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        getWindow().setAttributes(lp);
    }

    public void setHeight(int height) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = height;
        getWindow().setAttributes(lp);
    }

    /**
     * setCancelable that returns this dialog for chaining.
     */
    public ExSweetAlertDialog setCancelable1(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public ExSweetAlertDialog setCanceledOnTouchOutside1(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Animation played on the content when the dialog shows.
     */
    public void setAnimIn(int animRes) {
        mAnimIn = animRes;
    }

    /**
     * Animation played by dismissWithAnimation before the dialog closes.
     */
    public void setAnimOut(int animRes) {
        mAnimOut = animRes;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mAnimIn != 0) {
            mContentView.startAnimation(AnimationUtils.loadAnimation(getContext(), mAnimIn));
        }
    }

    public void dismissWithAnimation() {
        if (mAnimOut == 0) {
            dismiss();
            return;
        }
        Animation out = AnimationUtils.loadAnimation(getContext(), mAnimOut);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mContentView.post(ExSweetAlertDialog.this::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(out);
    }
}
