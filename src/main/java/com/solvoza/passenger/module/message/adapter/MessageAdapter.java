/*
 * Binds message items to a list row. Each row shows a picture loaded by Glide, a title, and a
 * content line that appears only when there is text for it.
 */
package com.solvoza.passenger.module.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.MessageVO;

import java.util.ArrayList;

public class MessageAdapter extends SuperAdapter<MessageVO> {

    public MessageAdapter(Context context) {
        // Starts with an empty list, so rows appear only once data is added through the adapter's
        // own setters.
        super(context, new ArrayList<MessageVO>(), R.layout.item_message);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, MessageVO item) {
        ImageView image = (ImageView) holder.getView(R.id.img_huodong);
        TextView mEventContent = (TextView) holder.getView(R.id.tv_content);
        // If the image fails to load, Glide shows the placeholder drawable instead, so the row
        // never keeps an empty image slot.
        Glide.with(super.mContext).load(item.getPic()).error(R.drawable.huodong_pic_zhanwei).into(image);
        holder.setText(R.id.tv_title, item.getTitle());
        // Visibility is set in both branches because rows are recycled. A row reused from an item
        // with content must hide that view again when the new item's content is null or empty.
        if(!TextUtils.isEmpty(item.getContent())) {
            mEventContent.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_content, item.getContent());
        }else{
            mEventContent.setVisibility(View.GONE);
        }
    }
}
