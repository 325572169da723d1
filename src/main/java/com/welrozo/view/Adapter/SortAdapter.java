/*
 * Shows a friends list in a RecyclerView, grouped by the first character of each entry's letters
 * field, with a tag on the first row of each group. onBindViewHolder compares a row's position
 * with the first position of its section to decide whether to show the tag. It also loads the
 * avatar with Glide and passes the clicked entry to the listener given at construction. updateList
 * swaps the list and redraws all rows.
 */
package com.welrozo.view.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welrozo.Bean.MyFriendsBean;
import com.welrozo.mokehome.R;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
    private LayoutInflater mInflater;

    private Context mContext;
    private List<MyFriendsBean> mData;

    private OnItemClickListener mOnItemClickListener;

    public SortAdapter(Context context, List<MyFriendsBean> data, OnItemClickListener onItemClickListener) {
        mInflater = LayoutInflater.from(context);
        mOnItemClickListener = onItemClickListener;
        mData = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are looked up once here and stored in the holder, so binding only sets content.
        View view = mInflater.inflate(R.layout.item_myfrend_member_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);

        holder.tvTag = view.findViewById(R.id.tag);
        holder.tvName = view.findViewById(R.id.user_name);
        holder.userIcon = view.findViewById(R.id.card_icon);
        holder.item = view.findViewById(R.id.chat_item);
        return holder;
    }

    @Override
    public void onBindViewHolder(SortAdapter.ViewHolder holder, final int position) {
        // The section is the first character's code without case change, while
        // getPositionForSection compares upper-cased characters. For example, "B..." gives 66,
        // which matches the first row whose letters start with 'B' or 'b'.
        int section = getSectionForPosition(position);

        if (position == getPositionForSection(section)) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(mData.get(position).getLetters());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        final MyFriendsBean user = mData.get(position);

        // The same image serves as placeholder while loading and as the fallback on error.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.liuxingpei).error(R.mipmap.liuxingpei);
        holder.tvName.setText(user.getUserName());

        Glide.with(mContext).load(user.getHeadPhoto()).apply(options).into(holder.userIcon);

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // user is final and captured, so the click reports the entry bound at that time.
                mOnItemClickListener.onItemClick(user);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void updateList(List<MyFriendsBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        TextView tvTag;
        RoundedImageView userIcon;
        RelativeLayout item;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public int getSectionForPosition(int position) {
        // Returns the first character's code, so 'C' gives 67; an empty letters string throws
        // StringIndexOutOfBoundsException.
        return mData.get(position).getLetters().charAt(0);
    }

    public int getPositionForSection(int section) {
        // Scans from the top on every call and returns -1 when no row starts with that character.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    public interface OnItemClickListener {
        void onItemClick(MyFriendsBean item);
    }
}
