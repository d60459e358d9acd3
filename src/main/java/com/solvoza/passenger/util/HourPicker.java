/*
 * Custom wheel view listing 24 hour labels. onTouchEvent turns drags into changes of
 * mScrollOffsetY, and a release starts a fling or a snap on the Scroller. computeScroll feeds the
 * animation back into the offset, and onScrollFinished turns the resting offset into
 * mSelectedPosition and notifies the listener. onDraw draws only the rows near the offset, scaling
 * and fading each by its distance from the centre band, while the size setters go through
 * computeTextSize to recompute the row height and realign the offset.
 */
package com.solvoza.passenger.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 小时选择滚轮: 00:00 ~ 23:00, 上下滑动选择, 中间一项为选中项
 */
public class HourPicker extends View {

    /**
     * Labels from "00:00" to "23:00", filled once in the constructor, so each index equals its
     * hour.
     */
    private final List<String> mDataList = new ArrayList<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurtainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mTextSize;
    private int mTextColor = Color.BLACK;
    private int mSelectedItemTextSize;
    private int mSelectedItemTextColor = Color.BLACK;
    private boolean mIsTextGradual = true;
    /**
     * Number of rows shown above and below the selected one; the default of 2 makes a five-row
     * wheel.
     */
    private int mHalfVisibleItemCount = 2;
    private int mItemWidthSpace;
    private int mItemHeightSpace;
    private boolean mIsZoomInSelectedItem = true;
    /**
     * When true the list wraps, so 00:00 follows 23:00 and the scroll limits become half the int
     * range.
     */
    private boolean mIsCyclic;
    private boolean mIsShowCurtain = true;
    private int mCurtainColor = Color.WHITE;
    private boolean mIsShowCurtainBorder = true;
    private int mCurtainBorderColor = Color.LTGRAY;
    private String mIndicatorText;

    private int mTextMaxWidth;
    private int mItemHeight;
    /**
     * 滚动距离, 为 选中位置 * mItemHeight 时正好停在该项上
     */
    private int mScrollOffsetY;
    /**
     * Index into mDataList, updated only when a scroll finishes or by the non-smooth
     * setSelectedHour, so it lags behind the wheel during a drag.
     */
    private int mSelectedPosition;

    private final Scroller mScroller;
    private VelocityTracker mTracker;
    private float mLastY;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    private OnHourSelectedListener mOnHourSelectedListener;

    public HourPicker(Context context) {
        this(context, null);
    }

