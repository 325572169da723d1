/*
 * Shows comment strings, each with an expandable container of nested rows under it.
 * onBindViewHolder sets the text, fills the container through showOnLineUsers, and sets a switch
 * listener that flips the holder's isShowMore flag and rebuilds the container. showOnLineUsers
 * clears the container, inflates one nested row per entry, places each by hand with setX, and then
 * widens the container to fit.
 */
package com.welrozo.view.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.mokehome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情Adapter 已废弃
 */
@Deprecated
public class VideoCommentDetailsAdapter extends RecyclerView.Adapter<VideoCommentDetailsAdapter.VideoHolder> {
    private Context mContext;
    private List<String> videos;

    public VideoCommentDetailsAdapter(Context mContext, List<String> videos) {
        this.videos = videos;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_video_comment_details_layout, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        String videoBean = videos.get(position);
        holder.mTitle.setText(videoBean);
        // Rebuilds the nested rows from the holder's current flag, so a recycled holder keeps the
        // expanded or collapsed state it had for its last item.
        showOnLineUsers(holder);
        // A new listener replaces the old one on each bind; the holder captured here is the same
        // object that gets rebound.
        holder.mOpenSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.isShowMore = !holder.isShowMore;
                showOnLineUsers(holder);
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        /**
         * Kept per holder, not per item, so the state travels with recycled views.
         */
        private boolean isShowMore = false;

        @BindView(R.id.tv_author)
        TextView mTitle;
        @BindView(R.id.tv_switch)
        TextView mOpenSwitch;
        @BindView(R.id.more_comment_layout)
        LinearLayout mOnLineUsersLl;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    private void showOnLineUsers(VideoHolder holder) {
        // 每次展示先清空，再新建
        if (holder.mOnLineUsersLl != null) {
            holder.mOnLineUsersLl.removeAllViews();
        }

        // mContext must be an Activity, otherwise the cast throws ClassCastException.
        LayoutInflater mInflater = ((Activity) mContext).getLayoutInflater();
        // TODO 此处应为传过来的真实数据
        List<String> mOnLoneUsers = new ArrayList<>();
        List<String> materials = new ArrayList<String>();
        mOnLoneUsers.add("12");
        mOnLoneUsers.add("12");
        mOnLoneUsers.add("12");
        // Expanded shows all three entries; collapsed keeps only the first, and the label names
        // the action that the next tap performs.
        if (holder.isShowMore) {
            holder.mOpenSwitch.setText("收起");
        } else {
            holder.mOpenSwitch.setText("展开");
            // 这里只需要展示一行
            mOnLoneUsers = mOnLoneUsers.subList(0, 1);
        }
        // 横坐标偏移量及所有View宽度之和
        int indexW = 0, sumW = 0;
        for (int i = 0; i < mOnLoneUsers.size(); i++) {
            // Inflated with no parent, so layout attributes that depend on a parent are not
            // applied before the row is added at index i.
            View view = mInflater.inflate(R.layout.item_video_comment_layout, null);
            holder.mOnLineUsersLl.addView(view, i);
            // 先测量其宽度
            view.measure(0, 0);
            int mw = view.getMeasuredWidth();
            // 根据上下文环境有可能需要指定setX或setY
            view.setX(indexW);
            view.setY(0);
            // 相邻部件之间的间距
            indexW += 5;
            sumW += mw;
        }
        // 更新布局部件的宽度
        ViewGroup.LayoutParams params = holder.mOnLineUsersLl.getLayoutParams();
        // Collapsed, one view of width w gives 5 + w; expanded, three views give 15 plus the sum
        // of their widths.
        params.width = indexW + sumW;
        holder.mOnLineUsersLl.setLayoutParams(params);
    }
}
