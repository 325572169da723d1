/*
 * Adapter of mall orders whose rows are OrderHolder instances. The list and enableClick flag pass
 * unchanged to the base adapter, and a null list shows no rows.
 */
package com.welrozo.view.Adapter.mallOrder;

import android.content.Context;
import android.view.ViewGroup;

import com.welrozo.Bean.MallOrderBean;

import java.util.List;

public class OrderMallAdapter extends BaseAdapterRV<MallOrderBean> {

    public OrderMallAdapter(Context context, List<MallOrderBean> listData, boolean enableClick) {
        super(context, listData, enableClick);
    }

    @Override
    public BaseHolderRV<MallOrderBean> createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new OrderHolder(context,parent,this,viewType);
    }
}
