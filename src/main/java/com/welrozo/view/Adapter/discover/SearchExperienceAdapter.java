/*
 * Builds a SearchExperienceHolder for each row of a fragment-hosted ActivityBean list; the data,
 * the fragment and the click flag are passed on to BaseFAdapterRV through the super constructor.
 */
package com.welrozo.view.Adapter.discover;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.welrozo.Bean.ActivityBean;

import java.util.List;

public class SearchExperienceAdapter extends BaseFAdapterRV<ActivityBean> {
    public SearchExperienceAdapter(Fragment fragment, List<ActivityBean> datas, boolean enableClick) {
        super(fragment, datas, enableClick);
    }

    @Override
    public BaseFHolderRV<ActivityBean> createViewHolder(Fragment fragment, ViewGroup parent, int viewType) {
        return new SearchExperienceHolder(fragment,parent,this,viewType);
    }
}
