/*
 * Adapter for ActivityBean rows that builds each row as an ExperienceHolder and passes itself, so
 * the holder can call setDatas after a follow change.
 */
package com.welrozo.view.Adapter.discover;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.welrozo.Bean.ActivityBean;

import java.util.List;

public class ExperienceAdapter extends BaseFAdapterRV<ActivityBean> {
    public ExperienceAdapter(Fragment context, List<ActivityBean> listData, boolean enableClick) {
        super(context, listData, enableClick);
    }

    @Override
    public BaseFHolderRV<ActivityBean> createViewHolder(Fragment context, ViewGroup parent, int viewType) {
        return new ExperienceHolder(context, parent, this, viewType);
    }
}
