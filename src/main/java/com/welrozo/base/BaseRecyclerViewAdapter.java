/*
 * onCreateViewHolder inflates the layout that getLayoutId gives for the view type and wraps it in
 * a VH. onBindViewHolder passes the row's item and position to convert, where the subclass fills
 * the row through VH's setters. The adapter keeps the caller's list itself, so the caller edits it
 * and then calls a notify method; a null list shows nothing.
 */
package com.welrozo.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses give the row layout and fill a row through VH.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.VH> {
    private final List<T> mDatas;

    public BaseRecyclerViewAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    /**
     * The view type comes from getItemViewType, which this class leaves at RecyclerView's default
     * of 0, so one layout serves every row unless a subclass overrides that.
     */
    public abstract int getLayoutId(int viewType);

    public abstract void convert(VH holder, T data, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // convert also runs for recycled holders, so a view set for one row keeps that state on a
        // reused row unless convert sets it again.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * A row: finds its views by id and sets them.
     */
    public static class VH extends RecyclerView.ViewHolder {

        public VH(View itemView) {
            super(itemView);
        }

        /**
         * Runs findViewById on every call, with no caching. The unchecked cast means a wrong view
         * class for the id shows up as a ClassCastException where the caller assigns the result.
         * An id missing from the row returns null.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            return (V) itemView.findViewById(id);
        }

        public void setText(int id, String text) {
            TextView view = getView(id);
            view.setText(text);
        }

        public void setTextColor(int id, int color) {
            TextView view = getView(id);
            view.setTextColor(color);
        }

        /**
         * This overload expects a Fresco SimpleDraweeView under the id; the String overload below
         * takes any ImageView and loads through Glide with the given context.
         */
        public void setImage(int id, Uri uri) {
            SimpleDraweeView view = getView(id);
            view.setImageURI(uri);
        }

        public void setImage(int id, String url, Context context) {
            ImageView view = getView(id);
            Glide.with(context).load(url).into(view);
        }

        public void setVisible(int id, int visibility) {
            getView(id).setVisibility(visibility);
        }

        public void setClickable(int id, boolean clickable) {
            getView(id).setClickable(clickable);
        }

        public void setEnable(int id, boolean enable) {
            getView(id).setEnabled(enable);
        }

        /**
         * Works for any view implementing Checkable; other views fail at the cast.
         */
        public void setChecked(int id, boolean checked) {
            Checkable view = getView(id);
            view.setChecked(checked);
        }

        public void setBackGroup(int id, Drawable drawable) {
            getView(id).setBackground(drawable);
        }

        /**
         * Same effect as setClickListener; both replace any listener already on that view.
         */
        public void onClick(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
        }

        public void setClickListener(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
        }
    }
}
