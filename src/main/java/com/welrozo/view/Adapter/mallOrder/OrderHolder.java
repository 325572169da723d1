/*
 * Row holder for one mall order. A nested list shows the order's goods, and header text shows its
 * id and creation time. Two buttons open the logistics screen and a status-driven action: pay,
 * nothing, or review. The nested GoodsAdapter is created once in onFindViews, and each bind only
 * changes its data.
 */
package com.welrozo.view.Adapter.mallOrder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welrozo.Bean.MallOrderBean;
import com.welrozo.mokehome.R;
import com.welrozo.view.CustomView.FullyLinearLayoutManager;
import com.welrozo.view.activity.Mall.CommentOrderActivity;
import com.welrozo.view.activity.Mine.MallLogisticsActivity;
import com.welrozo.view.activity.house.PayVillaActivity;

import java.util.List;

public class OrderHolder extends BaseHolderRV<MallOrderBean> {
    RecyclerView rvGoods;
    Button btLogistics;
    Button btConfirmReceipt;
    TextView tv_order_num;
    TextView tvTime;

    GoodsAdapter goodsAdapter;
    int status;
    public OrderHolder(Context context, ViewGroup parent, BaseAdapterRV<MallOrderBean> baseAdapterRV, int viewType) {
        super(context, parent, baseAdapterRV, viewType, R.layout.item_mallorder_layout);
    }

    @Override
    public void onFindViews(View v) {
        rvGoods=v.findViewById(R.id.rv_goods);
        btLogistics=v.findViewById(R.id.bt_logistics);
        btConfirmReceipt=v.findViewById(R.id.bt_confirm_receipt);
        tv_order_num=v.findViewById(R.id.tv_order_num);
        tvTime=v.findViewById(R.id.tv_time);
        // The nested adapter starts with no goods, which the null-tolerant count in BaseAdapterRV
        // shows as zero rows.
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context);
        rvGoods.setLayoutManager(manager);
        goodsAdapter=new GoodsAdapter(context,null);
        rvGoods.setAdapter(goodsAdapter);

    }

    @Override
    protected void onRefreshView(List<MallOrderBean> datas, int position) {
        goodsAdapter.setDatas(datas.get(position).getGoodsOrderDetailList());
        MallOrderBean bean=datas.get(position);
        tv_order_num.setText("订单编号："+bean.getId());
        // Every "T" in the creation time becomes a single space.
        tvTime.setText("创建时间："+bean.getCreateTime().replaceAll("T"," "));

        // The logistics screen gets the first goods item's name and first photo URL, so an order
        // with an empty goods list throws here on click.
        btLogistics.setOnClickListener(v->{
            Intent intent=new Intent(context, MallLogisticsActivity.class);
            intent.putExtra("logisticsNum",bean.getLogisticsNum());
            intent.putExtra("goodsName",bean.getGoodsOrderDetailList().get(0).getGoodsName());
            intent.putExtra("goodsImageUrl",bean.getGoodsOrderDetailList().get(0).getPhoto().split(",")[0]);
            context.startActivity(intent);
        });
        // The status is stored on the holder and read by the click listener at click time. Each
        // bind resets both the field and the listener, so they describe the same order.
        this.status=bean.getStatus();
        // Statuses other than 0, 1 and 2 leave the button text from the previously bound order.
        switch(status){
            case 0:
                btConfirmReceipt.setText("去支付");
                break;
            case 1:
                btConfirmReceipt.setText("等待发货");
                break;
            case 2:
                btConfirmReceipt.setText("去评价");
                break;
        }
        btConfirmReceipt.setOnClickListener(v->{
            switch(status){
                case 0:
                    Intent intent=new Intent(context, PayVillaActivity.class);
                    intent.putExtra("price",bean.getPrice());
                    intent.putExtra("id",bean.getId());
                    intent.putExtra("payOrderType",3);
                    context.startActivity(intent);
                    break;
                case 1:
                    break;
                case 2:
                    // Reviewing opens for the first goods item only, keyed by its id.
                    Intent intent1=new Intent(context,CommentOrderActivity.class);
                    intent1.putExtra("goodsId",bean.getGoodsOrderDetailList().get(0).getId());
                    context.startActivity(intent1);
                    break;
            }
        });
    }

    @Override
    protected void onItemClick(View itemView, int position, List<MallOrderBean> datas, boolean enableClick) {
        super.onItemClick(itemView, position, datas, enableClick);
    }
}
