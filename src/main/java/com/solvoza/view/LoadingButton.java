/*
 * Builds a button from a centered label and a bounce loading animation over a colored, optionally
 * rounded background that changes with state. The constructor reads the custom attributes, creates
 * both children and three RoundCornerRect drawables joined in a StateListDrawable. onLayout then
 * sizes those drawables to the view, since they draw into their own rectangle rather than their
 * bounds. setClickable doubles as the loading switch: false hides the label and shows the
 * animation, true does the reverse.
 */
package com.solvoza.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvoza.base.R;
import com.solvoza.utils.DisplayUtil;
import com.solvoza.view.loadingview.BounceLoading;

public class LoadingButton extends RelativeLayout {
    private RoundCornerRect mNormalRect;
    private RoundCornerRect mPressRect;
    private RoundCornerRect mDisableRect;
    private TextView mTvContent;
    private BounceLoading mBounceLoading;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 获取自定义属性。
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton);
        float radius = ta.getDimension(R.styleable.LoadingButton_radius, 0.0f);
        int normalColor = ta.getColor(R.styleable.LoadingButton_normal_color, 0);
        // The disabled color falls back to the normal color, so without that attribute a disabled
        // button looks like an idle one.
        int disableColor = ta.getColor(R.styleable.LoadingButton_disable_color, normalColor);
        String text = ta.getString(R.styleable.LoadingButton_text);
        int textColor = ta.getColor(R.styleable.LoadingButton_text_color, 0);
        int textSize = ta.getDimensionPixelOffset(R.styleable.LoadingButton_text_size, 0);
        int textStyle = ta.getInt(R.styleable.LoadingButton_text_style, 0);
        ta.recycle();

        // Passing the same AttributeSet means standard TextView attributes written on the button
        // in XML also apply to the label.
        mTvContent = new TextView(context, attrs);
        mTvContent.setText(text);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTvContent.setTextColor(textColor);
        mTvContent.setTypeface(Typeface.DEFAULT, textStyle);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mTvContent, lp);

        // The loader fills the button and starts hidden; in this class only setClickable(false)
        // shows it.
        mBounceLoading = new BounceLoading(context, attrs);
        mBounceLoading.setVisibility(View.GONE);
        mBounceLoading.setCircleRadius(DisplayUtil.dp2px(context, 4.0f));
        LayoutParams lp1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mBounceLoading, lp1);

        mNormalRect = new RoundCornerRect(normalColor, radius);
        // Keeps the red, green and blue bytes of the normal color and replaces its alpha with
        // 0x50, so pressing shows a translucent version of the same hue: 0xFF2196F3 becomes
        // 0x502196F3.
        int pressColor = normalColor & 0xffffff | 0x50000000;
        mPressRect = new RoundCornerRect(pressColor, radius);
        mDisableRect = new RoundCornerRect(disableColor, radius);

        StateListDrawable stateDrawable = new StateListDrawable();
        // A StateListDrawable picks the first matching state set; these three cover enabled and
        // idle, enabled and pressed, and disabled. The choice follows enabled, not clickable, so a
        // button showing its loader keeps the normal background.
        stateDrawable.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_pressed}, mNormalRect);
        stateDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, mPressRect);
        stateDrawable.addState(new int[]{-android.R.attr.state_enabled}, mDisableRect);
        setBackgroundDrawable(stateDrawable);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        if (clickable) {
            mTvContent.setVisibility(View.VISIBLE);
            mBounceLoading.hideLoading();
        } else {
            mTvContent.setVisibility(View.GONE);
            mBounceLoading.showLoading();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The drawables' rectangles are reset on each layout to the current width and height;
        // before the first layout they are empty and draw nothing.
        super.onLayout(changed, l, t, r, b);

        if (mNormalRect != null) {
            mNormalRect.setRectF(getWidth(), getHeight());
        }

        if (mPressRect != null) {
            mPressRect.setRectF(getWidth(), getHeight());
        }

        if (mDisableRect != null) {
            mDisableRect.setRectF(getWidth(), getHeight());
        }
    }

    /**
     * Fills the rectangle set by setRectF with one fixed color, drawing square corners when the
     * radius is zero and rounded ones otherwise.
     */
    private class RoundCornerRect extends Drawable {
        private Paint mPaint;
        private final int mColor;
        private RectF mRectF;
        private final float mRadius;

        RoundCornerRect(int color, float radius) {
            mColor = color;
            mRadius = radius;

            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(mColor);

            mRectF = new RectF();
        }

        void setRectF(int width, int height) {
            mRectF.left = 0;
            mRectF.top = 0;
            mRectF.right = width;
            mRectF.bottom = height;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mRadius == 0) {
                canvas.drawRect(mRectF, mPaint);
            } else {
                canvas.drawRoundRect(mRectF, mRadius, mRadius, mPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the colors, the pressed one in particular, can carry
            // alpha.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
