// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout): the stand-in layout loads
// more on scrolling to the end without a footer view, so this footer is only the type the creator returns.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends RelativeLayout implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter setDrawableSize(float size) {
        return this;
    }
}
