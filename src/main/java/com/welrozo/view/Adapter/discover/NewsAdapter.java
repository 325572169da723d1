/*
 * Builds a NewsHolder for each row of a fragment-hosted NewsBean list; BaseFAdapterRV keeps the
 * data, the fragment and the click flag.
 */
package com.welrozo.view.Adapter.discover;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.welrozo.Bean.NewsBean;

import java.util.List;

public class NewsAdapter extends BaseFAdapterRV<NewsBean> {
    public NewsAdapter(Fragment fragment, List<NewsBean> datas, boolean enableClick) {
        super(fragment, datas, enableClick);
    }

    @Override
    public BaseFHolderRV<NewsBean> createViewHolder(Fragment fragment, ViewGroup parent, int viewType) {
        return new NewsHolder(fragment,parent,this,viewType);
    }
}