    public HourPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; i < 24; i++) {
            mDataList.add(String.format("%02d:00", i));
        }
        mTextSize = sp(15);
        mSelectedItemTextSize = sp(18);
        mItemWidthSpace = dp(16);
        mItemHeightSpace = dp(10);
        mIndicatorPaint.setTextSize(mTextSize);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // Must come after the sizes are set, so that row height and offset reflect them.
        computeTextSize();
    }

    private int sp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 根据文字大小计算每项的宽高, 并让滚动位置对准当前选中项
     */
    private void computeTextSize() {
        // Measured at the larger of the two sizes so the enlarged centre row still fits; with the
        // defaults this is 18sp.
        mPaint.setTextSize(Math.max(mTextSize, mSelectedItemTextSize));
        mTextMaxWidth = (int) mPaint.measureText("00:00");
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // If bottom minus top were 48px and the gap 30px, each row would be 78px high.
        mItemHeight = (int) (metrics.bottom - metrics.top) + mItemHeightSpace;
        // Keeps the wheel on the same row after the row height changes; position 7 with 78px rows
        // sets the offset to 546.
        mScrollOffsetY = mSelectedPosition * mItemHeight;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The indicator width is counted twice so the hour column, drawn at the horizontal centre,
        // has equal room on both sides.
        int indicatorWidth = mIndicatorText == null ? 0 : (int) mIndicatorPaint.measureText(mIndicatorText);
        int width = mTextMaxWidth + mItemWidthSpace + indicatorWidth * 2 + getPaddingLeft() + getPaddingRight();
        // Fits 2 * half + 1 rows, so five rows of 78px give 390px plus padding.
        int height = mItemHeight * (mHalfVisibleItemCount * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        int top = centerY - mItemHeight / 2;
        if (mIsShowCurtain) {
            mCurtainPaint.setStyle(Paint.Style.FILL);
            mCurtainPaint.setColor(mCurtainColor);
            canvas.drawRect(0, top, getWidth(), top + mItemHeight, mCurtainPaint);
        }
        if (mIsShowCurtainBorder) {
            mCurtainPaint.setStyle(Paint.Style.STROKE);
            mCurtainPaint.setColor(mCurtainBorderColor);
            canvas.drawLine(0, top, getWidth(), top, mCurtainPaint);
            canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mCurtainPaint);
        }

        int size = mDataList.size();
        // The one spare row on each side covers rows that are partly scrolled in, and floorDiv
        // keeps negative cyclic offsets correct. Offset 546 with 78px rows and half 2 gives first
        // = 7 - 3 = 4 and last = 4 + 7 = 11.
        int first = Math.floorDiv(mScrollOffsetY, mItemHeight) - mHalfVisibleItemCount - 1;
        int last = first + mHalfVisibleItemCount * 2 + 3;
        // Distance at which a row's alpha reaches 0, which is three rows when half is 2.
        float range = mItemHeight * (mHalfVisibleItemCount + 1);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = first; i <= last; i++) {
            // Without cycling, rows outside 0 to 23 are skipped, which leaves blank space at the
            // two ends.
            if (!mIsCyclic && (i < 0 || i >= size)) {
                continue;
            }
            // Row i sits exactly at the centre when mScrollOffsetY equals i * mItemHeight.
            int y = centerY + i * mItemHeight - mScrollOffsetY;
            float distance = Math.abs(y - centerY);
            float textSize = mTextSize;
            if (mIsZoomInSelectedItem && distance < mItemHeight) {
                // Moves linearly from the selected size at the centre to the normal size one row
                // away; sizes 54 and 45 at half a row give 49.5.
                textSize = mSelectedItemTextSize + (mTextSize - mSelectedItemTextSize) * distance / mItemHeight;
            }
            mPaint.setTextSize(textSize);
            mPaint.setColor(distance < mItemHeight / 2f ? mSelectedItemTextColor : mTextColor);
            if (mIsTextGradual) {
                // Alpha falls linearly with distance, so one row away with half 2 gives 255 * (1 -
                // 1/3) = 170.
                mPaint.setAlpha((int) (255 * Math.max(0f, 1f - distance / range)));
            }
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            float baseline = y - (metrics.ascent + metrics.descent) / 2;
            // floorMod maps any row index into 0 to 23, so in cyclic mode row -1 shows "23:00" and
            // row 24 shows "00:00".
            canvas.drawText(mDataList.get(Math.floorMod(i, size)), centerX, baseline, mPaint);
        }
        if (mIndicatorText != null) {
            Paint.FontMetrics metrics = mIndicatorPaint.getFontMetrics();
            canvas.drawText(mIndicatorText, centerX + mTextMaxWidth / 2f + mItemWidthSpace / 2f,
                    centerY - (metrics.ascent + metrics.descent) / 2, mIndicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTracker == null) {
            mTracker = VelocityTracker.obtain();
        }
        mTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling so the finger takes over at the current
                // offset.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mLastY = event.getY();
                // Keeps a scrolling parent from intercepting the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes the offset grow and brings later hours to the centre;
                // clamp holds a non-cyclic wheel between the first and last row.
                mScrollOffsetY = clamp(mScrollOffsetY + (int) (mLastY - event.getY()));
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mTracker.getYVelocity();
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    // Velocity is negated because a downward finger movement should scroll to
                    // earlier rows, and the fling uses the same bounds as dragging.
                    mScroller.fling(0, mScrollOffsetY, 0, -velocity, 0, 0, minOffset(), maxOffset());
                    // The end point is rounded to a row boundary so the fling comes to rest on a
                    // row.
                    mScroller.setFinalY(snap(mScroller.getFinalY()));
                } else {
                    // On a slow release the wheel animates to the nearest row, so offset 560 with
                    // 78px rows snaps to 546.
                    mScroller.startScroll(0, mScrollOffsetY, 0, snap(mScrollOffsetY) - mScrollOffsetY);
                }
                // Recycled and set to null so the next touch event gets a fresh tracker with no
                // old history.
                mTracker.recycle();
                mTracker = null;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame copies its position into the offset and invalidates
        // to request the next frame.
        if (mScroller.computeScrollOffset()) {
            mScrollOffsetY = mScroller.getCurrY();
            // The selection is committed only on the frame where the animation ends; an animation
            // cut short by abortAnimation never reaches this point and does not notify the
            // listener.
            if (mScroller.isFinished()) {
                onScrollFinished();
            }
            invalidate();
        }
    }

    private void onScrollFinished() {
        // Plain division is exact because every scroll ends on a row boundary, and floorMod folds
        // cyclic offsets, so -78 with 78px rows gives -1 and then 23.
        mSelectedPosition = Math.floorMod(mScrollOffsetY / mItemHeight, mDataList.size());
        if (mIsCyclic) {
            // Rebases the cyclic offset into the range of rows 0 to 23 so repeated spins do not
            // drift toward the offset limits.
            mScrollOffsetY = mSelectedPosition * mItemHeight;
        }
        if (mOnHourSelectedListener != null) {
            mOnHourSelectedListener.onHourSelected(getSelectedHour());
        }
    }

    private int snap(int offset) {
        // 500 with 78px rows is 6.41 rows, which rounds to 6 and gives 468.
        return Math.round(offset / (float) mItemHeight) * mItemHeight;
    }

    private int minOffset() {
        // Half the int range leaves headroom so that adding a drag delta or a fling distance does
        // not overflow.
        return mIsCyclic ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxOffset() {
        // The non-cyclic maximum puts the last hour at the centre, for example 23 * 78 = 1794.
        return mIsCyclic ? Integer.MAX_VALUE / 2 : (mDataList.size() - 1) * mItemHeight;
    }

    private int clamp(int offset) {
        return Math.max(minOffset(), Math.min(maxOffset(), offset));
    }

    public void setSelectedHour(int hour) {
        setSelectedHour(hour, false);
    }

    public void setSelectedHour(int hour, boolean smoothScroll) {
        // floorMod accepts any int, so 25 selects 01:00 and -1 selects 23:00.
        int position = Math.floorMod(hour, mDataList.size());
        if (smoothScroll) {
            mScroller.abortAnimation();
            // Smooth mode leaves mSelectedPosition unchanged until the animation ends, when
            // onScrollFinished sets it and notifies the listener; the direct branch updates both
            // fields at once and sends no callback.
            mScroller.startScroll(0, mScrollOffsetY, 0, position * mItemHeight - mScrollOffsetY);
        } else {
            mSelectedPosition = position;
            mScrollOffsetY = position * mItemHeight;
        }
        invalidate();
    }

    /**
     * 当前选中的时间, 格式 HH:00
     */
    public String getSelectedHour() {
        return mDataList.get(mSelectedPosition);
    }

    public void setOnHourSelectedListener(OnHourSelectedListener onHourSelectedListener) {
        mOnHourSelectedListener = onHourSelectedListener;
    }

    public void setTextColor(@ColorInt int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
        // Goes through computeTextSize so the row height, offset alignment and layout all follow
        // the new size.
        computeTextSize();
    }

    public void setSelectedItemTextColor(@ColorInt int selectedItemTextColor) {
        mSelectedItemTextColor = selectedItemTextColor;
        invalidate();
    }

    public void setSelectedItemTextSize(int selectedItemTextSize) {
        mSelectedItemTextSize = selectedItemTextSize;
        computeTextSize();
    }

    public void setHalfVisibleItemCount(int halfVisibleItemCount) {
        mHalfVisibleItemCount = halfVisibleItemCount;
        requestLayout();
    }

    public void setItemWidthSpace(int itemWidthSpace) {
        mItemWidthSpace = itemWidthSpace;
        requestLayout();
    }

    public void setItemHeightSpace(int itemHeightSpace) {
        mItemHeightSpace = itemHeightSpace;
        computeTextSize();
    }

    public void setZoomInSelectedItem(boolean zoomInSelectedItem) {
        mIsZoomInSelectedItem = zoomInSelectedItem;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        // Changes drawing, drag limits and fling bounds from the next frame or touch onward; the
        // current offset is left as it is.
        mIsCyclic = cyclic;
        invalidate();
    }

    public void setTextGradual(boolean textGradual) {
        mIsTextGradual = textGradual;
        invalidate();
    }

    public void setShowCurtain(boolean showCurtain) {
        mIsShowCurtain = showCurtain;
        invalidate();
    }

    public void setCurtainColor(@ColorInt int curtainColor) {
        mCurtainColor = curtainColor;
        invalidate();
    }

    public void setShowCurtainBorder(boolean showCurtainBorder) {
        mIsShowCurtainBorder = showCurtainBorder;
        invalidate();
    }

    public void setCurtainBorderColor(@ColorInt int curtainBorderColor) {
        mCurtainBorderColor = curtainBorderColor;
        invalidate();
    }

    public void setIndicatorText(String indicatorText) {
        mIndicatorText = indicatorText;
        // The indicator width is part of onMeasure, so a relayout is requested rather than only a
        // redraw.
        requestLayout();
    }

    public void setIndicatorTextColor(@ColorInt int textColor) {
        mIndicatorPaint.setColor(textColor);
        invalidate();
    }

    public void setIndicatorTextSize(int textSize) {
        mIndicatorPaint.setTextSize(textSize);
        requestLayout();
    }

    /**
     * 选中项变化的监听
     */
    public interface OnHourSelectedListener {
        /**
         * Receives the selected label in HH:00 form each time a scroll animation runs to its end.
         */
        void onHourSelected(String hour);
    }
}
