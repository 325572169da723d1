package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;

/**
 * Stand-in for RongCloud IMKit 2.x RongIM (the IM server can't be had). In process: connect
 * succeeds for any non-empty token (the token stands for the user id), conversations and their
 * messages live in ConversationStore, startConversation records the conversation and opens the
 * stand-in's ConversationActivity. Callbacks answer at once, on the caller's thread.
 */
public class RongIM {
    private static RongIM sInstance;
    private static RongIMClient.OnReceiveMessageListener sReceiveMessageListener;
    private ConnectionStatus connectionStatus = ConnectionStatus.DISCONNECTED;

    private RongIM() {
    }

    /** Starts the kit afresh: no connection, an empty store, the default extension module. */
    public static void init(Context context) {
        RongContext.init(context);
        RongExtensionManager.init();
        ConversationStore.reset();
        sInstance = new RongIM();
    }

    public static RongIM getInstance() {
        return sInstance;
    }

    /** Kept for incoming messages; the stand-in has no server, so none arrive. */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        sReceiveMessageListener = listener;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            sInstance.connectionStatus = ConnectionStatus.DISCONNECTED;
            callback.onTokenIncorrect();
            return;
        }
        sInstance.connectionStatus = ConnectionStatus.CONNECTED;
        callback.onSuccess(token);
    }

    public ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    /** Records the conversation (and its title) and opens it. */
    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title) {
        ConversationStore.obtain(conversationType, targetId).setConversationTitle(title);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName())
                .appendQueryParameter("targetId", targetId).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setClass(context, ConversationActivity.class);
        context.startActivity(intent);
    }

    /** Answers the stored conversation, or null when there is none. */
    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        callback.onSuccess(ConversationStore.find(type, targetId));
    }

    /** Answers whether a stored conversation was removed. */
    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        callback.onSuccess(ConversationStore.remove(type, targetId) != null);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType conversationType, String targetId,
                                                  Conversation.ConversationNotificationStatus notificationStatus,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        ConversationStore.obtain(conversationType, targetId).setNotificationStatus(notificationStatus);
        callback.onSuccess(notificationStatus);
    }

    public void setConversationToTop(Conversation.ConversationType type, String id, boolean isTop, RongIMClient.ResultCallback<Boolean> callback) {
        ConversationStore.obtain(type, id).setTop(isTop);
        callback.onSuccess(true);
    }
}
