/*
 * Shows a list of video entries, each with a cover image, a title, an author name and a play-count
 * string, and opens SearchVideoDetailsUI when a row is tapped. onBindViewHolder copies one
 * TiktokBean into the holder's views and records the bound position on the holder, which the click
 * listener set up once in the holder's constructor then reads.
 */
package com.welrozo.view.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrozo.model.TiktokBean;
import com.welrozo.mokehome.R;
import com.welrozo.view.activity.SearchVideoDetailsUI;

import java.util.List;

public class TikTokListAdapter extends RecyclerView.Adapter<TikTokListAdapter.TikTokListViewHolder> {

    /**
     * Public and shared with callers; a null list shows as an empty list because getItemCount
     * returns 0.
     */
    public List<TiktokBean> data;

    public TikTokListAdapter(List<TiktokBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public TikTokListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_tiktok_list, parent, false);
        return new TikTokListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TikTokListViewHolder holder, int position) {
        TiktokBean bean = data.get(position);
        holder.mTitle.setText(bean.title);
        holder.mAutho.setText(bean.authorName);
        holder.mNum.setText(bean.formatPlayCountStr);
        // Glide ties the image request to the thumbnail's context and loads the cover URL straight
        // into the ImageView.
        Glide.with(holder.mThumb.getContext())
                .load(bean.coverImgUrl)
                .into(holder.mThumb);
        // Stored so the click listener, created once per holder, opens the item this holder shows
        // now; a recycled holder gets the new position here on each bind.
        holder.mPosition = position;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class TikTokListViewHolder extends RecyclerView.ViewHolder {
        public ImageView mThumb;
        public TextView mTitle;
        public TextView mAutho;
        public TextView mNum;
        /**
         * Written only by onBindViewHolder and read only by the click listener.
         */
        public int mPosition;

        public TikTokListViewHolder(View itemView) {
            super(itemView);
            mThumb = itemView.findViewById(R.id.iv_thumb);
            mTitle = itemView.findViewById(R.id.tv_title);
            mAutho = itemView.findViewById(R.id.tv_author);
            mNum = itemView.findViewById(R.id.tv_num);
            // One listener per holder for its whole life; the position it passes comes from
            // mPosition at click time, not from when the listener was made.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchVideoDetailsUI.startActrvity(itemView.getContext(), mPosition);
                }
            });
        }

    }
}
