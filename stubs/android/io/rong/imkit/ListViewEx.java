package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for RongCloud IMKit 2.x ListViewEx: a plain ListView, inflated from the app's layouts.
 */
public class ListViewEx extends ListView {
    public ListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
