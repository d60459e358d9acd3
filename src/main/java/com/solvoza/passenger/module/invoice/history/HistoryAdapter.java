/*
 * Binds invoice history records to item_invoice_history rows, starting from an empty data set that
 * the owner fills later. onBind fills the date, amount, title and recipient text, toggles the
 * courier line, and picks the status label and its color from the record's numeric status.
 */
package com.solvoza.passenger.module.invoice.history;

import android.content.Context;
import android.view.View;

import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.InvoiceHistoryVO;
import com.solvoza.passenger.util.PhoneUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class HistoryAdapter extends SuperAdapter<InvoiceHistoryVO> {

    /**
     * Formats creation time as year, month and day with Chinese unit characters under
     * Locale.CHINA; SimpleDateFormat is not thread-safe, so this instance is used only from
     * binding.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    public HistoryAdapter(Context context) {
        super(context, new ArrayList<InvoiceHistoryVO>(), R.layout.item_invoice_history);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, InvoiceHistoryVO item) {
        holder.setText(R.id.tv_time, sdf.format(item.getCreateTime()));
        holder.setText(R.id.tv_money, mContext.getString(R.string.invoice_money, item.getMoneyStr()));
        holder.setText(R.id.tv_title, mContext.getString(R.string.invoice_rise, item.getHeader()));
        holder.setText(R.id.tv_content, mContext.getString(R.string.invoice_recipient,
                item.getRecipient() + " " + PhoneUtil.hideHelfPhone(item.getMobile())));
        // Rows are reused, so both branches set visibility explicitly; a null logistics company
        // hides the courier line.
        if (item.getLogisticsCompany() != null) {
            holder.setVisibility(R.id.tv_express, View.VISIBLE);
            holder.setText(R.id.tv_express, item.getLogisticsCompany() + ": " + item.getLogisticsOrderNo());
        } else {
            holder.setVisibility(R.id.tv_express, View.GONE);
        }
        // Statuses 0 to 2 use the primary color, and 3 and 4 use text_aid_minor. Any other value
        // leaves tv_state with the text and color it already had.
        if (item.getStatus() == 0) {
            holder.setText(R.id.tv_state, mContext.getString(R.string.to_be_invoiced));
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.primary));
        } else if (item.getStatus() == 1) {
            holder.setText(R.id.tv_state, mContext.getString(R.string.to_be_sent));
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.primary));
        } else if (item.getStatus() == 2) {
            holder.setText(R.id.tv_state, mContext.getString(R.string.it_has_been_sent));
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.primary));
        } else if (item.getStatus() == 3) {
            holder.setText(R.id.tv_state, mContext.getString(R.string.has_been_cancelled));
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.text_aid_minor));
        } else if (item.getStatus() == 4) {
            holder.setText(R.id.tv_state, mContext.getString(R.string.has_been_obsolete));
            holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.text_aid_minor));
        }
    }
}
