/*
 * Lists saved shipping addresses in a ListView, one row per entry, showing the user name, the
 * phone number, and the area joined with the street address. getView reuses a recycled row when
 * given one and reads its ViewHolder back from the view tag set when the row was first inflated.
 * The three view lookups therefore run once per row view.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.Bean.ShoppingAddressBean;
import com.welrozo.mokehome.R;

import java.util.ArrayList;
import java.util.List;

public class ResidentialAddressAdapter extends BaseAdapter {
    private List<ShoppingAddressBean> shoppingAddressList = new ArrayList<>();
    private Context context;
    /**
     * Reassigned on every getView call; it refers only to the holder of the row being filled.
     */
    private ViewHolder viewHolder;

    public ResidentialAddressAdapter(Context context, List<ShoppingAddressBean> shoppingAddressBeans) {
        this.context = context;
        this.shoppingAddressList = shoppingAddressBeans;
    }

    @Override
    public int getCount() {
        return shoppingAddressList == null ? 0 : shoppingAddressList.size();
    }

    @Override
    public Object getItem(int i) {
        return shoppingAddressList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Inflating with a null parent means layout params declared on the XML root are not
            // applied to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_address, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Area and street are joined with three spaces; for example, area "A" and address "B" give
        // "A   B".
        String address = shoppingAddressList.get(position).getArea() + "   " + shoppingAddressList.get(position).getAddress();
        viewHolder.tvAddress.setText(address);
        viewHolder.tvName.setText(shoppingAddressList.get(position).getUserName());
        viewHolder.tvPhoneNumber.setText(shoppingAddressList.get(position).getTel());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone_number)
        TextView tvPhoneNumber;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
