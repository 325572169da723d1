/*
 * Feeds MyBlogBean posts to a RecyclerView via BaseAdapterRV. It builds a MyBlogHolder for every
 * view type, and that holder draws each row, handles its like box and opens the post's detail
 * screen.
 */
package com.welrozo.view.Adapter.mine;

import android.content.Context;
import android.view.ViewGroup;

import com.welrozo.Bean.MyBlogBean;
import com.welrozo.view.Adapter.mallOrder.BaseAdapterRV;
import com.welrozo.view.Adapter.mallOrder.BaseHolderRV;

import java.util.List;

public class MyBlogAdapter extends BaseAdapterRV<MyBlogBean>{
    public MyBlogAdapter(Context context, List<MyBlogBean> mDataList, boolean enableClick) {
        super(context, mDataList, enableClick);
    }

    @Override
    public BaseHolderRV<MyBlogBean> createViewHolder(Context context, ViewGroup parent, int viewType) {
        return  new MyBlogHolder(context,parent,this,viewType);
    }
}
