package com.welrozo.view.Fragment;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The Friend tab: the IM conversation list. MainActivity gives it its adapter and its uri.
 */
public class FriendFragment extends ConversationListFragment {
}
