package com.solvoza.adapter.internal;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.FloatRange;
import android.support.v7.widget.RecyclerView;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;

/**
 * Description:An universal wrapper for properly setting all kinds of widgets parameter<br>通用的小部件参数设置包装器。
 */
interface ChainSetter<VH> {

    /**
     * For {@link android.widget.TextView TextView} and it's subclasses
     *
     * @param viewId view id
     * @param string text
     * @return viewHolder
     */
    VH setText(int viewId, CharSequence string);

    /**
     * For {@link View View} and it's subclasses
     *
     * @return viewHolder
     */
    VH setBackgroundResource(int viewId, int resourceId);

    /**
     * For {@link View View} and it's subclasses
     *
     * @return viewHolder
     */
    VH setBackgroundColor(int viewId, int color);

    /**
     * For {@link android.widget.ImageView ImageView} and it's subclasses
     *
     * @return viewHolder
     */
    VH setImageResource(int viewId, int resourceId);

    /**
     * For {@link android.widget.ImageView ImageView} and it's subclasses
     *
     * @return viewHolder
     */
    VH setImageBitmap(int viewId, Bitmap bitmap);

    /**
     * For {@link android.widget.ImageView ImageView} and it's subclasses
     *
     * @return viewHolder
     */
    VH setImageDrawable(int viewId, Drawable d);

    /**
     * For {@link android.widget.ImageView ImageView} and it's subclasses
     *
     * @return viewHolder
     */
    VH setImageUri(int viewId, final Uri uri);

    /**
     * For {@link View View} and it's subclasses
     *
     * @return viewHolder
     */
    VH setAlpha(int viewId, @FloatRange(from = 0.0, to = 1.0) float value);
    /**
     * Equivalent to call {@link View#setTag(Object)}
     *
     * @return viewHolder
     */
    VH setTag(int viewId, Object tag);

    /**
     * Equivalent to call {@link View#setTag(int, Object)}
     *
     * @return viewHolder
     */
    VH setTag(int viewId, int key, Object tag);

    /**
     * For {@link android.widget.ProgressBar ProgressBar} and it's subclasses
     *
     * @return viewHolder
     */
    VH setProgress(int viewId, int progress);

    /**
     * For {@link android.widget.ProgressBar ProgressBar} and it's subclasses
     *
     * @return viewHolder
     */
    VH setMax(int viewId, int max);

    /**
     * For {@link android.widget.RatingBar RatingBar} and it's subclasses
     *
     * @return viewHolder
     */
    VH setRating(int viewId, float rating);

    /**
     * For {@link android.widget.ImageView ImageView} and it's subclasses
     *
     * @return viewHolder
     */
    VH setColorFilter(int viewId, int color);

    /**
     * For {@link android.widget.ImageView ImageView} and it's subclasses
     *
     * @return viewHolder
     */
    VH setColorFilter(int viewId, ColorFilter filter);

    /**
     * For {@link android.widget.AdapterView AdapterView} and it's subclasses
     *
     * @return viewHolder
     */
    VH setAdapter(int viewId, Adapter adapter);

    /**
     * For {@link android.support.v7.widget.RecyclerView RecyclerView} and it's subclasses
     *
     * @return viewHolder
     */
    VH setAdapter(int viewId, RecyclerView.Adapter adapter);

    /**
     * For {@link android.widget.CompoundButton CompoundButton} and it's subclasses
     *
     * @return viewHolder
     */
    VH setChecked(int viewId, boolean checked);

    /**
     * For {@link android.widget.TextView TextView} and it's subclasses
     *
     * @return viewHolder
     */
    VH setTextColor(int viewId, int color);

    /**
     * For {@link android.widget.TextView TextView} and it's subclasses
     *
     * @return viewHolder
     */
    VH setTextColor(int viewId, ColorStateList colorStateList);

    /**
     * For {@link View View} and it's subclasses
     *
     * @return viewHolder
     */
    VH setVisibility(int viewId, int visibility);

    /**
     * For {@link View View} and it's subclasses
     *
     * @return viewHolder
     */
    VH setEnabled(int viewId, boolean enabled);

    /**
     * For ImageView and its subclasses; returns the holder so calls can be chained.
     */
    VH setScaleType(int viewId, ImageView.ScaleType scaleType);

    /**
     * For {@link View View} and it's subclasses
     *
     * @return viewHolder
     */
    VH setOnClickListener(int viewId, View.OnClickListener listener);

    /**
     * For {@link View View} and it's subclasses
     *
     * @return viewHolder
     */
    VH setOnLongClickListener(int viewId, View.OnLongClickListener listener);

    /**
     * For {@link View View} and it's subclasses
     *
     * @return viewHolder
     */
    VH setOnTouchListener(int viewId, View.OnTouchListener listener);

    /**
     * For {@link android.widget.TextView TextView} and it's subclasses
     *
     * @return viewHolder
     */
    VH setMovementMethod(int viewId, MovementMethod movementMethod);

}
