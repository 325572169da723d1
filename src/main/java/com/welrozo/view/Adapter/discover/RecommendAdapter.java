/*
 * Builds a RecommendHolder for each row of a fragment-hosted MyBlogBean list; the data, the
 * fragment and the click flag stay with BaseFAdapterRV.
 */
package com.welrozo.view.Adapter.discover;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.welrozo.Bean.MyBlogBean;

import java.util.List;

public class RecommendAdapter extends BaseFAdapterRV<MyBlogBean> {
    public RecommendAdapter(Fragment fragment, List<MyBlogBean> datas, boolean enableClick) {
        super(fragment, datas, enableClick);
    }

    @Override
    public BaseFHolderRV<MyBlogBean> createViewHolder(Fragment fragment, ViewGroup parent, int viewType) {
        return new RecommendHolder(fragment,parent,this,viewType);
    }
}
