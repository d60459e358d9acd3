/*
 * Pairs two HourPicker wheels, start and end, inside one layout and keeps them styled alike. The
 * constructor inflates the layout and looks up both pickers. It applies XML attributes through
 * setters that forward each value to both wheels, copies its own background onto them and selects
 * 12 on each. getDate joins the two current selections, while setDate and setIndicatorText route
 * one value to each wheel.
 */
package com.solvoza.passenger.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solvoza.passenger.R;

/**
 * 日期选择View
 */
public class MyDatePicker extends LinearLayout implements HourPicker.OnHourSelectedListener {

    /**
     * Both pickers are null until initChild runs, which is why the background overrides check
     * them.
     */
    private HourPicker mHourPickerStart;
    private HourPicker mHourPickerEnd;
    private OnDateSelectedListener mOnDateSelectedListener;


    public MyDatePicker(Context context) {
        this(context, null);
    }

    /**
     * LayoutInflater uses this constructor for XML, and it passes defStyleAttr 0 so only the
     * layout and its style supply attributes.
     */
    public MyDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters here. The layout must be inflated before initChild can find the pickers,
        // and initChild must run before initAttrs because every setter it calls dereferences both
        // pickers.
        LayoutInflater.from(context).inflate(R.layout.layout_date_my, this);
        initChild();
        initAttrs(context, attrs);
        // The pickers are given this view's background afterwards, because a background set during
        // construction arrived before they existed and the override could not forward it.
        mHourPickerStart.setBackgroundDrawable(getBackground());
        mHourPickerEnd.setBackgroundDrawable(getBackground());

        // Both wheels start at 12 until setDate or the user changes them.
        mHourPickerStart.setSelectedHour(12);
        mHourPickerEnd.setSelectedHour(12);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Without attrs, as from the one-argument constructor, no styling is applied and the
        // pickers keep their own defaults.
        if (attrs != null) {
            // 按 R.styleable.MyDatePicker 中的属性下标读取
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyDatePicker);
            // Each read falls back to a default when the attribute is absent. Sizes and spacing
            // come from dimension resources, text is black and the curtain white. Gradual text,
            // zoom, curtain and border are on, cyclic is off, and the half visible count is 1.
            int textSize = typedArray.getDimensionPixelSize(3, getResources().getDimensionPixelSize(R.dimen.WheelItemTextSize));
            int textColor = typedArray.getColor(2, Color.BLACK);
            boolean isTextGradual = typedArray.getBoolean(7, true);
            boolean isCyclic = typedArray.getBoolean(12, false);
            int halfVisibleItemCount = typedArray.getInteger(0, 1);
            int selectedItemTextColor = typedArray.getColor(5, getResources().getColor(R.color.com_ycuwq_datepicker_selectedTextColor));
            int selectedItemTextSize = typedArray.getDimensionPixelSize(6, getResources().getDimensionPixelSize(R.dimen.WheelSelectedItemTextSize));
            int itemWidthSpace = typedArray.getDimensionPixelSize(4, getResources().getDimensionPixelOffset(R.dimen.WheelItemWidthSpace));
            int itemHeightSpace = typedArray.getDimensionPixelSize(1, getResources().getDimensionPixelOffset(R.dimen.WheelItemHeightSpace));
            boolean isZoomInSelectedItem = typedArray.getBoolean(13, true);
            boolean isShowCurtain = typedArray.getBoolean(8, true);
            int curtainColor = typedArray.getColor(11, Color.WHITE);
            boolean isShowCurtainBorder = typedArray.getBoolean(9, true);
            int curtainBorderColor = typedArray.getColor(10, getResources().getColor(R.color.com_ycuwq_datepicker_divider));
            // Every value is copied into locals before recycle, so the array is released before
            // the setters below write each value to both pickers.
            typedArray.recycle();

