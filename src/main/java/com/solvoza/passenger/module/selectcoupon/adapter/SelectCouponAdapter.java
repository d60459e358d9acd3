/*
 * Binds each CouponVO to an item_coupon row, filling in the amount, title, validity time, usage
 * rule and city scope. Every row shows a checkbox whose checked state mirrors the item's selected
 * flag.
 */
package com.solvoza.passenger.module.selectcoupon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.CouponVO;

import java.util.ArrayList;
import java.util.Locale;

public class SelectCouponAdapter extends SuperAdapter<CouponVO> {

    public SelectCouponAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_coupon);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CouponVO item) {
        // Type 1 shows the money with no decimals, so 12.5 prints as "13", and type 2 shows the
        // discount text. Any other type leaves both views untouched, so a recycled row keeps the
        // previous item's values.
        if (item.getType() == 1) {
            holder.setText(R.id.tv_money, String.format(Locale.CHINA, "%.00f", item.getMoney()));
            holder.setText(R.id.tv_type, mContext.getString(R.string.yuan));
        } else if (item.getType() == 2) {
            holder.setText(R.id.tv_money, item.getDiscountStr());
            holder.setText(R.id.tv_type, mContext.getString(R.string.discount));
        }
        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_time, item.getAliveTime());
        // The rule text depends on which of the threshold and the cap are null. Neither gives the
        // no-threshold text, and each one alone gives its own message.
        if (item.getAstrict() == null && item.getHighestMoney() == null) {
            holder.setText(R.id.tv_rule, "无门槛");
        } else if (item.getAstrict() != null && item.getHighestMoney() == null) {
            holder.setText(R.id.tv_rule, "满" + item.getAstrict() + "元使用");
        } else if (item.getAstrict() == null && item.getHighestMoney() != null) {
            holder.setText(R.id.tv_rule, "最高抵扣" + item.getHighestMoney() + "元");
        } else {
            holder.setText(R.id.tv_rule, "满" + item.getAstrict() + "元使用，最高抵扣" + item.getHighestMoney() + "元");
        }
        // Null or empty city names mean the coupon works nationwide; otherwise the names are shown
        // as a restriction.
        if (TextUtils.isEmpty(item.getCityNames())) {
            holder.setText(R.id.tv_city, "全国通用");
        } else {
            holder.setText(R.id.tv_city, "限" + item.getCityNames() + "使用");
        }
        CheckBox checkBox = holder.getView(R.id.check_coupon);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(item.isSelected());
    }
}
