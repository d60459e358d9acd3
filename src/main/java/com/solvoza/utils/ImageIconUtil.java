package com.solvoza.utils;

import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.widget.ImageView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

/**
 * Builds a StateListDrawable of Iconics icons, one state after another:
 * pressed(...) describes the pressed (or not pressed) icon, allState(...) the icon for every other
 * state, and into(...) puts the result on an ImageView.
 */
public class ImageIconUtil {

    public static IconState pressed(boolean pressed, IIcon icon) {
        return new IconState(null, new int[]{pressed ? android.R.attr.state_pressed : -android.R.attr.state_pressed}, icon);
    }

    public static class IconState {
        private final IconState mPrevious;
        private final int[] mStateSet;
        private final IIcon mIcon;
        private Integer mSizeDp;
        private Integer mPaddingDp;
        private Integer mColor;
        private Integer mColorRes;
        private Integer mBackgroundColorRes;

        private IconState(IconState previous, int[] stateSet, IIcon icon) {
            mPrevious = previous;
            mStateSet = stateSet;
            mIcon = icon;
        }

        public IconState sizeDp(int sizeDp) {
            mSizeDp = sizeDp;
            return this;
        }

        public IconState padding(int paddingDp) {
            mPaddingDp = paddingDp;
            return this;
        }

        public IconState color(int color) {
            mColor = color;
            return this;
        }

        public IconState colorRes(int colorRes) {
            mColorRes = colorRes;
            return this;
        }

        public IconState backgroundColorRes(int colorRes) {
            mBackgroundColorRes = colorRes;
            return this;
        }

        /**
         * Starts the icon used for all states not matched by the ones described before.
         */
        public IconState allState(IIcon icon) {
            return new IconState(this, StateSet.WILD_CARD, icon);
        }

        public void into(ImageView imageView) {
            StateListDrawable drawable = new StateListDrawable();
            addTo(drawable, imageView);
            imageView.setImageDrawable(drawable);
        }

        /**
         * Earlier states are added first, so they win over the wild card.
         */
        private void addTo(StateListDrawable drawable, ImageView imageView) {
            if (mPrevious != null) {
                mPrevious.addTo(drawable, imageView);
            }
            IconicsDrawable icon = new IconicsDrawable(imageView.getContext(), mIcon);
            if (mSizeDp != null) icon.sizeDp(mSizeDp);
            if (mPaddingDp != null) icon.paddingDp(mPaddingDp);
            if (mColorRes != null) icon.colorRes(mColorRes);
            if (mColor != null) icon.color(mColor);
            if (mBackgroundColorRes != null) icon.backgroundColorRes(mBackgroundColorRes);
            drawable.addState(mStateSet, icon);
        }
    }
}
