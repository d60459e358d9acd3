/*
 * Builds rows in code for an indexable city list. The index library asks for title holders for
 * letter headers and content holders for cities, and both kinds are plain TextViews made by
 * createRow with different heights, text sizes and colours. Binding only sets the text through the
 * shared TextHolder: the index title for headers, the entity's name for cities.
 */
package com.solvoza.passenger.module.selectcity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvoza.passenger.data.entity.ResourcesEntity;
import com.solvoza.utils.DisplayUtil;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 城市列表: 字母标题行和城市名行
 */
public class SelectCityAdapter extends IndexableAdapter<ResourcesEntity> {

    private final Context mContext;

    public SelectCityAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // At density 2.0, this 28 dp header row is 56 px tall, while the 48 dp content row below
        // is 96 px tall.
        TextView tv = createRow(28, 13, Color.parseColor("#999999"));
        tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
        return new TextHolder(tv);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        TextView tv = createRow(48, 15, Color.parseColor("#333333"));
        tv.setBackgroundColor(Color.WHITE);
        return new TextHolder(tv);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextHolder) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ResourcesEntity entity) {
        ((TextHolder) holder).tv.setText(entity.getName());
    }

    private TextView createRow(int heightDp, int textSizeSp, int textColor) {
        TextView tv = new TextView(mContext);
        // The width matches the list, and the height is fixed by converting heightDp to pixels.
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dp2px(mContext, heightDp)));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        // The 16 dp padding is applied on the left and right only, with no vertical padding.
        tv.setPadding(DisplayUtil.dp2px(mContext, 16), 0, DisplayUtil.dp2px(mContext, 16), 0);
        // The one-argument setTextSize interprets the value in sp.
        tv.setTextSize(textSizeSp);
        tv.setTextColor(textColor);
        return tv;
    }

    private static class TextHolder extends RecyclerView.ViewHolder {
        final TextView tv;

        TextHolder(TextView tv) {
            super(tv);
            this.tv = tv;
        }
    }
}
