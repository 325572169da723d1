/*
 * Binds one NewsBean into item_news_layout, showing its photo, title and creation time, and opens
 * NewsInfoActivity for the tapped item. The host fragment must be a SearchNewsFragment, because
 * the tap handler casts it to start the screen for a result.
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
import com.welrozo.view.Fragment.find.SearchNewsFragment;
import com.welrozo.view.activity.discover.NewsInfoActivity;

import java.util.List;

public class SearchNewsHolder extends BaseFHolderRV<NewsBean> {
    TextView tvTitle;
    SimpleDraweeView ivPhoto;
    TextView tvTime;
    Fragment fragment;
    public SearchNewsHolder(Fragment fragment, ViewGroup viewGroup, BaseFAdapterRV<NewsBean> baseFAdapterRV, int viewType) {
        super(fragment, viewGroup, baseFAdapterRV, viewType, R.layout.item_news_layout);
        // Context comes from the fragment, and the fragment is kept for launching the detail
        // screen.
        this.context = fragment.getContext();
        this.fragment = fragment;
    }

    @Override
    public void onFindViews(View parentView) {
        tvTitle = parentView.findViewById(R.id.tv_title);
        ivPhoto = parentView.findViewById(R.id.iv_photo);
        tvTime = parentView.findViewById(R.id.tv_time);
    }

    @Override
    protected void onRefreshView(List<NewsBean> list, int position) {
        NewsBean newsBean = list.get(position);
        ivPhoto.setImageURI(Uri.parse(newsBean.getPhoto()));
        tvTitle.setText(newsBean.getTitle());
        // Every capital T in createTime becomes a space, so a value written as date T time shows
        // as date then time.
        tvTime.setText(newsBean.getCreateTime().replaceAll("T"," "));
    }
    @Override
    protected void onItemClick(View view, int position, List<NewsBean> items, boolean enableClick) {
        super.onItemClick(view, position, items, enableClick);
        // Passes the news id and list position, with request code 0, so the result comes back to
        // the SearchNewsFragment.
        Intent intent = new Intent(fragment.getContext(), NewsInfoActivity.class);
        intent.putExtra("id",items.get(position).getId());
        intent.putExtra("position",position);
        ((SearchNewsFragment)fragment).startActivityForResult(intent,0);
    }
}
