package io.rong.imkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Part of the stand-in for RongCloud IMKit/IMLib 2.x (the IM server can't be had): the in-memory
 * store of conversations and their messages that the SDK keeps in its local database. RongIM.init
 * starts it empty, as a new app process finds it.
 */
public final class ConversationStore {
    private static Map<String, Conversation> conversations = new LinkedHashMap<>();
    private static Map<String, List<Message>> messages = new LinkedHashMap<>();
    private static long lastTime;

    private ConversationStore() {
    }

    static void reset() {
        conversations = new LinkedHashMap<>();
        messages = new LinkedHashMap<>();
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    /** Strictly increasing, so two events in the same millisecond still keep their order. */
    private static long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    public static Conversation find(Conversation.ConversationType type, String targetId) {
        return conversations.get(key(type, targetId));
    }

    /** The stored conversation, made (with no title) when there is none yet. */
    static Conversation obtain(Conversation.ConversationType type, String targetId) {
        Conversation conversation = find(type, targetId);
        if (conversation == null) {
            conversation = Conversation.obtain(type, targetId, null);
            conversation.setSentTime(now());
            conversations.put(key(type, targetId), conversation);
        }
        return conversation;
    }

    static Conversation remove(Conversation.ConversationType type, String targetId) {
        messages.remove(key(type, targetId));
        return conversations.remove(key(type, targetId));
    }

    /** Pinned conversations first, then the newest latest message first. */
    public static List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                return Long.compare(b.getSentTime(), a.getSentTime());
            }
        });
        return list;
    }

    public static List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** Stores a text message and makes it the conversation's latest message. */
    public static void sendText(Conversation.ConversationType type, String targetId, String text) {
        Message message = Message.obtain(targetId, type, TextMessage.obtain(text));
        message.setSentTime(now());
        List<Message> list = messages.get(key(type, targetId));
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key(type, targetId), list);
        }
        list.add(message);
        Conversation conversation = obtain(type, targetId);
        conversation.setLatestMessage(message.getContent());
        conversation.setSentTime(message.getSentTime());
    }
}
