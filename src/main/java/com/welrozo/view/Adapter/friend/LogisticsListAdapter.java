/*
 * Shows one order per row in item_logistics_list with its order and tracking numbers and the first
 * goods photo. Tapping a row opens MallLogisticsActivity with that order's tracking number, first
 * goods name and first image URL.
 */
package com.welrozo.view.Adapter.friend;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welrozo.Bean.MallOrderBean;
import com.welrozo.base.BaseRecyclerViewAdapter;
import com.welrozo.mokehome.R;
import com.welrozo.view.activity.Mine.MallLogisticsActivity;

import java.util.List;

public class LogisticsListAdapter extends BaseRecyclerViewAdapter<MallOrderBean> {
    private List<MallOrderBean> datas;
    private Context context;

    public LogisticsListAdapter(List<MallOrderBean> data, Context context) {
        super(data);
        datas = data;
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_logistics_list;
    }

    @Override
    public void convert(VH hand, MallOrderBean t, final int position) {
        MallOrderBean bean = datas.get(position);
        // Labels read order number and tracking number, each followed by the raw value.
        hand.setText(R.id.tv_order_num,"订单号："+bean.getId());
        hand.setText(R.id.tv_logistics_num,"物流单号："+bean.getLogisticsNum());

        // The photo field holds comma-separated URLs; only the first URL of the first order detail
        // is shown.
        hand.setImage(R.id.iv_icon, Uri.parse(bean.getGoodsOrderDetailList().get(0).getPhoto().split(",")[0]));

        hand.onClick(R.id.item_layout,v->{
            Intent intent = new Intent(context, MallLogisticsActivity.class);
            intent.putExtra("logisticsNum",bean.getLogisticsNum());
            intent.putExtra("goodsName",bean.getGoodsOrderDetailList().get(0).getGoodsName());
            intent.putExtra("goodsImageUrl",bean.getGoodsOrderDetailList().get(0).getPhoto()
                    .split(",")[0]);
            context.startActivity(intent);
        });
    }
}
