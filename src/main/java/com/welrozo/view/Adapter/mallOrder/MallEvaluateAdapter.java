/*
 * Adapter of product reviews whose rows are MallEvaluateHolder instances. The caller's list and
 * enableClick flag pass unchanged to the base adapter, and a null list shows no rows.
 */
package com.welrozo.view.Adapter.mallOrder;

import android.content.Context;
import android.view.ViewGroup;

import com.welrozo.Bean.MallEvaluateBean;

import java.util.List;

public class MallEvaluateAdapter extends BaseAdapterRV<MallEvaluateBean> {

    public MallEvaluateAdapter(Context context, List<MallEvaluateBean> listData, boolean enableClick) {
        super(context, listData, enableClick);
    }

    @Override
    public BaseHolderRV<MallEvaluateBean> createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new MallEvaluateHolder(context,parent,this,viewType);
    }
}
