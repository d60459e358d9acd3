/*
 * Keeps ClickableSpan's link color and other drawing but turns off the underline. Subclasses
 * supply onClick.
 */
package com.solvoza.passenger.common;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 没有下划线的可点击文字, 点击事件由使用处实现
 */
public abstract class NoLineClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
