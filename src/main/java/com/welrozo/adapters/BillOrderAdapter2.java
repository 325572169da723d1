/*
 * Works on its own copy of the bill list, so changes to the caller's list show only after
 * setItems. Each row is inflated once and reused. getView rewrites all three text views and the
 * amount colour on every call, so nothing from a recycled row carries over.
 */
package com.welrozo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrozo.Bean.BillBean;
import com.welrozo.mokehome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView twin of view/Adapter/BillOrderAdapter: bill name by type and source, time, and the
 * amount (- red for an expense, + green for income). setItems shows another list.
 */
public class BillOrderAdapter2 extends BaseAdapter {
    private Context context;
    private List<BillBean> items;

    public BillOrderAdapter2(Context context, List<BillBean> items) {
        this.context = context;
        // Copying detaches the adapter from later edits to the caller's list.
        this.items = new ArrayList<>(items);
    }

    public void setItems(List<BillBean> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_bill_name);
        TextView tvTime = convertView.findViewById(R.id.tv_bill_time);
        TextView tvNum = convertView.findViewById(R.id.tv_bill_num);
        BillBean bill = items.get(position);
        // Sources 1 to 3 index this array. Source 2 with type 1 gives the second label followed by
        // the expense word. Any other source, 0 included, shows the fallback label with no type
        // word.
        String[] sources = {"购物", "定金", "连锁酒店"};
        int source = bill.getAccountsSource();
        if (source >= 1 && source <= 3) {
            tvName.setText(sources[source - 1] + (bill.getAccountsType() == 1 ? "支出" : "收入"));
        } else {
            tvName.setText("其他");
        }
        // Replaces every "T" in the server time, which turns the ISO separator between date and
        // time into a space.
        tvTime.setText(bill.getCreateTime().replaceAll("T", " "));
        // Only type 1 counts as expense. Every other type gets the plus sign and green, and both
        // branches set the colour so a recycled row never keeps the other one.
        if (bill.getAccountsType() == 1) {
            tvNum.setText("- ￥" + bill.getPrice());
            tvNum.setTextColor(0xffeb3858);
        } else {
            tvNum.setText("+ ￥" + bill.getPrice());
            tvNum.setTextColor(0xff00BC9B);
        }
        return convertView;
    }
}
