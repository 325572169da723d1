/*
 * Maps each CopyBean to an item_online row that shows only its title. A null list yields zero
 * rows, and rows are reused through convertView.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrozo.Bean.CopyBean;
import com.welrozo.mokehome.R;

import java.util.List;

/**
 * ListView adapter of the online-support articles: one title per row.
 */
public class OnlineAdapter extends BaseAdapter {
    private Context context;
    private List<CopyBean> copyBeans;

    public OnlineAdapter(Context context, List<CopyBean> copyBeans) {
        this.context = context;
        this.copyBeans = copyBeans;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return copyBeans == null ? 0 : copyBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return copyBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent and attachToRoot false gives the row the parent's layout
            // params without adding it. The ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_online, parent, false);
        }
        TextView tvTitle = convertView.findViewById(R.id.tv_copy_title);
        tvTitle.setText(copyBeans.get(position).getTitle());
        return convertView;
    }
}
