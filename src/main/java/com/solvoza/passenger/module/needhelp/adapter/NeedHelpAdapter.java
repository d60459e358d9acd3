/*
 * Starts with an empty list and fills each row of the shared reason layout from a TagVO, using the
 * tag name as the text and a check icon or a round checkbox icon chosen by the item's selected
 * flag.
 */
package com.solvoza.passenger.module.needhelp.adapter;

import android.content.Context;

import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.TagVO;

import java.util.ArrayList;

/**
 * 投诉原因列表, 每行一个可勾选的标签 (与取消原因共用行布局)
 */
public class NeedHelpAdapter extends SuperAdapter<TagVO> {

    public NeedHelpAdapter(Context context) {
        super(context, new ArrayList<TagVO>(), R.layout.item_cancel_order_reason);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TagVO item) {
        holder.setText(R.id.tv_cancel_order_info, item.getTagName());
        holder.setImageResource(R.id.iv_cancel_order_icon, item.isSelected() ? R.drawable.check : R.drawable.checkbox_round);
    }
}
