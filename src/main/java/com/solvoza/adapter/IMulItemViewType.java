/*
 * Picks a view type per position, and a layout per type.
 */
package com.solvoza.adapter;

/**
 * Description:多种布局
 */
public interface IMulItemViewType<DATA> {

    int getItemViewType(int position, DATA datas);

    int getLayoutId(int viewType);

}
