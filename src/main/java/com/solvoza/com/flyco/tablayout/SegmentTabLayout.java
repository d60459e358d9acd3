/*
 * A horizontal row of equal-width text tabs inside a rounded outline in the primary color.
 * setTabData rebuilds the tabs and their click handlers. The handlers move the selection and
 * notify the listener. After each change, updateTabs repaints every tab from mCurrentTab. The
 * current index survives a new setTabData as long as it still fits the new titles.
 */
package com.solvoza.com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvoza.base.R;
import com.solvoza.com.flyco.tablayout.listener.OnTabSelectListener;
import com.solvoza.utils.DisplayUtil;

/**
 * 分段选项卡：一排等宽的标签，选中的一个填充主色。
 * A tap on another tab selects it and calls onTabSelect, a tap on the current one calls
 * onTabReselect; setCurrentTab only changes the selection shown.
 */
public class SegmentTabLayout extends LinearLayout {

    /**
     * Index of the selected tab. setCurrentTab does not check it against the tab count, and an
     * index out of range leaves every tab drawn unselected.
     */
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private final int mColor;
    /**
     * Corner radius in pixels, shared by the outline and the selected tab's fill so the two line
     * up.
     */
    private final float mRadius;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mColor = ContextCompat.getColor(context, R.color.primary);
        mRadius = DisplayUtil.dp2px(context, 4);
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(mRadius);
        border.setStroke(DisplayUtil.dp2px(context, 1), mColor);
        setBackgroundDrawable(border);
    }

    public void setTabData(String[] titles) {
        // Old tabs are removed first, so calling this again replaces the tabs instead of adding to
        // them.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            // Each handler captures its own index and compares it with mCurrentTab when the tap
            // happens.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setOnClickListener(v -> {
                if (position != mCurrentTab) {
                    // The selection is updated before onTabSelect runs, so getCurrentTab inside
                    // the callback already returns the new index.
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly, so three titles each take a third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Example: with tab 3 selected and new data of two titles, the selection falls back to 0.
        if (mCurrentTab >= titles.length) {
            mCurrentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        updateTabs();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * Repaints every tab, not just the two that changed, so tabs freshly added by setTabData get
     * their look as well.
     */
    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setTextColor(selected ? Color.WHITE : mColor);
            if (selected) {
                // The selected tab gets a new rounded drawable filled with the primary color, plus
                // white text. The other tabs get a null background, so the outline shows through
                // behind their primary-colored text.
                GradientDrawable fill = new GradientDrawable();
                fill.setCornerRadius(mRadius);
                fill.setColor(mColor);
                tab.setBackgroundDrawable(fill);
            } else {
                tab.setBackgroundDrawable(null);
            }
        }
    }
}
