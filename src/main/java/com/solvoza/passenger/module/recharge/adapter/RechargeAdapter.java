/*
 * Binds each MoneyVO into an item_money row. The row shows the amount with the yuan suffix, a
 * selected state copied onto the row and both labels, and a gift label shown only when the gift is
 * nonzero.
 */
package com.solvoza.passenger.module.recharge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.MoneyVO;

import java.util.ArrayList;

public class RechargeAdapter extends SuperAdapter<MoneyVO>{
    /**
     * Starts from an empty ArrayList, so no rows exist until items reach the SuperAdapter base.
     */
    public RechargeAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_money);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MoneyVO item) {

        LinearLayout llMoeny = holder.getView(R.id.ll_money);
        TextView tvMoney = holder.getView(R.id.tv_money);
        TextView tvGift = holder.getView(R.id.tv_gift);

        holder.setText(R.id.tv_money, item.getMoneyStr() + mContext.getString(R.string.yuan));

        // All three views get the same flag, so the row and both labels change look together. Both
        // branches set the flag explicitly, so a bound row never keeps the state of an earlier
        // item.
        if (item.isSelected()) {
            llMoeny.setSelected(true);
            tvMoney.setSelected(true);
            tvGift.setSelected(true);
        } else {
            llMoeny.setSelected(false);
            tvMoney.setSelected(false);
            tvGift.setSelected(false);
        }

        // A gift of 0 hides the label with GONE, so it takes no space. Any other value, negative
        // included, shows the giving text, the gift amount and the yuan suffix.
        if (item.getGift() != 0) {
            holder.setVisibility(R.id.tv_gift, View.VISIBLE);
            holder.setText(R.id.tv_gift, mContext.getString(R.string.giving) + item.getGiftStr()+mContext.getString(R.string.yuan));
        } else {
            holder.setVisibility(R.id.tv_gift, View.GONE);
        }
    }
}
