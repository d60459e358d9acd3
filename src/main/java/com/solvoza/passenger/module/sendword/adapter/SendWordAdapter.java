/*
 * Binds TagVO items into the item_tag row layout for a list that starts empty and is filled later
 * through the SuperAdapter base. Each row copies the item's selected flag onto both the container
 * and its text, and puts "+ " in front of the tag name.
 */
package com.solvoza.passenger.module.sendword.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.TagVO;

import java.util.ArrayList;

public class SendWordAdapter extends SuperAdapter<TagVO> {

    public SendWordAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_tag);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TagVO item) {
        LinearLayout llTag = holder.getView(R.id.ll_tag);
        TextView tvTag = holder.getView(R.id.tv_tag);
        llTag.setSelected(item.isSelected());
        tvTag.setSelected(item.isSelected());
        holder.setText(R.id.tv_tag, "+ " + item.getTagName());
    }

}
