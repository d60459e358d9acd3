/*
 * Shows a centred modal that cannot be cancelled and asks the user to accept or decline a privacy
 * text with two tappable links. The constructor builds the dialog at once; show and dismiss check
 * isShowing first, and either button dismisses before reporting 0 for cancel or 1 for confirm to
 * the listener. setTextViewClick joins two string resources and adds clickable, coloured spans
 * that open H5Activity pages.
 */
package com.solvoza.passenger.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvoza.passenger.R;
import com.solvoza.passenger.api.ApiConfig;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.utils.DisplayUtil;

/**
 * description :隐私政策弹框
 */

public class PrivacyDialog implements View.OnClickListener {

    private Dialog dialog;
    /**
     * Optional; when null, a button still closes the dialog but nothing is reported.
     */
    private OnItemClickListener onItemClickListener;
    private Activity context;

    public PrivacyDialog(Activity context) {
        this.context = context;
        initView();
    }

    /**
     * initialize view
     */
    private void initView() {
        // Built in the constructor, so show() and dismiss() can rely on dialog being non-null.
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_privacy);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        Window win = dialog.getWindow();
        dialog.setCancelable(false);
        dialog.setCancelable(false);
        // Back presses and outside taps are both blocked, so the dialog closes only through its
        // buttons or dismiss().
        dialog.setCanceledOnTouchOutside(false);
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.gravity = Gravity.CENTER;
            // Four fifths of the screen width, multiplied before dividing in integer math: a
            // screen width of 1080 gives 4320 / 5 = 864.
            lp.width = DisplayUtil.getScreenW(context) * 4 / 5;
            win.setAttributes(lp);

            // The link text is filled only inside this block, so it is set only when getWindow()
            // returned a window.
            setTextViewClick(context, tvContent);

        }
    }

    @Override
    public void onClick(View v) {
        // Dismisses before calling back, so a listener that shows the dialog again acts on one
        // that is already closed.
        this.dismiss();
        if (onItemClickListener != null) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    onItemClickListener.ItemClick(0);
                    break;
                case R.id.tv_sure:
                    onItemClickListener.ItemClick(1);
                    break;
                default:
                    break;
            }
        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * show hyperlink
     *
     * @param context context
     * @param tv      textivew
     */
    public static void setTextViewClick(Context context, TextView tv) {
        // Spans are set on styleEnd before it is appended, so their offsets count within the end
        // text; append then shifts them by the length of the start text.
        SpannableStringBuilder styleStart = new SpannableStringBuilder();
        SpannableStringBuilder styleEnd = new SpannableStringBuilder();

        styleStart.append(context.getResources().getString(R.string.privacy_content_start));
        styleEnd.append(context.getResources().getString(R.string.privacy_content_end));
        NoLineClickSpan clickableSpanOne = new NoLineClickSpan() {

            @Override
            public void onClick(View widget) {
                // The page URL is the ApiConfig host joined to the path of the chosen H5Type.
                String url = ApiConfig.getHost() + H5Type.USER_AGREEMENT.getUrl();
                H5Activity.actionStart(context, H5Type.USER_AGREEMENT, url, "用户协议");
            }
        };

        NoLineClickSpan clickableSpanTwo = new NoLineClickSpan() {

            @Override
            public void onClick(View widget) {
                String url = ApiConfig.getHost() + H5Type.PRI.getUrl();
                H5Activity.actionStart(context, H5Type.PRI, url, "隐私政策");
            }
        };

        //超链接
        styleEnd.setSpan(clickableSpanOne, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Ranges are half-open: [4,10) and [11,17) cover six characters each, with index 10 left
        // between them; the end string must have at least 17 characters or setSpan throws
        // IndexOutOfBoundsException.
        styleEnd.setSpan(clickableSpanTwo, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //改变这些字体的颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.primary));
        styleEnd.setSpan(foregroundColorSpan, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each range needs its own ForegroundColorSpan object, because setting one span object a
        // second time moves it instead of adding a copy.
        styleEnd.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary)), 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the clickable spans would be drawn but would never receive
        // taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(styleStart.append(styleEnd));
    }

}
