/*
 * Row holder for one ordered goods item. It binds the item's first photo, name, quantity and price
 * to the item_goods_layout views. Clicking a row opens the goods detail screen for that item's id.
 */
package com.welrozo.view.Adapter.mallOrder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.Bean.GoodsOrderDetailList;
import com.welrozo.mokehome.R;
import com.welrozo.view.activity.Mall.MallDetailsActivity;

import java.util.List;

public class GoodsHolder extends BaseHolderRV<GoodsOrderDetailList> {
    SimpleDraweeView ivGoodsIcon;
    TextView tvGoodsName;
    TextView tvGoodsNum;
    TextView tvPrice;
    private Context context;

    public GoodsHolder(Context context, ViewGroup parent, BaseAdapterRV<GoodsOrderDetailList> baseAdapterRV, int viewType) {
        super(context, parent, baseAdapterRV, viewType, R.layout.item_goods_layout);
        this.context = context;
    }

    @Override
    protected void onItemClick(View itemView, int position, List<GoodsOrderDetailList> datas, boolean enableClick) {
        super.onItemClick(itemView, position, datas, enableClick);
        Intent intent=new Intent(context, MallDetailsActivity.class);
        // The detail screen is keyed by the item's own id under the goodsId extra.
        intent.putExtra("goodsId",datas.get(position).getId());
        context.startActivity(intent);
    }

    @Override
    public void onFindViews(View v) {
        ivGoodsIcon=v.findViewById(R.id.iv_goods_icon);
        tvGoodsName=v.findViewById(R.id.tv_goods_name);
        tvGoodsNum=v.findViewById(R.id.tv_goods_num);
        tvPrice=v.findViewById(R.id.tv_price);
    }

    @Override
    protected void onRefreshView(List<GoodsOrderDetailList> datas, int position) {
        GoodsOrderDetailList order=datas.get(position);
        // The photo field holds comma-separated URLs and only the first is shown; a string with no
        // comma yields itself.
        ivGoodsIcon.setImageURI(Uri.parse(order.getPhoto().split(",")[0]));
        tvGoodsName.setText(order.getGoodsName());
        tvGoodsNum.setText("x"+order.getNum());
        // Items with integral below 1 show only the price, e.g. "￥9.9". Otherwise points come
        // first, e.g. integral 200 and price 9.9 give "200(￥9.9)".
        if (order.getIntegral() < 1) {
            tvPrice.setText(String.format("￥%s", order.getPrice()));
        } else {
            tvPrice.setText(String.format("%s(￥%s)", order.getIntegral(), order.getPrice()));
        }
    }

}
