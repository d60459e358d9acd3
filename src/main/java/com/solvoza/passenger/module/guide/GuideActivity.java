/*
 * Shows an onboarding pager built from two parallel resource arrays, one of page layouts and one
 * of background images. onCreate builds every page view once and hands the list to a ViewPager
 * through an adapter that attaches and detaches those same views. Only the final page gets a click
 * handler, which writes false for the first-open flag in SP, opens NavigationActivity and closes
 * this screen.
 */
package com.solvoza.passenger.module.guide;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.module.launch.NavigationActivity;
import com.solvoza.utils.SP;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GuideActivity extends BaseActivity {

    @Inject SP mSP;

    @BindView(R.id.vp_guide) ViewPager mVpGuide;

    private List<View> mViewList;

    /**
     * Pages are the prebuilt views themselves; instantiateItem returns the view as its page key,
     * which is why isViewFromObject compares by identity.
     */
    PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // mViewList is filled in onCreate before setAdapter, so the adapter never reads it
            // while null.
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing by position works because the object passed in is that same view.
            container.removeView(mViewList.get(position));
        }
    };

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Injection fills mSP, which is read only inside the last page's click listener.
        Application.getAppComponent().inject(this);

        mViewList = new ArrayList<>();

        TypedArray layouts = getResources().obtainTypedArray(R.array.guide_layouts);
        TypedArray drawables = getResources().obtainTypedArray(R.array.guide_backgrounds);
        // Uses the longer array; missing entries in the shorter one read as 0 and createView skips
        // them, e.g. 4 layouts and 3 backgrounds give length 4 but only 3 pages.
        int length = Math.max(layouts.length(), drawables.length());
        for (int i = 0; i < length; i++) {
            // lastPage is true only for the final index.
            View view = createView(layouts.getResourceId(i, 0), drawables.getResourceId(i, 0), i + 1 == length);
            if (view != null) {
                mViewList.add(view);
            }
        }
        // The resource ids are already used, so the arrays can be released here.
        layouts.recycle();
        drawables.recycle();

        mVpGuide.setAdapter(mPagerAdapter);
    }

    private View createView(@LayoutRes int layout, @DrawableRes int drawable, boolean lastPage) {
        View view = null;

        if (layout != 0 && drawable != 0) {
            // Passing the pager gives correct layout params without attaching; the adapter
            // attaches the view later.
            view = getLayoutInflater().inflate(layout, mVpGuide, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.img_guide);

            if (lastPage) {
                View start = view.findViewById(R.id.tv_guide_btn); // have start button, otherwise the whole view
                if (start == null) {
                    start = view;
                }
                start.setOnClickListener(v -> {
                    mSP.putBoolean("LaunchActivity#FIRST_OPEN_APP", false);
                    NavigationActivity.startIntent(this);
                    // Finishing removes the guide from the back stack, so Back from the next
                    // screen does not return here.
                    finish();
                });
            }

            Glide.with(this)
                    .load(drawable)
                    .into(imageView);
        }

        return view;
    }
}
