/*
 * Adapter for the goods lines of an order, with each row built by GoodsHolder. It uses the
 * two-argument base constructor, so its enableClick flag stays false.
 */
package com.welrozo.view.Adapter.mallOrder;

import android.content.Context;
import android.view.ViewGroup;

import com.welrozo.Bean.GoodsOrderDetailList;

import java.util.List;

public class GoodsAdapter extends BaseAdapterRV<GoodsOrderDetailList> {

    public GoodsAdapter(Context context, List<GoodsOrderDetailList> listData) {
        super(context, listData);
    }

    @Override
    public BaseHolderRV<GoodsOrderDetailList> createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new GoodsHolder(context, parent, this, viewType);
    }

}
