// Stand-in for RongCloud IMLib's io.rong.imlib.model.Conversation (the SDK is not served): one
// conversation of the connected user: its peer, latest message and time, unread count and pin.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE, CHATROOM, SYSTEM
    }

    ConversationType conversationType;
    String targetId;
    long receivedTime;
    long sentTime;
    boolean top;
    String draft;
    int unreadMessageCount;
    MessageContent latestMessage;

    Conversation() {
    }

    public String getTargetId() {
        return targetId;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public boolean isTop() {
        return top;
    }
}
