/*
 * Shows one evaluation entry as a list row with avatar, user name, comment text and update time.
 * The constructor hands item_second_evalaute_layout to BaseHolderRV, onFindViews caches the row's
 * views in fields, and onRefreshView fills them from the bean at the given position. Clicks go to
 * the base class only.
 */
package com.welrozo.view.Adapter.mallOrder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrozo.Bean.MallEvaluateBean;
import com.welrozo.Utils.XImageLoader;
import com.welrozo.mokehome.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SecondEvaluateHolder extends BaseHolderRV<MallEvaluateBean> {

    TextView tv_time;
    TextView tv_comment;
    TextView tv_name;//用户昵称
    CircleImageView iv_head;
    /**
     * Kept so onRefreshView can get the XImageLoader instance for this context.
     */
    Context context;

    public SecondEvaluateHolder(Context context, ViewGroup parent, BaseAdapterRV<MallEvaluateBean> baseAdapterRV, int viewType) {
        super(context, parent, baseAdapterRV, viewType, R.layout.item_second_evalaute_layout);
        this.context=context;
    }

    @Override
    public void onFindViews(View itemView) {
        tv_time =  itemView.findViewById(R.id.tv_time);
        tv_name = itemView.findViewById(R.id.tv_user_name);
        tv_comment = itemView.findViewById(R.id.tv_comment);
        iv_head = itemView.findViewById(R.id.iv_head_photo);
    }

    @Override
    protected void onRefreshView(List<MallEvaluateBean> mDataList, int position) {
        MallEvaluateBean bean=mDataList.get(position);
        XImageLoader.getInstance(context).showImage(bean.getHeadPhoto(),iv_head,R.mipmap.ic_default_portrait);
        tv_name.setText(bean.getUserName());
        tv_comment.setText(bean.getComment());
        // Every capital T becomes two spaces, so a timestamp with a T between its date and time
        // parts reads as date, a gap, then time.
        tv_time.setText(bean.getUpdateTime().replaceAll("T","  "));
    }

    @Override
    protected void onItemClick(View itemView, int position, List<MallEvaluateBean> mDataList, boolean enableClick) {
        super.onItemClick(itemView, position, mDataList, enableClick);

    }
}
