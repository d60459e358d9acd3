/*
 * Binds address results, title above address, into one fixed layout and hides the divider only
 * under the last row.
 */
package com.solvoza.passenger.module.selectaddress;

import android.content.Context;
import android.view.View;

import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.AddressVO;

import java.util.ArrayList;

public class SelectAddressAdapter extends SuperAdapter<AddressVO> {

    public SelectAddressAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_select_address);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, AddressVO item) {

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_address, item.getAddress());

        // With 4 items only position 3 hides the divider; the else branch shows it again when that
        // row is bound to another position.
        if (position == mList.size() - 1)
            holder.setVisibility(R.id.divide_line, View.GONE);
        else
            holder.setVisibility(R.id.divide_line, View.VISIBLE);


    }
}
