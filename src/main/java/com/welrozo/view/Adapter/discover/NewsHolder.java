/*
 * Shows one NewsBean per row with a photo, a title and a creation time. A row tap opens
 * NewsInfoActivity with the news id and position. The activity is started from the fragment cast
 * to NewsFragment, so the result returns to that fragment rather than to its activity.
 */
package com.welrozo.view.Adapter.discover;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.Bean.NewsBean;
import com.welrozo.mokehome.R;
import com.welrozo.view.Fragment.find.NewsFragment;
import com.welrozo.view.activity.discover.NewsInfoActivity;

import java.util.List;

public class NewsHolder extends BaseFHolderRV<NewsBean> {

    TextView tvTitle,tvTime;
    SimpleDraweeView ivPhoto;
    Fragment fragment;

    public NewsHolder(Fragment context, ViewGroup parent, BaseFAdapterRV<NewsBean> adapter, int viewType) {
        super(context, parent, adapter, viewType, R.layout.item_news_layout);
        // The inherited context field is filled from the fragment, and the fragment is also kept
        // for starting the detail screen; the fragment must already be attached for getContext to
        // return a value.
        this.context = context.getContext();
        fragment = context;
    }

    @Override
    public void onFindViews(View rootView) {
        tvTitle = rootView.findViewById(R.id.tv_title);
        ivPhoto = rootView.findViewById(R.id.iv_photo);
        tvTime = rootView.findViewById(R.id.tv_time);
    }

    @Override
    protected void onRefreshView(List<NewsBean> datas, int position) {
        NewsBean bean = datas.get(position);
        // The photo string is parsed as a URI for the Fresco view.
        ivPhoto.setImageURI(Uri.parse(bean.getPhoto()));
        tvTitle.setText(bean.getTitle());
        // Every "T" in the text becomes a space, so a value shaped like "yyyy-MM-ddTHH:mm:ss"
        // shows as "yyyy-MM-dd HH:mm:ss".
        tvTime.setText(bean.getCreateTime().replaceAll("T"," "));
    }

    @Override
    protected void onItemClick(View v, int position, List<NewsBean> datas, boolean enableClick) {
        super.onItemClick(v, position, datas, enableClick);
        Intent intent = new Intent(fragment.getContext(), NewsInfoActivity.class);
        intent.putExtra("id",datas.get(position).getId());
        intent.putExtra("position",position);
        ((NewsFragment)fragment).startActivityForResult(intent,0);
    }
}
