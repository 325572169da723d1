/*
 * Adapter for MyBlogBean rows that creates a MomentHolder for each view and gives it this adapter,
 * so follow changes can rebind every row.
 */
package com.welrozo.view.Adapter.discover;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.welrozo.Bean.MyBlogBean;

import java.util.List;

public class MomentAdapter extends BaseFAdapterRV<MyBlogBean> {
    public MomentAdapter(Fragment context, List<MyBlogBean> listData, boolean enableClick) {
        super(context, listData, enableClick);
    }

    @Override
    public BaseFHolderRV<MyBlogBean> createViewHolder(Fragment context, ViewGroup parent, int viewType) {
        return new MomentHolder(context, parent, this, viewType);
    }
}
