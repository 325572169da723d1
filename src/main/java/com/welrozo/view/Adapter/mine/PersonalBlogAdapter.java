/*
 * Feeds MyBlogBean posts to a RecyclerView via BaseAdapterRV. It creates a PersonalBlogHolder for
 * every view type, and each row it draws can toggle a like and open the post's detail screen.
 */
package com.welrozo.view.Adapter.mine;

import android.content.Context;
import android.view.ViewGroup;

import com.welrozo.Bean.MyBlogBean;
import com.welrozo.view.Adapter.mallOrder.BaseAdapterRV;
import com.welrozo.view.Adapter.mallOrder.BaseHolderRV;

import java.util.List;

public class PersonalBlogAdapter extends BaseAdapterRV<MyBlogBean>{
    public PersonalBlogAdapter(Context context, List<MyBlogBean> mDataList, boolean enableClick) {
        super(context, mDataList, enableClick);
    }

    @Override
    public BaseHolderRV<MyBlogBean> createViewHolder(Context context, ViewGroup parent, int viewType) {
        return  new PersonalBlogHolder(context,parent,this,viewType);
    }
}