            setTextSize(textSize);
            setTextColor(textColor);
            setTextGradual(isTextGradual);
            setCyclic(isCyclic);
            setHalfVisibleItemCount(halfVisibleItemCount);
            setSelectedItemTextColor(selectedItemTextColor);
            setSelectedItemTextSize(selectedItemTextSize);
            setItemWidthSpace(itemWidthSpace);
            setItemHeightSpace(itemHeightSpace);
            setZoomInSelectedItem(isZoomInSelectedItem);
            setShowCurtain(isShowCurtain);
            setCurtainColor(curtainColor);
            setShowCurtainBorder(isShowCurtainBorder);
            setCurtainBorderColor(curtainBorderColor);

        }

    }

    private void initChild() {
        mHourPickerStart = (HourPicker) findViewById(R.id.hourPicker_layout_date_start);
        // Registering this class on both pickers routes their selections to onHourSelected.
        mHourPickerStart.setOnHourSelectedListener(this);
        mHourPickerEnd = (HourPicker) findViewById(R.id.hourPicker_layout_date_end);
        mHourPickerEnd.setOnHourSelectedListener(this);
    }

    @Override
    public void setBackgroundColor(int color) {
        //对LayoutInflater.inflate时初始化调用
        super.setBackgroundColor(color);
        // The base View constructor can reach this before initChild has assigned the pickers; in
        // that case only this layout gets the colour.
        if (mHourPickerStart != null && mHourPickerEnd != null) {
            mHourPickerStart.setBackgroundColor(color);
            mHourPickerEnd.setBackgroundColor(color);
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        //对LayoutInflater.inflate时初始化调用
        super.setBackgroundResource(resid);
        // Same guard as setBackgroundColor; a resource set before the pickers exist reaches them
        // only through the copy in the constructor.
        if (mHourPickerStart != null && mHourPickerEnd != null) {
            mHourPickerStart.setBackgroundResource(resid);
            mHourPickerEnd.setBackgroundResource(resid);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        //对LayoutInflater.inflate时初始化调用
        super.setBackgroundDrawable(background);
        // View.setBackground routes here, so this is the path a background set during construction
        // takes.
        if (mHourPickerStart != null && mHourPickerEnd != null) {
            mHourPickerStart.setBackgroundDrawable(background);
            mHourPickerEnd.setBackgroundDrawable(background);
        }
    }


    @Override
    public void onHourSelected(String dp) {

    }

    /**
     * 设置开始和结束时间
     */
    public void setDate(int year, int month, int day, boolean smoothScroll) {
        // The first argument selects the start hour and the second the end hour, each passed with
        // the same smoothScroll flag.
        mHourPickerStart.setSelectedHour(year, smoothScroll);
        mHourPickerEnd.setSelectedHour(month, smoothScroll);
    }

    /**
     * 获得开始与结束时间文本
     */
    public String getDate() {
        // If the start wheel reports 9 and the end wheel 18, this returns 9-18; the text is
        // whatever each picker reports.
        return getStartHour() + "-" + getEndHour();
    }

    /**
     * 获得当前选择的开始时间
     */
    public String getStartHour() {
        return mHourPickerStart.getSelectedHour();
    }

    /**
     * 获得当前选择的结束时间
     */
    public String getEndHour() {
        return mHourPickerEnd.getSelectedHour();
    }

    /**
     * 设置文本颜色
     */
    public void setTextColor(@ColorInt int textColor) {
        mHourPickerEnd.setTextColor(textColor);
        mHourPickerStart.setTextColor(textColor);

    }

    /**
     * 设置文本大小
     */
    public void setTextSize(int textSize) {

        mHourPickerEnd.setTextSize(textSize);
        mHourPickerStart.setTextSize(textSize);
    }

    /**
     * 设置选中Item文本颜色
     */
    public void setSelectedItemTextColor(int selectedItemTextColor) {

        mHourPickerEnd.setSelectedItemTextColor(selectedItemTextColor);
        mHourPickerStart.setSelectedItemTextColor(selectedItemTextColor);

    }

    /**
     * 设置选中item文本大小
     */
    public void setSelectedItemTextSize(int selectedItemTextSize) {

        mHourPickerEnd.setSelectedItemTextSize(selectedItemTextSize);
        mHourPickerStart.setSelectedItemTextSize(selectedItemTextSize);

    }

    /**
     * 设置视觉上能见的Item个数的一半
     */
    public void setHalfVisibleItemCount(int halfVisibleItemCount) {

        mHourPickerEnd.setHalfVisibleItemCount(halfVisibleItemCount);
        mHourPickerStart.setHalfVisibleItemCount(halfVisibleItemCount);


    }

    /**
     * 设置Item宽度间隔
     */
    public void setItemWidthSpace(int itemWidthSpace) {

        mHourPickerEnd.setItemWidthSpace(itemWidthSpace);
        mHourPickerStart.setItemWidthSpace(itemWidthSpace);

    }

    /**
     * 设置item高度间隔
     */
    public void setItemHeightSpace(int itemHeightSpace) {

        mHourPickerEnd.setItemHeightSpace(itemHeightSpace);
        mHourPickerStart.setItemHeightSpace(itemHeightSpace);

    }

    /**
     * 设置是否放大选中选项
     */
    public void setZoomInSelectedItem(boolean zoomInSelectedItem) {
        mHourPickerEnd.setZoomInSelectedItem(zoomInSelectedItem);
        mHourPickerStart.setZoomInSelectedItem(zoomInSelectedItem);
    }

    /**
     * 设置是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        mHourPickerEnd.setCyclic(cyclic);
        mHourPickerStart.setCyclic(cyclic);
    }

    /**
     * 设置是否文字渐变
     */
    public void setTextGradual(boolean textGradual) {
        mHourPickerEnd.setTextGradual(textGradual);
        mHourPickerStart.setTextGradual(textGradual);
    }

    /**
     * 设置是否显示幕布
     */
    public void setShowCurtain(boolean showCurtain) {
        mHourPickerEnd.setShowCurtain(showCurtain);
        mHourPickerStart.setShowCurtain(showCurtain);
    }

    /**
     * 设置幕布颜色
     */
    public void setCurtainColor(int curtainColor) {
        mHourPickerEnd.setCurtainColor(curtainColor);
        mHourPickerStart.setCurtainColor(curtainColor);
    }

    /**
     * 设置是否显示幕布边框
     */
    public void setShowCurtainBorder(boolean showCurtainBorder) {
        mHourPickerEnd.setShowCurtainBorder(showCurtainBorder);
        mHourPickerStart.setShowCurtainBorder(showCurtainBorder);
    }

    /**
     * 设置幕布边框颜色
     */
    public void setCurtainBorderColor(int curtainBorderColor) {
        mHourPickerEnd.setCurtainBorderColor(curtainBorderColor);
        mHourPickerStart.setCurtainBorderColor(curtainBorderColor);
    }

    /**
     * 设置开始和结束时间的指示文本
     */
    public void setIndicatorText(String yearText, String monthText, String dayText) {
        // The first text labels the start wheel and the second the end wheel.
        mHourPickerStart.setIndicatorText(yearText);
        mHourPickerEnd.setIndicatorText(monthText);
    }

    /**
     * 设置指示文本颜色
     */
    public void setIndicatorTextColor(@ColorInt int textColor) {
        // Unlike the other styling, indicator colour and size are not read from XML in initAttrs
        // and change only through these setters.
        mHourPickerStart.setIndicatorTextColor(textColor);
        mHourPickerEnd.setIndicatorTextColor(textColor);
    }

    /**
     * 设置指示文本大小
     */
    public void setIndicatorTextSize(int textSize) {
        mHourPickerStart.setIndicatorTextSize(textSize);
        mHourPickerEnd.setIndicatorTextSize(textSize);
    }

    /**
     * 设置监听
     */
    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        mOnDateSelectedListener = onDateSelectedListener;
    }


    /**
     * 日期被选择的监听
     */
    public interface OnDateSelectedListener {
        /**
         * 当监听触发
         */
        void onDateSelected(int year, int month, int day);
    }

}
