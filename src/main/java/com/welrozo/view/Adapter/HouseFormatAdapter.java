/*
 * Lists villa layouts with name, deposit price and thumbnail. Tapping a row opens
 * FormatDetailActivity with the layout's fields and a summary string built here.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welrozo.Bean.HouseFormatBean;
import com.welrozo.base.BaseRecyclerViewAdapter;
import com.welrozo.view.activity.house.FormatDetailActivity;

import com.welrozo.mokehome.R;

import java.util.List;

public class HouseFormatAdapter extends BaseRecyclerViewAdapter<HouseFormatBean> {

    private Context context;
    private List<HouseFormatBean> datas;

    public HouseFormatAdapter(Context context, List<HouseFormatBean> data) {
        super(data);
        this.context = context;
        this.datas = data;
    }

    @Override
    public void convert(VH helper, HouseFormatBean item, int position) {
        HouseFormatBean bean = datas.get(position);
        helper.setText(R.id.tv_name, bean.getVillaName());
        // The price is shown after a fixed label and ￥; a price of 5000 shows the label followed
        // by "￥5000".
        helper.setText(R.id.tv_price, "意向金￥" + bean.getPrice());
        helper.setImage(R.id.iv_pic, android.net.Uri.parse(bean.getThumbnail()));
        // This summary is not shown in the row; it travels as the "str" extra. Style "A1" with
        // area 200 gives "型号：A1|占地面积：200㎡".
        String summary = "型号：" + bean.getVillaStyle()+"|占地面积：" + bean.getArea()+"㎡";
        helper.setClickListener(R.id.item_layout, v -> {
            Intent intent = new Intent(context, FormatDetailActivity.class);
            intent.putExtra("imageUrl", bean.getThumbnail());
            intent.putExtra("str", summary);
            intent.putExtra("name", bean.getVillaName());
            intent.putExtra("price", bean.getPrice());
            intent.putExtra("intro", bean.getIntroduction());
            // villaId carries the layout's id, so the detail screen can refer back to it.
            intent.putExtra("villaId", bean.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_house_fragment_format;
    }
}
