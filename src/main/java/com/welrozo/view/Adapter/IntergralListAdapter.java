/*
 * Feeds a ListView with points log entries. Each row shows a label chosen by the entry's source
 * code, the points with a plus sign in front, and the creation time. getView inflates a row only
 * when no recycled view is offered. It stores the ViewHolder as the view's tag, so reused rows
 * skip the view lookups.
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

import com.welrozo.Bean.IntergralListBean;
import com.welrozo.mokehome.R;

import java.util.ArrayList;
import java.util.List;

public class IntergralListAdapter extends BaseAdapter {

    private List<IntergralListBean> intergralList = new ArrayList<>();
    private Context context;
    /**
     * Refers only to the holder of the row most recently filled; each getView call overwrites it.
     */
    private ViewHolder viewHolder;

    public IntergralListAdapter(Context context, List<IntergralListBean> intergralListBeans) {
        this.context = context;
        this.intergralList = intergralListBeans;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return intergralList == null ? 0 : intergralList.size();
    }

    @Override
    public Object getItem(int i) {
        return intergralList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_integral_log_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        // Source codes 1, 2 and 3 get fixed labels. Any other code sets nothing, so a recycled row
        // keeps the label of the entry it showed before.
        switch (intergralList.get(position).getSource()) {
            case 1:
                viewHolder.tv_source.setText("每日签到");
                break;
            case 2:
                viewHolder.tv_source.setText("商城购物");
                break;
            case 3:
                viewHolder.tv_source.setText("预订乡墅");
                break;
        }


        viewHolder.tvAddCount.setText("+" + intergralList.get(position).getIntegral());

        String createTime = intergralList.get(position).getCreateTime();
        // Swaps the 'T' separator between the date part and the time part for a space, so the text
        // reads as date, space, time.
        createTime = createTime.replace("T", " ");
        viewHolder.tvSignTime.setText(createTime);

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_add_count)
        TextView tvAddCount;
        @BindView(R.id.tv_sign_time)
        TextView tvSignTime;
        @BindView(R.id.tv_source)
        TextView tv_source;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
