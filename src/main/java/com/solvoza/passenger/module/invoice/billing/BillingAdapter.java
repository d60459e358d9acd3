/*
 * Binds invoice-selection rows, showing either a trip (type 1) or a top-up charge (type 2)
 * depending on the type passed to the constructor, with a checkbox that mirrors each item's
 * selected flag. Month headers come from comparing each item's departure year-month with the item
 * above, so the list should arrive grouped by month.
 */
package com.solvoza.passenger.module.invoice.billing;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.solvoza.adapter.IMulItemViewType;
import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.invoice.history.HistoryActivity;
import com.solvoza.passenger.module.vo.BillingVO;
import com.solvoza.passenger.view.dialog.ConfirmDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class BillingAdapter extends SuperAdapter<BillingVO> {

    /**
     * Year-plus-month key used only to compare neighbouring items; the other two formats produce
     * the visible month label and the per-row time.
     */
    private SimpleDateFormat sdfSimple = new SimpleDateFormat("yyyyMM", Locale.CHINA);
    private SimpleDateFormat sdfMonth = new SimpleDateFormat("MM月", Locale.CHINA);
    private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
    /**
     * Every position gets this value as its view type, so one adapter never mixes trip and charge
     * rows.
     */
    private final int mBillingType;

    public BillingAdapter(Context context, int billingType) {
        super(context, new ArrayList<>(), null);
        this.mBillingType = billingType;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BillingVO item) {
        if (viewType == 1) {
            holder.setText(R.id.tv_time, sdf.format(item.getDeparTime()));
            // Addresses over 15 characters are cut to the first 14 plus an ellipsis, so a
            // 20-character address shows 14 characters and "..."; exactly 15 is shown whole.
            if (item.getOriginAddress().length() > 15) {
                holder.setText(R.id.tv_start, item.getOriginAddress().substring(0, 14) + "...");
            } else {
                holder.setText(R.id.tv_start, item.getOriginAddress());
            }

            if (item.getDestAddress().length() > 15) {
                holder.setText(R.id.tv_end, item.getDestAddress().substring(0, 14) + "...");
            } else {
                holder.setText(R.id.tv_end, item.getDestAddress());
            }

            // getTypeTime of 1 selects the first label, and any other value selects the second.
            holder.setText(R.id.tv_center, item.getTypeTime() == 1 ? "实时" : "预约叫车");
            holder.setText(R.id.tv_type, item.getTypeTrip().toString());
            holder.setText(R.id.tv_fare, item.getActualFareStr() + mContext.getString(R.string.yuan));

        } else if (viewType == 2) {
            holder.setText(R.id.tv_time, sdf.format(item.getDeparTime()));
            holder.setText(R.id.tv_charge_type, item.getRemark());
            holder.setText(R.id.tv_fare, item.getMoneyStr() + mContext.getString(R.string.yuan));
        }

        // The checkbox only displays state; the fragment's item click listener flips the item's
        // flag.
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check_journey);
        checkBox.setChecked(item.isSelected());

        // Position 0 shows both the month header and the billing bar. A later row shows only the
        // header when its year-month differs from the row above, such as a March item after an
        // April item, and otherwise shows neither.
        if (layoutPosition == 0) {
            holder.setVisibility(R.id.ll_header, View.VISIBLE);
            holder.setVisibility(R.id.ll_billing, View.VISIBLE);
            holder.setText(R.id.tv_month, sdfMonth.format(item.getDeparTime()));
        } else if (!(sdfSimple.format(item.getDeparTime())).equals(sdfSimple.format(getList().get(layoutPosition - 1).getDeparTime()))) {
            holder.setVisibility(R.id.ll_header, View.VISIBLE);
            holder.setVisibility(R.id.ll_billing, View.GONE);
            holder.setText(R.id.tv_month, sdfMonth.format(item.getDeparTime()));
        } else {
            holder.setVisibility(R.id.ll_header, View.GONE);
            holder.setVisibility(R.id.ll_billing, View.GONE);
        }

        holder.setOnClickListener(R.id.tv_billing_explain, v -> new ConfirmDialog(mContext, null, mContext.getString(R.string.the_invoice_shows),
                mContext.getString(R.string.continue_know))
                .setConfirmClickListener(dialog -> dialog.dismissWithAnimation())
                .show());

        holder.setOnClickListener(R.id.tv_billing_history, v -> HistoryActivity.startIntent(getContext()));
    }

    @Override
    protected IMulItemViewType<BillingVO> offerMultiItemViewType() {
        return new IMulItemViewType<BillingVO>() {
            @Override
            public int getItemViewType(int position, BillingVO billingVO) {
                return mBillingType;
            }

            @Override
            public int getLayoutId(int viewType) {
                // Type 1 uses the journey layout; any other value, including 2, uses the charge
                // layout.
                return viewType == 1 ? R.layout.item_invoice_journey : R.layout.item_invoice_charge;
            }
        };
    }
}
