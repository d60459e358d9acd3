package com.solvoza.passenger.custom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** Reading lists and texts as the user sees them (shared by the tests of jobs 45-52). */
public final class Rows {

    private Rows() {
    }

    /** The item view at the position, laid out in a phone-sized list. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
