/*
 * Shows text entries as rows with a title and an icon. Tapping a row opens SupportInfoActivity and
 * passes the entry's content, copy type, HTML content and title as extras.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welrozo.Bean.CopyBean;
import com.welrozo.base.BaseRecyclerViewAdapter;
import com.welrozo.view.activity.Mine.SupportInfoActivity;

import com.welrozo.mokehome.R;

import java.util.List;

public class HouseCopyAdapter extends BaseRecyclerViewAdapter<CopyBean> {
    private List<CopyBean> datas;
    private Context context;

    public HouseCopyAdapter(List<CopyBean> data, Context context) {
        super(data);
        this.datas = data;
        this.context = context;
    }

    @Override
    public void convert(VH helper, CopyBean item, int position) {
        // The bean is captured by the click lambda, so the tap sends the entry this row was bound
        // to.
        CopyBean info = datas.get(position);
        helper.setText(R.id.tv_title, info.getTitle());
        // The icon is loaded from the photo string through the helper, which is given the context.
        helper.setImage(R.id.iv_icon, info.getPhoto(), context);
        helper.onClick(R.id.item_layout, v -> {
            Intent intent = new Intent(context, SupportInfoActivity.class);
            intent.putExtra("content", info.getContent());
            intent.putExtra("copyType", info.getCopyType());
            intent.putExtra("contentHtml", info.getContentHtml());
            intent.putExtra("title", info.getTitle());
            context.startActivity(intent);
        });
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.item_house_note;
    }
}
