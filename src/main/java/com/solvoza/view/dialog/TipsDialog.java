/*
 * Wraps an Android Dialog as a centred prompt with a cancel and a confirm button that back press
 * and outside touches cannot close. The constructor stores the four strings and builds the dialog
 * at once, so its texts are fixed from construction on. show and dismiss only act when the dialog
 * is in the other state. Either button first closes the dialog and then reports 0 for cancel or 1
 * for confirm to the listener, if one was set.
 */
package com.solvoza.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvoza.base.R;
import com.solvoza.utils.DisplayUtil;

/**
 * 提示框
 */
public class TipsDialog implements View.OnClickListener{

    private Activity context;
    private Dialog dialog;
    private String title;
    private String content;
    private String sureStr;
    private String cancelStr;

    private OnItemClickListener onItemClickListener;
    public TipsDialog(Activity context, String title, String content, String sureStr, String cancelStr){
        this.context=context;
        this.title=title;
        this.content=content;
        this.sureStr=sureStr;
        this.cancelStr=cancelStr;

        // initView reads the fields assigned above, so it must run after them.
        initView();
    }

    private void initView(){
        dialog=new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_tips);
        TextView tvTitle= (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvContent= (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvCancel= (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvSure= (TextView) dialog.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        Window win = dialog.getWindow();
        dialog.setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The texts are applied only when the window exists; with a null window the labels keep
        // whatever the layout gives them.
        if (null != win) {
            //一些比较通用的设置
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.gravity = Gravity.CENTER;
            // The width is four fifths of the screen width, e.g. a 1080 px screen gives 864 px.
            // The multiply runs before the integer divide, so no precision is lost to early
            // truncation.
            lp.width = DisplayUtil.getScreenW(context) * 4 / 5;
            win.setAttributes(lp);

            tvTitle.setText(title);
            tvCancel.setText(cancelStr);
            tvSure.setText(sureStr);
            tvContent.setText(content);
        }
    }


    @Override
    public void onClick(View v) {
        // The dialog closes on every button click, even when no listener is set.
        dismiss();
        if(onItemClickListener!=null){
            // Only the two button ids map to positions; a click from any other view reports
            // nothing.
            int id = v.getId();
            if (id == R.id.tv_cancel) {
                onItemClickListener.ItemClick(0);
            } else if (id == R.id.tv_sure) {
                onItemClickListener.ItemClick(1);
            }
        }

    }

    public void show(){
        // These guards make repeated show or dismiss calls do nothing.
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public void dismiss(){
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener=listener;
    }
}
