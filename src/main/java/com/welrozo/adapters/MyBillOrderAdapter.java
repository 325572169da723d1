/*
 * Each row uses the system one-line layout, and its text is whatever the entry's toString()
 * returns. The adapter keeps the caller's list itself, not a copy, so after changing it the caller
 * calls notifyDataSetChanged.
 */
package com.welrozo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrozo.Bean.BillsBean;

import java.util.List;

/**
 * ListView adapter of MyBillActivity's bill summaries, one text row per entry.
 */
public class MyBillOrderAdapter extends BaseAdapter {
    private Context context;
    private List<BillsBean> bills;

    public MyBillOrderAdapter(Context context, List<BillsBean> bills) {
        this.context = context;
        this.bills = bills;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows and never asks getItem or
        // getView for a position.
        return bills == null ? 0 : bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(String.valueOf(bills.get(position)));
        return convertView;
    }
}
