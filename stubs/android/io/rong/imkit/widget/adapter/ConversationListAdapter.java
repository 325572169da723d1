/*
 * Each row is a new view with only the title (or target id) over the latest text, and convertView
 * is not reused; IMKit's rows also show the portrait, time and unread count.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * Stand-in for RongCloud IMKit 2.x ConversationListAdapter: the rows of the conversation list,
 * one per stored conversation: its title (or target id) over its latest text message. Rows are
 * built in code.
 */
public class ConversationListAdapter extends BaseAdapter {
    protected Context mContext;
    private final List<Conversation> mList = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        mContext = context;
    }

    public void clear() {
        mList.clear();
    }

    public void addCollection(Collection<Conversation> collection) {
        mList.addAll(collection);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Conversation getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Conversation conversation = getItem(position);
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(mContext);
        title.setText(conversation.getConversationTitle() != null ? conversation.getConversationTitle() : conversation.getTargetId());
        row.addView(title);
        TextView latest = new TextView(mContext);
        if (conversation.getLatestMessage() instanceof TextMessage) {
            latest.setText(((TextMessage) conversation.getLatestMessage()).getContent());
        }
        row.addView(latest);
        return row;
    }
}
