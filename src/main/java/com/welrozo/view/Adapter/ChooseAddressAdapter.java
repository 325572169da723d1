/*
 * Fills a list of shopping addresses in which each row shows name, phone, and area plus street.
 * The row's edit label opens AddressActivity for that address. Rows are recycled through a
 * ViewHolder kept in the view's tag, and ButterKnife binds the holder's fields.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.Bean.ShoppingAddressBean;
import com.welrozo.mokehome.R;
import com.welrozo.view.activity.common.AddressActivity;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressAdapter extends BaseAdapter {

    private Context context;
    /**
     * Holds only the holder of the row most recently returned; getView reassigns it on every call.
     */
    private ViewHolder viewHolder;
    /**
     * The constructor replaces this initializer with its argument, which may be null; getCount
     * counts null as empty.
     */
    private List<ShoppingAddressBean> shoppingAddressList =new ArrayList<>();

    public ChooseAddressAdapter(Context context,List<ShoppingAddressBean> shoppingAddressList) {
        this.context = context;
        this.shoppingAddressList = shoppingAddressList;
    }


    @Override
    public int getCount() {
        return shoppingAddressList == null ? 0 : shoppingAddressList.size();
    }

    @Override
    public Object getItem(int pos) {
        return shoppingAddressList.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The id is just the position.
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflating with a null parent means the layout params of the item's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_address, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row reuses the holder stored in its tag, so the views are not looked up
            // again.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Area and street are joined by three spaces; area "A" and address "B" give "A   B".
        String address = shoppingAddressList.get(pos).getArea()+"   "+shoppingAddressList.get(pos).getAddress();
        viewHolder.tvAddress.setText(address);
        viewHolder.tvName.setText(shoppingAddressList.get(pos).getUserName());
        viewHolder.tvPhoneNumber.setText(shoppingAddressList.get(pos).getTel());
        // The listener is replaced on each bind, so it always opens the address for the current
        // pos.
        viewHolder.tvRedact.setOnClickListener(v -> {
            Intent intent = new Intent(context, AddressActivity.class);
            // The "itemId" extra tells AddressActivity which address to edit.
            intent.putExtra("itemId",shoppingAddressList.get(pos).getId());
            context.startActivity(intent);
        });

        return convertView;
    }

    // Views are bound by ChooseAddressAdapter$ViewHolder_ViewBinding
    static class ViewHolder {
        TextView tvName;
        TextView tvPhoneNumber;
        TextView tvAddress;
        TextView tvRedact;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
