/*
 * Binds each DetailsVO to an item_details row, showing its creation time, its remark and its flow
 * money. The adapter starts with an empty list, and the fragment fills it through setAll and
 * addAll.
 */
package com.solvoza.passenger.module.details;

import android.content.Context;

import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.DetailsVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class DetailsAdapter extends SuperAdapter<DetailsVO> {

    /**
     * Formats with literal month and day characters, so a time of 5 March at 14:07 shows as
     * "03月05日 14:07".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);

    public DetailsAdapter(Context context) {
        super(context,new ArrayList<>(),R.layout.item_details);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, DetailsVO item) {
        holder.setText(R.id.tv_time,sdf.format(item.getCreateTime()));
        // A null remark becomes an empty string, so a reused row does not keep the text of the
        // item it showed before.
        if (item.getRemark() != null)
            holder.setText(R.id.tv_type,item.getRemark());
        else
            holder.setText(R.id.tv_type,"");
        holder.setText(R.id.tv_money,item.getFlowMoney());
    }
}
