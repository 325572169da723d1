/*
 * Renders shipment tracking steps as a vertical timeline in a RecyclerView through the shared base
 * adapter, which takes the layout id from here and calls convert for each row. A row's connector
 * lines and dot depend only on its position relative to the two ends of the list.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welrozo.Bean.MallLogisticsBean;
import com.welrozo.base.BaseRecyclerViewAdapter;
import com.welrozo.mokehome.R;

import java.util.List;

public class LogisticsAdapter extends BaseRecyclerViewAdapter<MallLogisticsBean.Traces> {

    private List<MallLogisticsBean.Traces> datas;
    private Context context;

    public LogisticsAdapter(Context context, List<MallLogisticsBean.Traces> datas) {
        super(datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_logistics;
    }

    @Override
    public void convert(VH holder, MallLogisticsBean.Traces item, int position) {

        // The top row hides the connector above it and tints its dot green, marking it as the
        // first entry. Other rows show the connector and the plain dot.
        if (position == 0) {
            holder.setVisible(R.id.line_above, View.INVISIBLE);
            ImageView imageView = holder.getView(R.id.circleView);
            imageView.setImageResource(R.color.colorGreen);
        } else {
            holder.setVisible(R.id.line_above, View.VISIBLE);
            ((ImageView) holder.getView(R.id.circleView)).setImageDrawable(null);
        }

        // The bottom row hides the connector below it, so the timeline stops at the last entry;
        // with a single entry both connectors are hidden.
        if (position == datas.size() - 1) {
            holder.setVisible(R.id.line, View.INVISIBLE);
        } else {
            holder.setVisible(R.id.line, View.VISIBLE);
        }

        // Text is read from the adapter's own list by position rather than from item, so both must
        // describe the same list.
        holder.setText(R.id.tv_logistics_info,datas.get(position).getAcceptStation());
        holder.setText(R.id.tv_logistics_date,datas.get(position).getAcceptTime());
    }
}
