/*
 * Binds each tag to an item_tag row as a single label joining the tag's name and count.
 */
package com.solvoza.passenger.module.driverdetail.adapter;

import android.content.Context;

import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.TagVO;

import java.util.ArrayList;

public class TagAdapter extends SuperAdapter<TagVO> {

    public TagAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_tag);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TagVO data) {
        // The name and count are joined by a single space, so a tag "Friendly" with count 3 shows
        // "Friendly 3".
        holder.setText(R.id.tv_tag, data.getTagName() + " " + data.getTagCount());
    }

}
