/*
 * Supplies a SearchNewsHolder for every view type of a NewsBean list, passing itself so holders
 * can reach it; data and enableClick go to the base adapter.
 */
package com.welrozo.view.Adapter.discover;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.welrozo.Bean.NewsBean;

import java.util.List;

public class SearchNewsAdapter extends BaseFAdapterRV<NewsBean> {
    public SearchNewsAdapter(Fragment fragment, List<NewsBean> data,  boolean enableClick) {
        super(fragment, data, enableClick);
    }

    @Override
    public BaseFHolderRV<NewsBean> createViewHolder(Fragment fragment, ViewGroup viewGroup, int viewType) {
        return new SearchNewsHolder(fragment,viewGroup,this,viewType);
    }
}
