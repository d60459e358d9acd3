/*
 * Shows ads as a full-screen overlay laid over the activity's decor view, with a swiping image
 * pager in a centered box, a page indicator when there is more than one entry, and a close button.
 * The constructor builds the overlay once from the given list. show attaches it and drops it in
 * from above, while hide fades it out and detaches it when the fade ends. Each page's image
 * carries its entry as a tag, so a single click listener can hand the entry to the registered
 * OnImageClickListener.
 */
package com.solvoza.view.admanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.solvoza.base.R;
import com.solvoza.utils.DisplayUtil;
import com.merhold.extensiblepageindicator.ExtensiblePageIndicator;
import com.socks.library.KLog;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AdManager {
    private Activity mActivity;
    private ViewGroup mViewGroup;
    private DisplayMetrics metrics = new DisplayMetrics();
    private List<AdEntity> mInfoList;
    private View mRootView;
    private OnImageClickListener mOnImageClickListener;

    /**
     * The list is held as given, not copied, and the adapter reads it directly; the size log means
     * a null list throws here.
     */
    public AdManager(Activity activity, List<AdEntity> infoList) {

        KLog.e("==========showAd=============" + infoList.size());
        mViewGroup = (ViewGroup) activity.getWindow().getDecorView();
        mActivity = activity;
        mInfoList = infoList;
        initView();
    }

    private void initView() {
        mRootView = LayoutInflater.from(mActivity).inflate(R.layout.ad_manager, null);
        ViewPager viewPager = (ViewPager) mRootView.findViewById(R.id.view_pager);
        ExtensiblePageIndicator pageIndicator = (ExtensiblePageIndicator) mRootView.findViewById(R.id.page_indicator);
        RelativeLayout rlContent = (RelativeLayout) mRootView.findViewById(R.id.rl_content);

        // The content box is sized from the display: 75% of its width, 60% of its height, and
        // pushed down by 20% of the height. On a 1080 by 1920 display that gives an 810 by 1152
        // box with its top at 384.
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        int width = (int) (metrics.widthPixels * 0.75f);
        int height = (int) (metrics.heightPixels * 0.6f);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = (int) (metrics.heightPixels * 0.2f);
        rlContent.setLayoutParams(params);

        ImageView ivClose = (ImageView) mRootView.findViewById(R.id.iv_close);
        // The close icon only runs hide, so the same manager can be shown again afterwards.
        ivClose.setOnClickListener(v -> hide());
        AdAdapter adAdapter = new AdAdapter();
        viewPager.setAdapter(adAdapter);
        pageIndicator.initViewPager(viewPager);
        if (mInfoList.size() <= 1) {
            pageIndicator.setVisibility(View.GONE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示
     */
    public void show() {
        // The overlay is added on every call, so show must not be called while it is still
        // attached, because addView throws for a view that already has a parent. Alpha is reset to
        // 1 because a previous hide leaves it at 0.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mViewGroup.addView(mRootView, layoutParams);
        mRootView.setAlpha(1f);

        // The slide starts a third of the screen height above its place and settles at 0. The
        // offset is divided as an integer, so 1920 gives -640. Overshoot tension 2 makes it pass
        // its rest point and spring back within 500 ms.
        ObjectAnimator transX = ObjectAnimator.ofFloat(mRootView, View.TRANSLATION_Y, -metrics.heightPixels / 3, 0);
        transX.setDuration(500);
        transX.setInterpolator(new OvershootInterpolator(2.f));
        transX.start();
    }

    /**
     * 隐藏
     */
    public void hide() {
        // Removal waits for the end of the 500 ms fade, so the overlay stays attached, though
        // transparent, until then.
        mRootView.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mViewGroup.removeView(mRootView);
            }
        }).setDuration(500).setInterpolator(new AccelerateInterpolator()).start();
    }


    /**
     * 设置事件监听
     */
    public AdManager setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
        return this;
    }

    private class AdAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AdEntity info = mInfoList.get(position);
            View rootView = LayoutInflater.from(mActivity).inflate(R.layout.ad_manager_item, null);
            ImageView adImage = (ImageView) rootView.findViewById(R.id.ad_image);
            container.addView(rootView);
            // The tag holds the entry so the shared listener below can recover it without the page
            // position.
            adImage.setTag(R.id.imageloader_uri, info);
            adImage.setOnClickListener(imageOnClickListener);
            KLog.e("========AD_ImageUrl=======" + info.getImg());
            // Images are cropped to 5 dp rounded corners; the final 0 is the margin passed to the
            // transformation.
            Glide.with(mActivity).load(info.getImg()).bitmapTransform(new RoundedCornersTransformation(mActivity, DisplayUtil.dp2px(mActivity, 5.0f), 0)).into(adImage);
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private View.OnClickListener imageOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Untagged views are skipped, and without a listener the click is dropped.
            AdEntity adEntity = (AdEntity) v.getTag(R.id.imageloader_uri);
            if (adEntity == null) {
                return;
            }
            if (mOnImageClickListener != null) {
                mOnImageClickListener.onImageClick(v, adEntity);
            }
        }
    };

    public interface OnImageClickListener {     // 图片点击事件

        /**
         * 图片被点击
         */
        void onImageClick(View view, AdEntity advEntity);
    }
}
