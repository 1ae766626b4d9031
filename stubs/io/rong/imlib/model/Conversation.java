// Stand-in for RongCloud IMLib's io.rong.imlib.model.Conversation (the SDK is not served): one
// conversation of the connected user, with its latest message time.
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

    Conversation() {
    }

    public long getReceivedTime() {
        return receivedTime;
    }
}
