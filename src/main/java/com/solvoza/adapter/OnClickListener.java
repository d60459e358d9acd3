/*
 * Click callback receiving the item position, its view and data.
 */
package com.solvoza.adapter;

import android.view.View;

/**
 * Description:定义一个点击监听接口
 */
public interface OnClickListener<T>{
    void onClick(int position,View itemView, T data);
}
