/*
 * Binds each CouponVO to an R.layout.item_coupon row, filling amount, unit, title, validity time,
 * usage rule and city scope. The adapter starts with an empty list, and SuperAdapter calls onBind
 * once per row shown.
 */
package com.solvoza.passenger.module.coupon.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.CouponVO;

import java.util.ArrayList;
import java.util.Locale;

public class CouponAdapter extends SuperAdapter<CouponVO> {

    public CouponAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_coupon);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CouponVO item) {
        // 1: cash coupon, 2: discount coupon
        if (item.getType() == 1) {
            // The %.00f pattern keeps zero decimals, so the amount is rounded to a whole number,
            // e.g. 12.6 shows as 13.
            holder.setText(R.id.tv_money, String.format(Locale.CHINA, "%.00f", item.getMoney()));
            holder.setText(R.id.tv_type, mContext.getString(R.string.yuan));
        } else if (item.getType() == 2) {
            holder.setText(R.id.tv_money, item.getDiscountStr());
            holder.setText(R.id.tv_type, mContext.getString(R.string.discount));
        }
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_time, item.getAliveTime());

        // Picks one of four rule texts by which of getAstrict and getHighestMoney are null. With
        // neither set it shows "无门槛". A threshold of 50 alone gives "满50元使用". A cap of 10 alone
        // gives "最高抵扣10元". Both together join the two phrases.
        if (item.getAstrict() == null && item.getHighestMoney() == null) {
            holder.setText(R.id.tv_rule, "无门槛");
        } else if (item.getAstrict() != null && item.getHighestMoney() == null) {
            holder.setText(R.id.tv_rule, "满" + item.getAstrict() + "元使用");
        } else if (item.getAstrict() == null && item.getHighestMoney() != null) {
            holder.setText(R.id.tv_rule, "最高抵扣" + item.getHighestMoney() + "元");
        } else {
            holder.setText(R.id.tv_rule, "满" + item.getAstrict() + "元使用，最高抵扣" + item.getHighestMoney() + "元");
        }

        // A null or empty city list means the coupon is valid nationwide; otherwise the names are
        // wrapped as "限…使用".
        if (TextUtils.isEmpty(item.getCityNames())) {
            holder.setText(R.id.tv_city, "全国通用");
        } else {
            holder.setText(R.id.tv_city, "限" + item.getCityNames() + "使用");
        }
    }
}
