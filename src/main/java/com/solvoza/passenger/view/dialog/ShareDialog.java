/*
 * Shows a bottom sheet of share targets and hands the title, text, url and image stored by
 * setContent to ShareUtils or to an SMS intent. builder() must run before setTitle, setContent or
 * show, because it creates the Dialog and finds the views those methods touch. setContent must be
 * called before a target is tapped, because onClick reads the stored fields. The WeChat rows send
 * a bitmap decoded from the bundled share icon. The QQ row sends either the given image path or a
 * file written from that same icon.
 */
package com.solvoza.passenger.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvoza.passenger.R;
import com.solvoza.passenger.util.ShareUtils;
import com.mob.tools.utils.BitmapHelper;

/**
 * @Description 分享菜单
 */
public class ShareDialog implements View.OnClickListener {

    private Activity mContext;
    private Dialog dialog;
    private Display display;
    private LinearLayout mLlCircle;
    private TextView mTvTitle;
    private LinearLayout mLlSpace;
    private LinearLayout mLlMessage;
    /**
     * The share payload is written by setContent and read by onClick. It stays null until
     * setContent runs.
     */
    private String title;
    private String url;
    private String text;
    private String img;

    public ShareDialog(Activity context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public void show() {
        dialog.show();
    }

    public ShareDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.menu_invite, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        dialog = new Dialog(mContext, R.style.alert_dialog);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        // Here a touch outside the sheet dismisses it.
        dialog.setCanceledOnTouchOutside(true);

        //微信
        LinearLayout llWechat = (LinearLayout) dialog.findViewById(R.id.ll_wechat);
        llWechat.setOnClickListener(this);
        //朋友圈
        mLlCircle = (LinearLayout) dialog.findViewById(R.id.ll_circle);
        mLlCircle.setOnClickListener(this);
        //qq
        LinearLayout llQq = (LinearLayout) dialog.findViewById(R.id.ll_qq);
        llQq.setOnClickListener(this);
        //qq空间
        mLlSpace = (LinearLayout) dialog.findViewById(R.id.ll_space);
        mLlSpace.setOnClickListener(this);
        //短信
        mLlMessage = (LinearLayout) dialog.findViewById(R.id.ll_message);
        mLlMessage.setOnClickListener(this);
        //facebook
        LinearLayout llFaceBook = (LinearLayout) dialog.findViewById(R.id.ll_facebook);
        llFaceBook.setOnClickListener(this);
        //取消
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        // The title view is only stored here and written later by setTitle.
        mTvTitle = (TextView) dialog.findViewById(R.id.tv_title);

        return this;
    }


    @Override
    public void onClick(View v) {
        // Every share branch except SMS dismisses after handing off, so the sheet stays open
        // behind the SMS composer.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.ll_wechat://微信
                // The icon is decoded again on every tap. The two WeChat branches differ only in
                // the last shareUrl argument: 0 here and 1 for the moments row.
                Bitmap bit = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_icon);
                ShareUtils.getInstance().shareUrl(mContext, title, text, url, bit, 0);
                dialog.dismiss();
                break;
            case R.id.ll_circle://朋友圈
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_icon);
                ShareUtils.getInstance().shareUrl(mContext, title, text, url, bitmap, 1);
                dialog.dismiss();
                break;
            case R.id.ll_qq://qq
                // A null or empty img makes the bundled icon be written to a file, and that path
                // is passed on. The helper can return null, and that null is passed to shareUrlQQ
                // unchanged.
                if (TextUtils.isEmpty(img)) {
                    ShareUtils.getInstance().shareUrlQQ(mContext, title, text, url, changeResource2File(mContext, R.drawable.share_icon));
                } else {
                    ShareUtils.getInstance().shareUrlQQ(mContext, title, text, url, img);
                }
                dialog.dismiss();
                break;
            case R.id.ll_message:
                // The smsto: URI carries no number, so the composer opens without a recipient. The
                // body joins text and url with a space; for example, text "Hi" and url "u" give
                // "Hi u".
                Uri smsToUri = Uri.parse("smsto:");
                Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
                intent.setType("vnd.android-dir/mms-sms");
                intent.putExtra("sms_body", text + " " + url);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * A null or empty title leaves the layout's own title text in place.
     */
    public ShareDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        return this;
    }

    /**
     * With flag true, the SMS row is shown and the moments and QQ space rows are hidden. With flag
     * false, only the SMS row is hidden and the other two keep their current visibility. Each call
     * overwrites all four payload fields, including with nulls.
     */
    public ShareDialog setContent(boolean flag, String title, String text,
                                  String url, String img) {
        if (flag) {
            mLlMessage.setVisibility(View.VISIBLE);
            mLlCircle.setVisibility(View.GONE);
            mLlSpace.setVisibility(View.GONE);
        } else {
            mLlMessage.setVisibility(View.GONE);
        }
        this.title = title;
        this.text = text;
        this.url = url;
        this.img = img;
        return this;
    }

    /**
     * 把一个drawable对象转换成一个文件
     *
     * @param context 上下文
     * @param res     drawable资源id
     * @return 文件路径，失败时为null
     */
    private static String changeResource2File(Context context, @DrawableRes int res) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), res);
        String path = null;
        try {
            path = BitmapHelper.saveBitmap(context, bitmap);
        } catch (Throwable e) {

        }
        return path;
    }
}
