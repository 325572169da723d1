/*
 * Lists villa orders. Each row's pay button takes its text, background and enabled state from the
 * order status. Tapping the thumbnail opens HouseOrderInfoActivity with the order's details, and
 * tapping the pay button opens PayVillaActivity with the price and the order id.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welrozo.Bean.HouseOrderBean;
import com.welrozo.base.BaseRecyclerViewAdapter;
import com.welrozo.mokehome.R;
import com.welrozo.view.activity.Mine.HouseOrderInfoActivity;
import com.welrozo.view.activity.house.PayVillaActivity;

import java.util.List;

public class HouseOrderAdapter extends BaseRecyclerViewAdapter<HouseOrderBean> {
    private Context context;
    private List<HouseOrderBean> datas;
    public HouseOrderAdapter(List<HouseOrderBean> data, Context context) {
        super(data);
        this.datas = data;
        this.context = context;
    }

    @Override
    public void convert(VH helper, HouseOrderBean item, int position) {
        HouseOrderBean bean = datas.get(position);
        int order_status = bean.getOrder_status();
        // Statuses 0, 1 and 2 each name the next payment stage, with the active background and an
        // enabled button. Status 3 gets a gray background and a disabled button. Any other value
        // leaves the button as it was last bound on this view.
        switch (order_status) {
            case 0:
                helper.setText(R.id.bt_pay, "支付预付款");
                helper.setBackGroup(R.id.bt_pay, context.getResources().getDrawable(R.drawable.bg_apply));
                helper.setEnable(R.id.bt_pay, true);
                break;
            case 1:
                helper.setText(R.id.bt_pay, "支付大定");
                helper.setBackGroup(R.id.bt_pay, context.getResources().getDrawable(R.drawable.bg_apply));
                helper.setEnable(R.id.bt_pay, true);
                break;
            case 2:
                helper.setText(R.id.bt_pay, "支付尾款");
                helper.setBackGroup(R.id.bt_pay, context.getResources().getDrawable(R.drawable.bg_apply));
                helper.setEnable(R.id.bt_pay, true);
                break;
            case 3:
                helper.setText(R.id.bt_pay, "已完成");
                helper.setBackGroup(R.id.bt_pay, context.getResources().getDrawable(R.drawable.gray_bg_apply));
                helper.setEnable(R.id.bt_pay, false);
                break;
        }
        // Style, area and total area; style "A", area 120 and total area 300 give "A|120㎡ |300㎡".
        helper.setText(R.id.tv_style, bean.getVilla_style() + "|" + bean.getArea()+"㎡ |"+bean.getTotal_area()+"㎡");
        // The row shows getTotalPrice, while the pay button passes getPrice; the two are separate
        // fields.
        helper.setText(R.id.tv_total_prices, "￥" + bean.getTotalPrice());
        helper.setImage(R.id.iv_style, bean.getThumbnail(),context);
        // Tapping the thumbnail rather than the whole row opens the order details.
        helper.onClick(R.id.iv_style, v -> {
            Intent intent = new Intent(context, HouseOrderInfoActivity.class);
            intent.putExtra("villaName", bean.getVilla_name());
            intent.putExtra("totalPrice", bean.getTotalPrice());
            intent.putExtra("thumbnail", bean.getThumbnail());
            intent.putExtra("villaStyle", bean.getVilla_style());
            intent.putExtra("area", bean.getArea());
            intent.putExtra("totalArea", bean.getTotal_area());
            intent.putExtra("villaType", bean.getVilla_type());
            intent.putExtra("id", bean.getId());
            context.startActivity(intent);
        });
        // The pay listener is attached whatever the status is, and it sends only the price and the
        // order id.
        helper.onClick(R.id.bt_pay, v -> {
            Intent intent = new Intent(context, PayVillaActivity.class);
            intent.putExtra("price", bean.getPrice());
            intent.putExtra("id", bean.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_orderlist_layout;
    }
}
