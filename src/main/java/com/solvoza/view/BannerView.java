/*
 * Shows a horizontally swiping strip of ad images inside a frame, with a page indicator that is
 * hidden when there is at most one entry. Callers hand entries to setInfoList, which copies them
 * into the list the inner pager adapter reads. Each page tags its image with its entry, so one
 * shared click listener can pass the entry to the registered OnImageClickListener. Touch handling
 * keeps the parent from taking drags except while the last page is showing.
 */
package com.solvoza.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solvoza.base.R;
import com.solvoza.view.admanager.AdFixedVO;
import com.merhold.extensiblepageindicator.ExtensiblePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {
    private ViewPager mViewPager;
    private ExtensiblePageIndicator mExtensiblePageIndicator;
    private BannerAdapter mBannerAdapter;
    private Context mContext;
    private View mView;
    /**
     * Owned copy of the entries that the adapter reads directly; it changes only in setInfoList,
     * which notifies the adapter afterwards.
     */
    private List<AdFixedVO> mInfoList = new ArrayList<>();
    private OnImageClickListener mOnImageClickListener;



    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Inflates the layout attached to this frame, then gives the pager its adapter before binding
     * the indicator to that pager.
     */
    private void initView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.ad_fixed_manager, this, true);
        mViewPager = (ViewPager) mView.findViewById(R.id.view_pager);
        mExtensiblePageIndicator = (ExtensiblePageIndicator) mView.findViewById(R.id.page_indicator);
        mBannerAdapter = new BannerAdapter();
        mViewPager.setAdapter(mBannerAdapter);
        mExtensiblePageIndicator.initViewPager(mViewPager);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On down and move, the parent is blocked from intercepting unless the last page is
        // showing, so swipes stay in the pager until its end. With three entries, pages 0 and 1
        // block and page 2 releases; with no entries size minus one is -1, so the block always
        // applies.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mViewPager.getCurrentItem() != mInfoList.size() - 1) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置数据
     */
    public void setInfoList(List<AdFixedVO> infoList) {
        // The entries are copied, so later edits to the caller's list do not reach the adapter; a
        // null list throws from addAll.
        mInfoList.clear();
        mInfoList.addAll(infoList);
        if (mInfoList.size() <= 1) {
            mExtensiblePageIndicator.setVisibility(GONE);
        } else {
            mExtensiblePageIndicator.setVisibility(VISIBLE);
        }
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop and rebuild
        // every page, picking up new entries even at unchanged positions.
        mBannerAdapter.notifyDataSetChanged();
    }

    public BannerView setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
        return this;
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mInfoList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt whenever the entries change.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflated page is itself the key object returned, which lets isViewFromObject
            // compare by identity and destroyItem remove it directly.
            AdFixedVO info = mInfoList.get(position);
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.ad_manager_item, null);
            ImageView adImage = (ImageView) rootView.findViewById(R.id.ad_image);
            container.addView(rootView);
            // The entry rides on the image as a tag so the shared click listener can tell which ad
            // was tapped without knowing the position.
            adImage.setTag(R.id.imageloader_uri, info);
            adImage.setOnClickListener(imageOnClickListener);
            Glide.with(mContext).load(info.getImg()).into(adImage);
            return rootView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
    private OnClickListener imageOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views without the tag are ignored, and clicks are dropped while no listener is set.
            AdFixedVO adEntity = (AdFixedVO) v.getTag(R.id.imageloader_uri);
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
        void onImageClick(View view, AdFixedVO advEntity);
    }
}
