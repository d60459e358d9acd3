/*
 * Shows cancel reasons as a list, giving each row the tag name and a checked or unchecked icon
 * taken from the item's selected flag. It starts with an empty list and relies on the owner to
 * supply the data later.
 */
package com.solvoza.passenger.module.cancelorderreason;

import android.content.Context;

import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.TagVO;

import java.util.ArrayList;

public class CancelOrderAdapter extends SuperAdapter<TagVO> {


    public CancelOrderAdapter(Context context) {
        super(context, new ArrayList<TagVO>(), R.layout.item_cancel_order_reason);
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TagVO item) {

        holder.setText(R.id.tv_cancel_order_info, item.getTagName());
        // The icon depends only on isSelected, so after a flag changes, the row must be rebound
        // (for example with notifyDataSetChanged) before the change shows.
        holder.setImageResource(R.id.iv_cancel_order_icon, item.isSelected() ? R.drawable.check : R.drawable.checkbox_round);
    }
}
