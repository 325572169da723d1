/*
 * Shows a list of plain strings, one per row, in the author TextView of the comment item layout.
 * The holder binds its view through ButterKnife in its constructor and stores itself as the row
 * view's tag.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.mokehome.R;

import java.util.List;

/**
 * 评论Adapter 已废弃
 */
@Deprecated
public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.VideoHolder> {
    private Context mContext;
    /**
     * Must be non-null: getItemCount calls size on it directly.
     */
    private List<String> videos;

    public VideoCommentAdapter(Context mContext, List<String> videos) {
        this.videos = videos;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_video_comment_layout, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        String videoBean = videos.get(position);
        holder.mTitle.setText(videoBean);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoHolder holder) {
        // Only passes the call on to RecyclerView.Adapter; nothing is released per row here.
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_author)
        TextView mTitle;

        VideoHolder(View view) {
            super(view);
            // Fills mTitle through VideoCommentAdapter$VideoHolder_ViewBinding; the item layout
            // must contain tv_author or binding throws.
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
