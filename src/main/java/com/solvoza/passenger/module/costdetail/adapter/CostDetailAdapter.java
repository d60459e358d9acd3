/*
 * Fills each cost row with the item name and its cost followed by the yuan string resource. It
 * colours the text by two flags: a coloured item gets the hint colour on both fields, and
 * otherwise a deductible item gets the minor colour.
 */
package com.solvoza.passenger.module.costdetail.adapter;

import android.content.Context;

import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.CostItemsVO;

import java.util.ArrayList;

public class CostDetailAdapter extends SuperAdapter<CostItemsVO> {
    public CostDetailAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_cost);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CostItemsVO item) {
        holder.setText(R.id.tv_name, item.getItem());
        holder.setText(R.id.tv_money, item.getCost() + mContext.getResources().getString(R.string.yuan));
        // getColored returns a Boolean that can be null, and null is treated as false so the row
        // falls through to the deductible check. A row matching neither branch gets no colour set
        // here.
        if (item.getColored() != null && item.getColored()) {
            //实际支出费用项，显示颜色到此
            holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.aid_hint));
            holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.aid_hint));
        } else {
            if (item.isDeductible()) {
                //必要的扣减费用项，灰度
                holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.aid_minor));
                holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.aid_minor));
            }
        }
    }
}
