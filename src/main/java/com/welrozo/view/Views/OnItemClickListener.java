/*
 * Both methods are given only the view that was touched, never a position.
 */
package com.welrozo.view.Views;

import android.view.View;

/**
 * 自定义的item点击事件接口
 */
public interface OnItemClickListener
{
    void onItemClick(View view);
    void onItemLongClick(View view);
}
