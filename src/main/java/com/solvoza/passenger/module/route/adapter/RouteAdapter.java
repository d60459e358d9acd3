/*
 * Shows a passenger's orders as one list, with ongoing orders first and finished ones after. Each
 * group starts with a row whose header text is visible. setAllList replaces both groups and
 * addAllList appends to them; both end by joining the groups into the list handed to the base
 * adapter. A row's view type, and so whether its header shows, comes from its position compared
 * with the size of the ongoing group. onBind fills route, time, label and a status text and color,
 * and opens the order detail on click.
 */
package com.solvoza.passenger.module.route.adapter;

import android.content.Context;
import android.view.View;

import com.solvoza.adapter.IMulItemViewType;
import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.config.OrderMainStatus;
import com.solvoza.passenger.config.OrderSubStatus;
import com.solvoza.passenger.module.detail.OrderDetailActivity;
import com.solvoza.passenger.module.vo.OrderVO;
import com.ta.utdid2.android.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RouteAdapter extends SuperAdapter<OrderVO> {

    private static final int ORDER_COMMOM = 101;
    private static final int ORDER_DOING_HEADER = 102;
    private static final int ORDER_DONE_HEADER = 103;

    /**
     * Holds the ongoing orders followed by the finished ones; it is rebuilt on every setAllList
     * and passed to setAll.
     */
    private List<OrderVO> mList;

    /**
     * The group sizes decide where the headers go. After setAllList these fields refer to the
     * caller's lists, so a later addAllList appends into those lists.
     */
    private List<OrderVO> doingList;
    private List<OrderVO> doneList;

    /**
     * Formats the departure time as month and day followed by 24-hour time, e.g. 03月05日 14:30.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);

    public RouteAdapter(Context context) {
        super(context, new ArrayList<>(), null);
        mList = new ArrayList<>();
        doingList = new ArrayList<>();
        doneList = new ArrayList<>();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, OrderVO item) {
        holder.setText(R.id.tv_start, item.getOriginTitle());
        holder.setText(R.id.tv_end, item.getDestTitle());

        // Both branches set visibility, so a row first bound to an order with a destination does
        // not keep the line and marker when shown for one without.
        if (StringUtils.isEmpty(item.getDestTitle())) {
            holder.setVisibility(R.id.iv_center_line, View.INVISIBLE);
            holder.setVisibility(R.id.iv_orange, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.iv_center_line, View.VISIBLE);
            holder.setVisibility(R.id.iv_orange, View.VISIBLE);
        }

        // The reservation label is the default and is replaced by the real-time label when isNow
        // is true.
        String tvCenterStr = "预约叫车";
        if (item.isNow()) tvCenterStr = "实时";

        holder.setText(R.id.tv_center, tvCenterStr);
        holder.setText(R.id.tv_time, sdf.format(item.getDepartTime()));
        holder.setText(R.id.tv_type, item.getTypeTrip().toString());
        // The main status picks the group; for ongoing and completed orders the sub status then
        // picks the text. Active states use the primary color, completed and cancelled ones the
        // hint color, and a status not listed here changes nothing.
        switch (item.getMainStatus()) {
            case OrderMainStatus.INIT_ORDER:
                holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_primary));
                holder.setText(R.id.tv_status, mContext.getString(R.string.order_wait_reply));
                break;
            case OrderMainStatus.DOING_ORDER:
                switch (item.getSubStatus()) {
                    case OrderSubStatus.REPLIED:
                    case OrderSubStatus.COME_OVER:
                        holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_primary));
                        holder.setText(R.id.tv_status, mContext.getString(R.string.order_wait_car));
                        break;
                    case OrderSubStatus.ARRIVED_ORIGIN:
                        holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_primary));
                        holder.setText(R.id.tv_status, mContext.getString(R.string.arrived_title));
                        break;
                    case OrderSubStatus.ONGOING:
                    case OrderSubStatus.ARRIVED_DEST:
                        holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_primary));
                        holder.setText(R.id.tv_status, mContext.getString(R.string.ongoing));
                        break;
                }
                break;
            case OrderMainStatus.PAYING_ORDER:
                holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_primary));
                holder.setText(R.id.tv_status, mContext.getString(R.string.order_to_pay));
                break;
            case OrderMainStatus.COMPLETE_ORDER:
                switch (item.getSubStatus()) {
                    case OrderSubStatus.EVALUATING:
                        holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_aid_hint));
                        holder.setText(R.id.tv_status, mContext.getString(R.string.evaluating_title));
                        break;
                    case OrderSubStatus.COMPLETED:
                        holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_aid_hint));
                        holder.setText(R.id.tv_status, mContext.getString(R.string.complete_title));
                        break;
                }
                break;
            case OrderMainStatus.CANCEL_ORDER:
                holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_aid_hint));
                holder.setText(R.id.tv_status, mContext.getString(R.string.order_canceled));
                break;
        }

        // Header visibility is set on every bind because all rows share one layout that contains
        // the header view.
        switch (viewType) {
            case ORDER_DOING_HEADER:
                holder.setVisibility(R.id.tv_header, View.VISIBLE);
                holder.setText(R.id.tv_header, mContext.getString(R.string.order_ongoing));
                break;


            case ORDER_DONE_HEADER:
                holder.setVisibility(R.id.tv_header, View.VISIBLE);
                holder.setText(R.id.tv_header, mContext.getString(R.string.order_completed));
                break;
            default:
                holder.setVisibility(R.id.tv_header, View.GONE);
                break;
        }

        // The detail screen always opens with CarType.SPECIAL and the order's uuid.
        holder.setOnClickListener(R.id.ll_route, v -> OrderDetailActivity.startIntent(getContext(), CarType.SPECIAL, item.getUuid()));
    }


    /**
     * The order of the addAll calls matters, because getItemViewType assumes ongoing orders come
     * before finished ones.
     */
    public void setAllList(List<OrderVO> list1, List<OrderVO> list2) {
        mList.clear();
        doingList = list1;
        doneList = list2;

        mList.addAll(list1);
        mList.addAll(list2);

        setAll(mList);
    }

    /**
     * New orders are appended to their own group and the whole list is rebuilt, so an added
     * ongoing order still lands before every finished one.
     */
    public void addAllList(List<OrderVO> list1, List<OrderVO> list2) {
        doingList.addAll(list1);
        doneList.addAll(list2);

        setAllList(doingList, doneList);
    }

    @Override
    protected IMulItemViewType<OrderVO> offerMultiItemViewType() {
        return new IMulItemViewType<OrderVO>() {
            @Override
            public int getItemViewType(int position, OrderVO orderVO) {

                // With 3 ongoing and 2 finished orders, position 0 is the ongoing header, 3 is the
                // finished header and the others are plain. With no ongoing orders, position 0
                // equals the size 0 and gets the finished header. With no finished orders, no
                // position equals the ongoing size.
                if (!doingList.isEmpty() && position == 0)
                    return ORDER_DOING_HEADER;

                // the first finished order follows directly after the ongoing ones
                if (position == doingList.size())
                    return ORDER_DONE_HEADER;

                return ORDER_COMMOM;

            }

            @Override
            public int getLayoutId(int viewType) {

                // Every type maps to the same layout; headers differ only by the tv_header
                // visibility that onBind sets.
                switch (viewType) {
                    case ORDER_DOING_HEADER:
                        return R.layout.item_route;

                    case ORDER_DONE_HEADER:
                        return R.layout.item_route;
                }

                return R.layout.item_route;
            }
        };
    }

}
