/*
 * Generic RecyclerView adapter that keeps a list of items and hands row binding to holder
 * subclasses. Subclasses supply a BaseHolderRV from createViewHolder, and each bind passes the
 * whole list plus the position to that holder's refreshView. The list may start as null; it then
 * shows zero rows until setDatas supplies one.
 */
package com.welrozo.view.Adapter.mallOrder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseAdapterRV<T> extends RecyclerView.Adapter{
    private Context context;
    public List<T> listData;
    private boolean enableClick;
    public BaseAdapterRV(Context context, List<T> listData) {
        this.context = context;
        this.listData = listData;
    }

    public BaseAdapterRV(Context context, List<T> listData, boolean enableClick) {
        this.context = context;
        this.listData = listData;
        this.enableClick = enableClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(context, parent, viewType);
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createViewHolder, which returns a
        // BaseHolderRV.
        BaseHolderRV baseHolderRV = (BaseHolderRV) holder;
        getItem(position);
        baseHolderRV.refreshView(listData, position);

    }

    public abstract BaseHolderRV<T> createViewHolder(Context context, ViewGroup parent, int viewType);


    @Override
    public int getItemCount() {
        // A null list counts as empty, so adapters can be built with null and filled later through
        // setDatas.
        return listData == null ? 0 : listData.size();
    }


    public T getItem(int position) {
        return listData.get(position);
    }

    /**
     * Keeps the caller's list reference as given and then redraws every row.
     */
    public void setDatas(List<T> datas) {
        this.listData = datas;
        notifyDataSetChanged();
    }

    //删除指定项
    public void remove(T item) {
        // Removes the first element equal to item. If none matches, the list is unchanged but the
        // view still refreshes.
        listData.remove(item);
        notifyDataSetChanged();
    }
}
