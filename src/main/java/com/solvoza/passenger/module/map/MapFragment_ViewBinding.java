/*
 * Binds MapFragment's MapView along with its mIvMapNail image, mTvMapNail text and mLlMapNail
 * layout using ButterKnife; unbind() clears all four fields.
 */
package com.solvoza.passenger.module.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.solvoza.passenger.R;

/**
 * Binds MapFragment's views from source; unbind() reverses it and may be called only once.
 */
public class MapFragment_ViewBinding<T extends MapFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MapFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids throws here instead of leaving
    // a null field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mIvMapNail = Utils.findRequiredViewAsType(source, R.id.iv_map_nail, "field 'mIvMapNail'", ImageView.class);
    target.mTvMapNail = Utils.findRequiredViewAsType(source, R.id.tv_map_nail, "field 'mTvMapNail'", TextView.class);
    target.mLlMapNail = Utils.findRequiredViewAsType(source, R.id.ll_map_nail, "field 'mLlMapNail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind() throws at the check above.
    this.target = null;

    target.mMapView = null;
    target.mIvMapNail = null;
    target.mTvMapNail = null;
    target.mLlMapNail = null;
  }
}
