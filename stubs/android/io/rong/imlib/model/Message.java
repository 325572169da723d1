/*
 * Carries only target, type, content and sent time; the SDK's Message also has ids, direction,
 * sender and sent status.
 */
package io.rong.imlib.model;

/**
 * Stand-in for RongCloud IMLib 2.x Message: one message of a conversation, kept in memory by
 * io.rong.imkit.ConversationStore.
 */
public class Message {
    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private long sentTime;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }
}
