/*
 * Adapter for MyActivityBean rows built on BaseAdapterRV, which takes a Context instead of a
 * Fragment. Each view holder is a MyExperienceHolder given this adapter and the view type.
 */
package com.welrozo.view.Adapter.discover;

import android.content.Context;
import android.view.ViewGroup;

import com.welrozo.Bean.MyActivityBean;
import com.welrozo.view.Adapter.mallOrder.BaseAdapterRV;
import com.welrozo.view.Adapter.mallOrder.BaseHolderRV;

import java.util.List;

public class MyExperienceAdapter extends BaseAdapterRV<MyActivityBean> {
    public MyExperienceAdapter(Context context, List<MyActivityBean> listData, boolean enableClick) {
        super(context, listData, enableClick);
    }

    @Override
    public BaseHolderRV<MyActivityBean> createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new MyExperienceHolder(context, parent, this, viewType);
    }
}
