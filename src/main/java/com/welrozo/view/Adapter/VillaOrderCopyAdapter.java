/*
 * Lists copy entries by title; tapping a row opens SupportInfoActivity with the entry's content,
 * copy type, HTML content and title passed as intent extras.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.content.Intent;

import com.welrozo.Bean.CopyBean;
import com.welrozo.base.BaseRecyclerViewAdapter;
import com.welrozo.view.activity.Mine.SupportInfoActivity;

import com.welrozo.mokehome.R;

import java.util.List;

public class VillaOrderCopyAdapter extends BaseRecyclerViewAdapter<CopyBean> {

    private List<CopyBean> datas;
    private Context context;

    public VillaOrderCopyAdapter(List<CopyBean> datas, Context context) {
        super(datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public void convert(VH vh, CopyBean data, int position) {
        // Read from the list held here by position rather than from the data argument, so both
        // must refer to the same list.
        CopyBean bean = datas.get(position);
        vh.setText(R.id.tv_title, bean.getTitle());
        // The bean is captured when the row is bound, so the extras belong to the entry bound at
        // that time.
        vh.onClick(R.id.item_layout, v -> {
            Intent intent = new Intent(context, SupportInfoActivity.class);
            intent.putExtra("content", bean.getContent());
            intent.putExtra("copyType", bean.getCopyType());
            intent.putExtra("contentHtml", bean.getContentHtml());
            intent.putExtra("title", bean.getTitle());
            context.startActivity(intent);
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_villa_order_note;
    }
}
