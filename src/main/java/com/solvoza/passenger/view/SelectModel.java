/*
 * Shows a horizontally paged list of car types, one page per CarTypeEntity, with the centered page
 * at full size and its neighbors faded and shrunk. setCarTypeEntities copies the given list into
 * mCarTypeEntities, refreshes the inner adapter and jumps to the default entry. The adapter
 * inflates each page from that shared list and records it in pageMap by position. AlphaTransformer
 * fades and scales pages as they scroll, and setCarTypeEntities also calls it directly on the page
 * to the right of the selection.
 */
package com.solvoza.passenger.view;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvoza.passenger.R;
import com.solvoza.passenger.data.entity.CarTypeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectModel extends ViewPager {

  private Context mContext;
  private ModelAdapter mModelAdapter;
  private List<CarTypeEntity> mCarTypeEntities = new ArrayList<CarTypeEntity>();
  private AlphaTransformer mTransformer = new AlphaTransformer();
  /**
   * Holds the last view inflated for each position; setCarTypeEntities reads the next position's
   * entry to style it before any scroll happens.
   */
  private Map<Integer, View> pageMap = new HashMap<Integer, View>();

  public SelectModel(Context context) {
    this(context, null);
  }

  public SelectModel(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  private void initView(Context context) {
    mContext = context;
    // Keeps up to three pages on each side of the current one alive, so neighbor views exist in
    // pageMap.
    setOffscreenPageLimit(3);
    setPageTransformer(false, mTransformer);

    mModelAdapter = new ModelAdapter();
    setAdapter(mModelAdapter);
  }

  /**
   * An empty list hides the whole view. Otherwise the list replaces the current entries and the
   * pager moves to the first entity whose defaultLevel is 1, or to position 0 when there is none;
   * levels 0, 1, 1 select position 1.
   */
  public void setCarTypeEntities(List<CarTypeEntity> carTypeEntities) {
    if (!carTypeEntities.isEmpty()) {
      int index = 0;
      for (int i = 0; i < carTypeEntities.size(); i++) {
        CarTypeEntity enitiy = carTypeEntities.get(i);
        if (enitiy.getDefaultLevel() == 1) {
          index = i;
          break;
        }
      }
      setVisibility(VISIBLE);
      mCarTypeEntities.clear();
      mCarTypeEntities.addAll(carTypeEntities);
      mModelAdapter.notifyDataSetChanged();
      setCurrentItem(index);
      // With more than one page, the page after the current one gets the side-page look (position
      // 1 gives alpha 0.5, scale 0.7) from its stored view, when pageMap has one.
      if (mModelAdapter.getCount() > 1) {
        if (pageMap.get(getCurrentItem() + 1) != null) {
          mTransformer.transformPage(pageMap.get(getCurrentItem() + 1), 1);
        }
      }
    } else {
      setVisibility(GONE);
    }
  }

  private class AlphaTransformer implements PageTransformer {

    private static final float MIN_SCALE = 0.7f;
    private static final float MIN_ALPHA = 0.5f;

    /**
     * Position is the page's offset from center: 0 is centered, -1 and 1 are one page left or
     * right. Inside that range alpha and scale grow linearly toward the center, so 0.5 gives alpha
     * 0.75 and scale 0.85; beyond it pages stay at MIN_ALPHA and MIN_SCALE.
     */
    @Override public void transformPage(@NonNull View page, float position) {
      if (position < -1) {
        page.setAlpha(MIN_ALPHA);
        page.setScaleX(MIN_SCALE);
        page.setScaleY(MIN_SCALE);
      } else if (position <= 1) {
        if (position < 0) {
          float factor = MIN_ALPHA + (1F + position) * 0.5F;
          float scanleXY = MIN_SCALE + (1F + position) * 0.3F;
          page.setAlpha(factor);
          page.setScaleX(scanleXY);
          page.setScaleY(scanleXY);
        } else {
          float factor = MIN_ALPHA + (1F - position) * 0.5F;
          float scanleXY = MIN_SCALE + (1F - position) * 0.3F;
          page.setAlpha(factor);
          page.setScaleX(scanleXY);
          page.setScaleY(scanleXY);
        }
      } else {
        page.setAlpha(MIN_ALPHA);
        page.setScaleX(MIN_SCALE);
        page.setScaleY(MIN_SCALE);
      }
    }
  }

  private class ModelAdapter extends PagerAdapter {

    @Override public int getCount() {
      return mCarTypeEntities.size();
    }

    @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so a new entity
      // list is redrawn.
      return POSITION_NONE;
    }

    @Override @NonNull public Object instantiateItem(@NonNull ViewGroup container, int position) {
      CarTypeEntity entity = mCarTypeEntities.get(position);
      View view = LayoutInflater.from(mContext).inflate(R.layout.view_select_model, null);
      TextView tvModel = (TextView) view.findViewById(R.id.tv_model);
      tvModel.setText(entity.getLevelName());
      ImageView imageModel = (ImageView) view.findViewById(R.id.img_model);
      imageModel.setTag(R.id.imageloader_uri, entity.getUuid());
      // The fallback image is a drawable in this package named by the entity's image code,
      // addressed as an android.resource URI; it is loaded only when imagePath is empty.
      String resId =
          "android.resource://" + mContext.getPackageName() + "/drawable/" + entity.getImageCode();
      if (!TextUtils.isEmpty(entity.getImagePath())) {
        Glide.with(mContext)
            .load(entity.getImagePath())
            .error(R.drawable.car_four_comfortable)
            .into(imageModel);
      } else {
        Glide.with(mContext)
            .load(Uri.parse(resId))
            .error(R.drawable.car_four_comfortable)
            .into(imageModel);
      }
      container.addView(view);
      pageMap.put(position, view);
      return view;
    }

    @Override public void destroyItem(@NonNull ViewGroup container, int position,
        @NonNull Object object) {
      container.removeView((View) object);
    }
  }
}
