/*
 * Binds a list of MallEvaluateBean items to a RecyclerView through BaseAdapterRV. It creates a
 * SecondEvaluateHolder for every view type and passes the list and click flag straight to the base
 * class.
 */
package com.welrozo.view.Adapter.mallOrder;

import android.content.Context;
import android.view.ViewGroup;

import com.welrozo.Bean.MallEvaluateBean;

import java.util.List;

public class SecondEvaluateAdapter extends BaseAdapterRV<MallEvaluateBean> {

    public SecondEvaluateAdapter(Context context, List<MallEvaluateBean> mDataList, boolean enableClick) {
        super(context, mDataList, enableClick);
    }

    @Override
    public BaseHolderRV<MallEvaluateBean> createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new SecondEvaluateHolder(context, parent, this, viewType);
    }
}
