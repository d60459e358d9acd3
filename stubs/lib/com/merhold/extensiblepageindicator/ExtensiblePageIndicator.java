// Stand-in for ExtensiblePageIndicator (com.merhold.extensiblepageindicator): one dot per ViewPager page, the
// current page's dot drawn stretched.
package com.merhold.extensiblepageindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ExtensiblePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDotRadius;
    private final float mDotSpacing;
    private ViewPager mViewPager;
    private int mCurrentPage;

    public ExtensiblePageIndicator(Context context) {
        this(context, null);
    }

    /**
     * Dot size, spacing and colours are fixed here; the library reads them from its XML
     * attributes.
     */
    public ExtensiblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mDotRadius = 3 * density;
        mDotSpacing = 6 * density;
    }

    public void initViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mCurrentPage = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(this);
        // The page count is read again whenever the adapter's data changes.
        viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                requestLayout();
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // The current dot is two dots wide.
        int width = (int) (count == 0 ? 0 : (count + 1) * 2 * mDotRadius + (count - 1) * mDotSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mDotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float total = (count + 1) * 2 * mDotRadius + (count - 1) * mDotSpacing;
        float x = (getWidth() - total) / 2f;
        float top = getHeight() / 2f - mDotRadius;
        for (int i = 0; i < count; i++) {
            float w = i == mCurrentPage ? 4 * mDotRadius : 2 * mDotRadius;
            mPaint.setColor(i == mCurrentPage ? Color.WHITE : 0x88FFFFFF);
            mRect.set(x, top, x + w, top + 2 * mDotRadius);
            canvas.drawRoundRect(mRect, mDotRadius, mDotRadius, mPaint);
            x += w + mDotSpacing;
        }
    }

    /**
     * Empty here, so the wide dot jumps to the new page only once it is selected; the library
     * stretches it along with the scroll.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
