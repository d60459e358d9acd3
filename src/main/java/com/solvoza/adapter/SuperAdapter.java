/*
 * Shows a list of items as RecyclerView rows, using one layout or a layout picked per item by an
 * IMulItemViewType, with added header views placed before the data and footer views after it.
 * getItemViewType gives each header and footer slot its own very negative view type.
 * onCreateViewHolder maps such a type back to the stored view, or inflates a data layout and sets
 * up its click handler. onBindViewHolder turns the adapter position into a data index before
 * calling the subclass's onBind. The item list is kept by reference, and every change made through
 * the adapter's own methods refreshes all rows.
 */
package com.solvoza.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvoza.adapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:RecyclerView 通用适配器：数据列表 + 单一布局或多种布局（IMulItemViewType），
 * 支持头部/尾部视图和条目点击。onBind 收到的位置是数据下标（不计头部）。
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    /**
     * View types of header and footer views; data view types must stay above these.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    /**
     * Header i gets type MIN_VALUE + i and footer i gets MIN_VALUE / 2 + i. Any type below
     * TYPE_FOOTER is read as a header, which holds while there are fewer than 2^30 headers.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    /**
     * This is the caller's list itself, not a copy. Edits made through getList or by the caller
     * show up in the adapter, but they are only drawn after a notify call.
     */
    protected final List<T> mList;
    /**
     * Used only when mMulItemViewType is null. The multi-type constructor leaves it at 0.
     */
    private int mLayoutResId;
    private IMulItemViewType<T> mMulItemViewType;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();

    private OnClickListener<T> mOnItemClickListener;
    /**
     * Listeners for single view types are looked up first. mOnItemClickListener is the fallback.
     */
    private final SparseArray<OnClickListener<T>> mTypeItemClickListeners = new SparseArray<>();

    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mList = items;
        mLayoutResId = layoutResId;
    }

    /**
     * A null mulItemViewType takes the one from offerMultiItemViewType().
     */
    public SuperAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        this(context, items, 0);
        // offerMultiItemViewType runs inside the constructor, so a subclass override cannot rely
        // on its own fields, which are not set yet at that point.
        mMulItemViewType = mulItemViewType == null ? offerMultiItemViewType() : mulItemViewType;
    }

    /**
     * Subclasses with several layouts return their IMulItemViewType here.
     */
    protected IMulItemViewType<T> offerMultiItemViewType() {
        return null;
    }

    /**
     * @param viewType       the item's view type (0 with a single layout)
     * @param layoutPosition the item's index in the data list
     */
    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public Context getContext() {
        return mContext;
    }

    public List<T> getList() {
        return mList;
    }

    public void setAll(List<T> items) {
        // Clears first, so the list ends up holding exactly the given items, in order.
        mList.clear();
        mList.addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        mList.addAll(items);
        notifyDataSetChanged();
    }

    public void addHeaderView(View headerView) {
        mHeaderViews.add(headerView);
        notifyDataSetChanged();
    }

    public void addFooterView(View footerView) {
        mFooterViews.add(footerView);
        notifyDataSetChanged();
    }

    /**
     * Receives clicks on items of every view type without a listener of its own.
     */
    public void setOnItemClickListener(OnClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Receives clicks on items of the given view type only.
     */
    public void setOnItemClickListener(int viewType, OnClickListener<T> listener) {
        mTypeItemClickListeners.put(viewType, listener);
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 3 items and 1 footer give 6 rows.
        return mHeaderViews.size() + mList.size() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            // In the example, positions 0 and 1 get types MIN_VALUE and MIN_VALUE + 1.
            return TYPE_HEADER + position;
        }
        int dataPosition = position - mHeaderViews.size();
        if (dataPosition >= mList.size()) {
            // In the example, position 5 gives dataPosition 3, which is past the 3 items, so the
            // first footer gets type MIN_VALUE / 2 + 0.
            return TYPE_FOOTER + dataPosition - mList.size();
        }
        // A data row gets 0 with a single layout. Otherwise it gets the type the IMulItemViewType
        // returns for this index and item.
        return mMulItemViewType == null ? 0 : mMulItemViewType.getItemViewType(dataPosition, mList.get(dataPosition));
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types from MIN_VALUE up to just below TYPE_FOOTER are headers. Subtracting TYPE_HEADER
        // gives back the header index.
        if (viewType < TYPE_FOOTER) {
            return new SuperViewHolder(mHeaderViews.get(viewType - TYPE_HEADER));
        }
        // Types below TYPE_FOOTER plus the footer count are footers, and anything higher is a data
        // type. Header and footer holders get no click listener.
        if (viewType < TYPE_FOOTER + mFooterViews.size()) {
            return new SuperViewHolder(mFooterViews.get(viewType - TYPE_FOOTER));
        }
        int layoutId = mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType);
        final SuperViewHolder holder = new SuperViewHolder(mLayoutInflater.inflate(layoutId, parent, false));
        // The handler reads the holder's adapter position when the click happens, because the
        // holder is reused for other rows after it is created.
        holder.itemView.setOnClickListener(v -> {
            int dataPosition = holder.getAdapterPosition() - mHeaderViews.size();
            // Ignores the click when the position is not a data row, including the negative value
            // getAdapterPosition returns while the holder has no position.
            if (dataPosition < 0 || dataPosition >= mList.size()) {
                return;
            }
            // The listener registered for this holder's view type wins. SparseArray.get falls back
            // to the general listener when no listener is registered for that type.
            OnClickListener<T> listener = mTypeItemClickListeners.get(viewType, mOnItemClickListener);
            if (listener != null) {
                listener.onClick(dataPosition, v, mList.get(dataPosition));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // Header and footer rows are skipped because their views arrive already filled in. onBind
        // only ever sees data rows, with a zero-based data index.
        int dataPosition = position - mHeaderViews.size();
        if (dataPosition < 0 || dataPosition >= mList.size()) {
            return;
        }
        onBind(holder, holder.getItemViewType(), dataPosition, mList.get(dataPosition));
    }
}
