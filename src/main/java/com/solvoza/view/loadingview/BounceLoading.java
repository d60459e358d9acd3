/*
 * Custom view drawing three filled circles in a row whose sizes pulse one after another as a
 * loading indicator. init reads the circle colour from styled attributes, white by default.
 * onSizeChanged places the row around the view centre, and onDraw scales each circle by its entry
 * in scaleFloats. showLoading starts three endlessly repeating animators, one per circle, that
 * write into scaleFloats and request redraws; hideLoading cancels them and hides the view.
 */
package com.solvoza.view.loadingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.solvoza.base.R;

import java.util.ArrayList;

/**
 * loading弹出式效果
 *
 */
public class BounceLoading extends View {
    private Paint mPaint;
    private int mCenterX;
    private int mCenterY;

    /**
     * Radius in pixels; circle centres are spaced three radii apart.
     */
    private float circleRadius = 20;
    /**
     * Start delays in ms, one per circle, so the circles pulse in sequence rather than together.
     */
    private int[] delays = {120, 240, 360};
    /**
     * Current scale of each circle, written by the animators and read in onDraw.
     */
    private float[] scaleFloats = new float[] { 1, 1, 1 };
    private ArrayList<ValueAnimator> animators = new ArrayList<>();
    private static final float SCALE = 1f;

    public BounceLoading(Context context) {
        this(context, null);
    }

    public BounceLoading(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BounceLoading(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BounceLoading);
        int color = ta.getColor(R.styleable.BounceLoading_bounce_color, Color.WHITE);
        ta.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The first circle's centre sits three radii left of the middle, which centres the row.
        // For example, w=300 with radius 20 gives 90, so the circles land at 90, 150 and 210.
        mCenterX = (int) (w / 2 - circleRadius * 3);
        mCenterY = h / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < 3; i++) {
            // save and restore keep each circle's translate and scale from building up across loop
            // passes.
            canvas.save();
            canvas.translate(mCenterX + circleRadius * 3 * i, mCenterY);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawCircle(0, 0, circleRadius, mPaint);
            canvas.restore();
        }
    }

    /**
     * 开始加载动画
     */
    public void showLoading() {
        // The method returns early whenever the view is already visible, so a view that starts out
        // visible only begins animating after hideLoading has hidden it.
        if (getVisibility() == View.VISIBLE) {
            return;
        }

        setVisibility(View.VISIBLE);
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // Each cycle shrinks a circle from full size to 0.3 and back over 750 ms, repeating
            // without end.
            ValueAnimator scale = ValueAnimator.ofFloat(SCALE, .3f, SCALE);
            scale.setDuration(750);
            scale.setRepeatCount(ValueAnimator.INFINITE);
            scale.setStartDelay(delays[i]);
            scale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    scaleFloats[index] = value;
                    postInvalidate();
                }
            });
            scale.start();

            // The animators are kept here so hideLoading can stop them.
            animators.add(scale);
        }
    }


    /**
     * 停止动画
     */
    public void hideLoading() {
        for (ValueAnimator animator : animators) {
            // Update listeners are removed before cancel, so no further callback writes scales or
            // requests a redraw.
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animators.clear();
        setVisibility(View.GONE);
    }

    /**
     * 修改小球半径
     */
    public void setCircleRadius(float circleRadius) {
        // Drawing picks up the new radius on the next frame. mCenterX is only recomputed on the
        // next size change.
        this.circleRadius = circleRadius;
    }
}
