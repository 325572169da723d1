/*
 * Inflates the given layout against parent and lets subclasses find their child views once in
 * onFindViews. On each bind, refreshView stores the list and position and then calls
 * onRefreshView. A click on the root view calls onItemClick with the stored position and list;
 * onItemClick does nothing unless a subclass overrides it.
 */
package com.welrozo.view.Adapter.mallOrder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Base holder of BaseAdapterRV: inflates its own layout and sends clicks on the root view to
 * onItemClick. The Context twin of discover/BaseFHolderRV.
 */
public abstract class BaseHolderRV<T> extends RecyclerView.ViewHolder {

    public Context context;
    public int position;
    /**
     * enableClick is only handed on to onItemClick. Nothing here sets it, so it stays false unless
     * a subclass or caller assigns it.
     */
    public boolean enableClick;
    public List<T> listData;
    public ViewGroup parent;
    public BaseAdapterRV<T> adapter;

    public BaseHolderRV(Context context, ViewGroup parent, BaseAdapterRV<T> adapter, int viewType, int ResId) {
        super(inflate(context, ResId, parent));
        this.context = context;
        this.parent = parent;
        this.adapter = adapter;
        // This runs from this constructor, before a subclass's own field initializers run. Views
        // stored in subclass fields that have initializers would be reset afterwards.
        onFindViews(itemView);
        // Field initializers run before the constructor body, so the listener is already non-null
        // here.
        itemView.setOnClickListener(mOnRootClickListener);
    }

    public abstract void onFindViews(View view);

    public void refreshView(List<T> listData, int position) {
        this.listData = listData;
        // These values are kept for the click handler. A click before the first refreshView
        // reports position 0 and a null list.
        this.position = position;
        onRefreshView(listData, position);
    }

    private View.OnClickListener mOnRootClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onItemClick(itemView, position, listData, enableClick);
        }
    };

    protected abstract void onRefreshView(List<T> listData, int position);

    protected void onItemClick(View v, int position, List<T> listData, boolean enableClick) {

    }

    private static View inflate(Context context, int resId, ViewGroup viewRoot) {
        return LayoutInflater.from(context).inflate(resId, viewRoot, false);
    }

}
