package com.solvoza.passenger.module.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvoza.passenger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that shows each PassengerContactBean's name and mobile number in one row.
 * It forwards a row tap to an optional listener with the contact at that position. setData swaps
 * in a whole new list and redraws every row.
 */
public class SettingPhoneAdapter extends RecyclerView.Adapter<SettingPhoneAdapter.SettingPhoneHolder>{
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is first called.
     */
    private List<PassengerContactBean>data=new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(PassengerContactBean contact);
    }
    public SettingPhoneAdapter(Context context){
        this.context=context;
    }

    @Override
    public SettingPhoneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent, so the row is created without parent layout parameters.
        View inflate = View.inflate(context, R.layout.adapter_setting_phone, null);
        return new SettingPhoneHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SettingPhoneHolder holder, final int position) {
        holder.name.setText(data.get(position).getContactName());
        holder.phone.setText(data.get(position).getContactMobile());
        // The listener captures the position from bind time. It looks up the contact only when a
        // click happens, so a list swapped through setData is read at click time.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnItemClickListener supplies a listener.
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(data.get(position));
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<PassengerContactBean> data) {
        // Keeps the caller's list reference instead of copying it, then refreshes every row. A
        // null list would make getItemCount fail.
        this.data = data;
        notifyDataSetChanged();
    }

    class SettingPhoneHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView phone;
        private final RelativeLayout llRoot;

        public SettingPhoneHolder(View itemView) {
            super(itemView);
             name=(TextView) itemView.findViewById(R.id.tv_name);
             phone=(TextView) itemView.findViewById(R.id.tv_phone);
             llRoot=(RelativeLayout) itemView.findViewById(R.id.ll_root);

        }
    }

}
