/*
 * XRecyclerView makes these calls on a pull-to-refresh and when scrolling reaches the list's end.
 */
package com.solvoza.view.xrecyclerview;

/**
 * XRecyclerView 的下拉刷新和上拉加载回调
 */
public interface IXRecyclerViewListener {

    void onRefresh();

    void onLoadMore();
}
