/*
 * Keeps the caller's list itself, not a copy, so the caller edits it and calls
 * notifyDataSetChanged. Each row is inflated once and reused, and getView sets both the photo and
 * the name on every call, so nothing from a recycled row remains.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.XImageLoader;
import com.welrozo.mokehome.R;

import java.util.List;

/**
 * ListView adapter of the customer-service users: head photo and name.
 */
public class CustomerAdapter extends BaseAdapter {
    private Context context;
    private List<UserInfo> customers;

    public CustomerAdapter(Context context, List<UserInfo> customers) {
        this.context = context;
        this.customers = customers;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows.
        return customers == null ? 0 : customers.size();
    }

    @Override
    public Object getItem(int position) {
        return customers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_customer, parent, false);
        }
        ImageView ivHead = convertView.findViewById(R.id.iv_customer_head);
        TextView tvName = convertView.findViewById(R.id.tv_customer_name);
        UserInfo customer = customers.get(position);
        // A new loader is made for each row. Glide clears any earlier request on the same
        // ImageView, so a quickly recycled row does not end up with the previous customer's photo.
        // The default portrait shows while loading and on failure.
        XImageLoader.getInstance(context).showImage(customer.getHeadPhoto(), ivHead, R.mipmap.ic_default_portrait);
        tvName.setText(customer.getUserName());
        return convertView;
    }
}
