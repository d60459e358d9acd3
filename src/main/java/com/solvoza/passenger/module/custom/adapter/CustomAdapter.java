/*
 * Shows CustomVO items in a list, one item_problem row each, with only the title written into
 * tv_problem.
 */
package com.solvoza.passenger.module.custom.adapter;

import android.content.Context;

import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.CustomVO;

import java.util.ArrayList;

public class CustomAdapter extends SuperAdapter<CustomVO> {

    public CustomAdapter(Context context) {
        // Begins with an empty list, so no rows appear until items are added through the
        // SuperAdapter it extends.
        super(context, new ArrayList<CustomVO>(), R.layout.item_problem);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, CustomVO item) {
        holder.setText(R.id.tv_problem, item.getTitle());
    }
}
