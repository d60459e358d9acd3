/*
 * Stacks a RecyclerView over a footer TextView inside a SwipeRefreshLayout. A pull runs onRefresh,
 * and scrolling down onto the list's end runs loadMore. mLoading blocks repeat load requests until
 * setLoadComplete or setLoadHide ends the current load. mLoadComplete blocks all load requests
 * until the next onRefresh clears it. The host ends a refresh with refreshComplete.
 */
package com.solvoza.view.xrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvoza.utils.DisplayUtil;

/**
 * 下拉刷新、上拉加载更多的列表：SwipeRefreshLayout 包着一个 RecyclerView，列表下方有加载状态栏。
 * Scrolling to the end asks the listener for more, until setLoadComplete(true) or setLoadHide().
 */
public class XRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private final RecyclerView mRecyclerView;
    private final TextView mFooter;
    private IXRecyclerViewListener mListener;
    private boolean mLoading;
    private boolean mLoadComplete;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mRecyclerView = new RecyclerView(context);
        // Height 0 with weight 1 gives the list all the height the 40 dp footer leaves, which is
        // the full height while the footer is gone.
        content.addView(mRecyclerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setVisibility(View.GONE);
        content.addView(mFooter, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context, 40)));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) returning
                // false means the bottom is reached. Every such scroll event calls loadMore, which
                // relies on its flags to drop the repeats.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setXRecyclerViewListener(IXRecyclerViewListener listener) {
        mListener = listener;
    }

    /**
     * 刷新：显示刷新状态并通知监听者（下拉时也走这里）
     */
    @Override
    public void onRefresh() {
        // A refresh restarts paging by clearing both flags, so loads can follow it again.
        mLoadComplete = false;
        mLoading = false;
        mFooter.setVisibility(View.GONE);
        // The spinner is set here because this method can also be called directly, not only
        // through the pull gesture.
        setRefreshing(true);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    /**
     * Ends a load-more; true also means there is nothing more to load.
     */
    public void setLoadComplete(boolean complete) {
        mLoading = false;
        mLoadComplete = complete;
        mFooter.setText("没有更多了");
        // With false, the footer hides and the next bottom scroll may start another load.
        mFooter.setVisibility(complete ? View.VISIBLE : View.GONE);
    }

    /**
     * Ends loading more for good and hides the load state bar.
     */
    public void setLoadHide() {
        mLoading = false;
        mLoadComplete = true;
        mFooter.setVisibility(View.GONE);
    }

    /**
     * The list, not the content wrapper, decides whether a pull refreshes.
     */
    @Override
    public boolean canChildScrollUp() {
        return mRecyclerView.canScrollVertically(-1);
    }

    private void loadMore() {
        // No load starts without a listener, during another load, after the end was reached, or
        // while a refresh is running.
        if (mListener == null || mLoading || mLoadComplete || isRefreshing()) {
            return;
        }
        // This is set before calling out, so further scroll events during this load return early.
        mLoading = true;
        mFooter.setText("正在加载...");
        mFooter.setVisibility(View.VISIBLE);
        mListener.onLoadMore();
    }
}
