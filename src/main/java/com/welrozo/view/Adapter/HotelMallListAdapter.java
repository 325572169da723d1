/*
 * Shows mall goods rows with the first photo, name, integral and ￥ price, plus an out-of-stock
 * label driven by inventory. Tapping a row opens HotelDetailsActivity with the goods id.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welrozo.Bean.MallDetailBean;
import com.welrozo.base.BaseRecyclerViewAdapter;
import com.welrozo.mokehome.R;
import com.welrozo.view.activity.Mall.HotelDetailsActivity;

import java.util.List;

public class HotelMallListAdapter extends BaseRecyclerViewAdapter<MallDetailBean> {
    private Context context;
    private List<MallDetailBean> goodsList;
    private boolean haveInventory;
    public HotelMallListAdapter(List<MallDetailBean> data, Context context) {
        super(data);
        this.goodsList = data;
        this.context = context;
    }

    @Override
    public void convert(VH helper, MallDetailBean item, int position) {
        // The photo field holds comma-separated URLs and only the first is shown; "a.jpg,b.jpg"
        // shows "a.jpg", and a value without commas is used whole.
        String[] split = goodsList.get(position).getPhoto().split(",");
        helper.setImage(R.id.mall_photo, Uri.parse(split[0]));
        // A nonzero inventory hides the out-of-stock label. A zero inventory shows it.
        if (goodsList.get(position).getInventory()!=0){
            helper.setVisible(R.id.tv_is_out_print,View.GONE);
        } else {
            helper.setVisible(R.id.tv_is_out_print,View.VISIBLE);
        }
        helper.setText(R.id.mall_name, goodsList.get(position).getGoodsName());
        helper.setText(R.id.tv_integral, goodsList.get(position).getIntegral());
        // Price is prefixed with ￥; a price of 99 shows "￥99".
        helper.setText(R.id.tv_price, "￥"+goodsList.get(position).getPrice());
        // The lambda captures position at bind time, so the goods id sent is the one for the row
        // as bound.
        helper.onClick(R.id.item_mall_list, v -> {
            Intent intent = new Intent(context, HotelDetailsActivity.class);
            intent.putExtra("goodsId", goodsList.get(position).getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_mall_list_layout;
    }
}
