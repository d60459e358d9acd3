package com.solvoza.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvoza.base.R;
import com.solvoza.utils.DisplayUtil;

/**
 * 标题栏：左侧返回（关闭所在 Activity）、居中标题、右侧文字或图片按钮。
 * The children carry the ids img_head_left, tx_head_title, tx_head_right and img_head_right. The
 * layout gives the title as android:text, the right text as android:hint and the right image as
 * android:src; a right view without its attribute stays hidden.
 */
public class HeadView extends RelativeLayout {

    /**
     * Read with obtainStyledAttributes, which needs the ids in ascending order.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, android.R.attr.hint};
    private static final int ATTR_SRC = 0;
    private static final int ATTR_TEXT = 1;
    private static final int ATTR_HINT = 2;

    private final TextView mTvTitle;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = DisplayUtil.dp2px(context, 48);
        int padding = DisplayUtil.dp2px(context, 14);
        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);

        ImageView ivLeft = new ImageView(context);
        ivLeft.setId(R.id.img_head_left);
        ivLeft.setImageResource(R.drawable.nav_icon_back);
        ivLeft.setPadding(padding, padding, padding, padding);
        ivLeft.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(ivLeft, new LayoutParams(height, height));

        mTvTitle = new TextView(context);
        mTvTitle.setId(R.id.tx_head_title);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        mTvTitle.setSingleLine(true);
        mTvTitle.setText(ta.getString(ATTR_TEXT));
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        titleLp.addRule(CENTER_HORIZONTAL);
        mTvTitle.setGravity(Gravity.CENTER);
        addView(mTvTitle, titleLp);

        TextView tvRight = new TextView(context);
        tvRight.setId(R.id.tx_head_right);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(padding, 0, padding, 0);
        String rightText = ta.getString(ATTR_HINT);
        tvRight.setText(rightText);
        tvRight.setVisibility(rightText == null ? View.GONE : View.VISIBLE);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        addView(tvRight, rightLp);

        ImageView ivRight = new ImageView(context);
        ivRight.setId(R.id.img_head_right);
        ivRight.setPadding(padding, padding, padding, padding);
        int rightImg = ta.getResourceId(ATTR_SRC, 0);
        ivRight.setImageResource(rightImg);
        ivRight.setVisibility(rightImg == 0 ? View.GONE : View.VISIBLE);
        LayoutParams rightImgLp = new LayoutParams(height, height);
        rightImgLp.addRule(ALIGN_PARENT_RIGHT);
        addView(ivRight, rightImgLp);
        ta.recycle();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
}
