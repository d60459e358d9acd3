/*
 * Looks up each view the holder needs by id in the inflated layout and assigns it to the holder's
 * fields. It then attaches click listeners that all call the holder's single onClick. unbind
 * undoes this by nulling the same fields, detaching the listeners and dropping the target, and a
 * second unbind throws.
 */
package com.solvoza.passenger.module.home.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.com.flyco.tablayout.SegmentTabLayout;
import com.solvoza.passenger.R;
import com.solvoza.passenger.view.SelectModel;
import com.solvoza.view.loadingview.BounceLoading;

/**
 * Binds the holder's views from the source layout and routes the six clickable views to onClick.
 * The clickable views are kept so unbind can detach their listeners.
 */
public class SpecialConfirmHolder_ViewBinding<T extends SpecialConfirmHolder> implements Unbinder {
    /**
     * Becomes null after unbind, and that null is the check that rejects a repeated unbind.
     */
    protected T target;

    /**
     * Each clickable view is kept here because two of them have no field on the holder, and unbind
     * needs every one to remove its listener.
     */
    private View ivConfirmLocateView;
    private View ivConfirmSafeView;
    private View llConfirmBookingTimeView;
    private View tvCostView;
    private View llConfirmPersonView;
    private View tvConfirmWordView;

    /**
     * Each lookup throws when the id is missing from the layout or the view has the wrong type.
     * The quoted string names the field or method in that error.
     */
    @UiThread
    public SpecialConfirmHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvCallTaxi = Utils.findRequiredViewAsType(source, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
        target.mTvConfirmBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_booking_time, "field 'mTvConfirmBookingTime'", TextView.class);
        target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
        target.mStlTaxiConfirmBookingTab = Utils.findRequiredViewAsType(source, R.id.stl_taxi_confirm_booking_tab, "field 'mStlTaxiConfirmBookingTab'", SegmentTabLayout.class);

        View view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
        target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
        ivConfirmLocateView = view;
        // Each listener is a ButterKnife debouncing listener, which filters rapid repeat clicks
        // before passing the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_confirm_safe, "field 'mIvConfirmsafe' and method 'onClick'");
        target.mIvConfirmsafe = Utils.castView(view, R.id.iv_confirm_safe, "field 'mIvConfirmsafe'", ImageView.class);
        ivConfirmSafeView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime' and method 'onClick'");
        target.mLlConfirmBookingTime = Utils.castView(view, R.id.ll_confirm_booking_time, "field 'mLlConfirmBookingTime'", LinearLayout.class);
        llConfirmBookingTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSelectModel = Utils.findRequiredViewAsType(source, R.id.select_model, "field 'mSelectModel'", SelectModel.class);
        view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
        target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
        tvCostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
        target.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
        // The passenger row is bound only for clicks, so it is looked up without a field
        // assignment.
        view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
        llConfirmPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_word, "method 'onClick'");
        tvConfirmWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvCallTaxi = null;
        target.mTvConfirmBookingTime = null;
        target.mTvConfirmPerson = null;
        target.mStlTaxiConfirmBookingTab = null;
        target.mIvConfirmLocate = null;
        target.mIvConfirmsafe = null;
        target.mLlConfirmBookingTime = null;
        target.mSelectModel = null;
        target.mTvCost = null;
        target.mTvCoupons = null;
        target.mBounceLoading = null;

        // Removing the listeners stops the views from keeping a reference to the holder after
        // unbind.
        ivConfirmLocateView.setOnClickListener(null);
        ivConfirmLocateView = null;
        ivConfirmSafeView.setOnClickListener(null);
        ivConfirmSafeView = null;
        llConfirmBookingTimeView.setOnClickListener(null);
        llConfirmBookingTimeView = null;
        tvCostView.setOnClickListener(null);
        tvCostView = null;
        llConfirmPersonView.setOnClickListener(null);
        llConfirmPersonView = null;
        tvConfirmWordView.setOnClickListener(null);
        tvConfirmWordView = null;

        this.target = null;
    }
}
