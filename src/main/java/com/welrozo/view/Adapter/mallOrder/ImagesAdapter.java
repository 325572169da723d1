/*
 * Adapter of image URL strings whose rows are ImageHolder cells. The Boolean argument is unboxed
 * for the base constructor, so passing null throws NullPointerException.
 */
package com.welrozo.view.Adapter.mallOrder;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

public class ImagesAdapter extends BaseAdapterRV<String> {

    public ImagesAdapter(Context context, List<String> listData,Boolean enable) {
        super(context, listData,enable);
    }

    @Override
    public BaseHolderRV<String> createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ImageHolder(context,parent,this,viewType);
    }

}
