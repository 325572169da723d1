/*
 * Base ViewHolder that inflates a layout resource into the row, lets subclasses look up their
 * views once, and rebinds them on each refreshView call. The adapter's list and the bound position
 * are stored in fields so the root click listener can pass them to onItemClick, which does nothing
 * unless a subclass overrides it. onFindViews runs from this constructor, before subclass field
 * initialisers and constructor bodies, so overrides must not read subclass fields.
 */
package com.welrozo.view.Adapter.discover;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseFHolderRV<T> extends RecyclerView.ViewHolder {

    public Context context;
    public int position;
    public boolean enableClick;
    public List<T> listData;
    public ViewGroup parent;
    public BaseFAdapterRV<T> adapter;

    public BaseFHolderRV(Fragment context, ViewGroup parent, BaseFAdapterRV<T> adapter, int viewType, int ResId) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; layout
        // params still come from parent.
        super(inflate(context.getContext(), ResId, parent));
        this.context = context.getContext();
        this.parent = parent;
        this.adapter = adapter;
        onFindViews(itemView);
        // The listener field is already set here, because instance initialisers run after super()
        // returns and before the rest of the constructor body.
        itemView.setOnClickListener(mOnRootClickListener);
    }

    public abstract void onFindViews(View view);

    /**
     * Stores the list and position before onRefreshView, so a later click reports the row that was
     * bound last.
     */
    public void refreshView(List<T> listData, int position) {
        this.listData = listData;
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


    /**
     * @param context  上下文，用于得到布局填充器
     * @param resId    布局文件，xml 文件 id
     * @param viewRoot 该布局的父视图
     * @return 通过布局文件得到的 View
     */
    private static View inflate(Context context, int resId, ViewGroup viewRoot) {
        return LayoutInflater.from(context).inflate(resId, viewRoot, false);
    }

}
