/*
 * Generic RecyclerView adapter that holds a list of items and a Fragment, and hands holder
 * creation to subclasses through createViewHolder, passing that Fragment. Binding casts each
 * holder to BaseFHolderRV and gives it the whole list plus the position, so the holder picks its
 * own item. setDatas and remove change the list and then call notifyDataSetChanged, which rebinds
 * every visible row.
 */
package com.welrozo.view.Adapter.discover;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseFAdapterRV<T> extends RecyclerView.Adapter {

    /**
     * Public and replaced by setDatas; holders receive this same list reference when they are
     * bound.
     */
    public List<T> listData;
    private boolean enableClick;
    /**
     * Passed to every createViewHolder call, where it supplies the holders' context.
     */
    private Fragment fragment;

    public BaseFAdapterRV(Fragment fragment,List<T> listData) {
        this.fragment = fragment;
        this.listData = listData;
    }

    public BaseFAdapterRV(Fragment fragment, List<T> listData, boolean enableClick) {
        this.fragment = fragment;
        this.listData = listData;
        this.enableClick = enableClick;
    }

    /**
     * 初始化ViewHolder的方法。
     *
     * @param context
     * @param parent
     * @return
     */
    public abstract BaseFHolderRV<T> createViewHolder(Fragment context, ViewGroup parent, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(fragment, parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which returns a BaseFHolderRV, so this cast
        // holds.
        BaseFHolderRV holderRV = (BaseFHolderRV) holder;
        getItem(position);
        holderRV.refreshView(listData, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return listData == null ? 0 : listData.size();
    }

    /**
     * 获取每一个item。
     *
     * @param position
     * @return
     */
    public T getItem(int position) {
        return listData.get(position);
    }

    /**
     * 设置数据
     *
     * @param listData
     */
    public void setDatas(List<T> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }
    public void remove(T element) {
        // List.remove(Object) drops the first equal element; an element that is not in the list
        // leaves it unchanged but still triggers a full refresh.
        listData.remove(element);
        notifyDataSetChanged();
    }

}
