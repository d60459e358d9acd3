/*
 * Lists AddressVO entries in a RecyclerView, showing each entry's title and address in the
 * item_select_address layout.
 */
package com.solvoza.passenger.module.selectairport;

import android.content.Context;
import android.view.View;

import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.AddressVO;

import java.util.ArrayList;

public class SelectAirportAdapter extends SuperAdapter<AddressVO> {

    public SelectAirportAdapter(Context context) {
        super(context, new ArrayList<AddressVO>(), R.layout.item_select_address);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, AddressVO data) {
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_address, data.getAddress());

        // Hides the divider only on the last row, e.g. position 2 of 3 items; the else branch
        // restores it because a recycled holder may have shown the last row before.
        if (position == mList.size() - 1) {
            holder.setVisibility(R.id.divide_line, View.GONE);
        } else {
            holder.setVisibility(R.id.divide_line, View.VISIBLE);
        }
    }
}
