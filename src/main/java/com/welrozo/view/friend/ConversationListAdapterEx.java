package com.welrozo.view.friend;

import android.content.Context;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

/**
 * The adapter of the Friend tab's conversation list.
 */
public class ConversationListAdapterEx extends ConversationListAdapter {
    public ConversationListAdapterEx(Context context) {
        super(context);
    }
}
