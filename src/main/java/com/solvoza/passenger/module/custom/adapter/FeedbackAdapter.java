/*
 * Binds FeedbackVO entries to item_feedback rows: a shortened title, a replied badge, the full
 * text, the creation date and an optional reply. Tapping either the content area or tv_pick_up
 * toggles the row's ll_reply section open or closed.
 */
package com.solvoza.passenger.module.custom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.FeedbackVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FeedbackAdapter extends SuperAdapter<FeedbackVO> {

    /**
     * One formatter is shared by every row and formats creation times as year-month-day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public FeedbackAdapter(Context context) {
        super(context, new ArrayList<FeedbackVO>(), R.layout.item_feedback);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, FeedbackVO item) {
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        // Titles over 15 characters show the first 14 plus an ellipsis, so a 20-character title
        // becomes 14 characters followed by "...", while a 15-character title is shown whole.
        if (item.getTitle().length() > 15) {
            tv_content.setText(item.getTitle().substring(0, 14));
            tv_content.append("...");
        } else {
            tv_content.setText(item.getTitle());
        }
        // Status 1 hides the state label, and status 2 shows it with the replied text.
        if (item.getStatus() == 1) {
            holder.setVisibility(R.id.tv_state, View.GONE);
        } else if (item.getStatus() == 2) {
            holder.setVisibility(R.id.tv_state, View.VISIBLE);
            holder.setText(R.id.tv_state, mContext.getString(R.string.replied));
        }
        holder.setText(R.id.tv_allcontent, item.getContent());
        holder.setText(R.id.tv_date, sdf.format(item.getCreateTime()));
        // An empty or null reply hides tv_reply, so the row has no blank reply line.
        if (!TextUtils.isEmpty(item.getReplyContent())) {
            holder.setVisibility(R.id.tv_reply, View.VISIBLE);
            holder.setText(R.id.tv_reply, item.getReplyContent());
        } else {
            holder.setVisibility(R.id.tv_reply, View.GONE);
        }
        // Both listeners below flip the same ll_reply view, so either tap acts as one toggle;
        // visibility is read when the click happens, not when the row is bound.
        LinearLayout ll_reply = (LinearLayout) holder.getView(R.id.ll_reply);
        holder.setOnClickListener(R.id.ll_content, v -> {
            if (ll_reply.getVisibility() == View.GONE) {
                ll_reply.setVisibility(View.VISIBLE);
            } else {
                ll_reply.setVisibility(View.GONE);
            }
        });
        holder.setOnClickListener(R.id.tv_pick_up, v -> {
            if (ll_reply.getVisibility() == View.GONE) {
                ll_reply.setVisibility(View.VISIBLE);
            } else {
                ll_reply.setVisibility(View.GONE);
            }
        });
    }
}
