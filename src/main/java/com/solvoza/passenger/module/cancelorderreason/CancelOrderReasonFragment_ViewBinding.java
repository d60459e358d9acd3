/*
 * Binds the fragment's header view and reason list to its fields and routes taps on the submit
 * button to onClick through a debouncing listener. unbind reverses this: it nulls the fields,
 * removes the listener and drops the target, so a second call fails.
 */
package com.solvoza.passenger.module.cancelorderreason;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;
import com.solvoza.view.HeadView;

public class CancelOrderReasonFragment_ViewBinding<T extends CancelOrderReasonFragment> implements Unbinder {

    protected T target;

    private View tvSubmitView;

    @UiThread
    public CancelOrderReasonFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The required lookups throw, naming the quoted field, if the id is missing or the view
        // has another type.
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
        target.mRvCancelOrderReasonList = Utils.findRequiredViewAsType(source, R.id.rv_cancel_order_reason_list, "field 'mRvCancelOrderReasonList'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        tvSubmitView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not call onClick
        // twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of the first unbind, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadView = null;
        target.mRvCancelOrderReasonList = null;

        // Removing the listener releases the anonymous class's hold on the target fragment.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;


        this.target = null;
    }
}
