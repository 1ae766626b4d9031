// Stand-in for RongCloud IMLib's io.rong.imlib.model.Message (the SDK is not served): one stored
// or delivered message with its conversation, sender, body, times and states.
package io.rong.imlib.model;

public class Message {

    public enum SentStatus {
        SENDING, FAILED, SENT, RECEIVED, READ
    }

    /**
     * Receive-side state as bit flags; bit 1 marks the message as read.
     */
    public static class ReceivedStatus {
        private static final int READ = 1;

        private final int flag;

        public ReceivedStatus(int flag) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }

        public boolean isRead() {
            return (flag & READ) == READ;
        }

        ReceivedStatus read() {
            return new ReceivedStatus(flag | READ);
        }
    }

    int messageId;
    Conversation.ConversationType conversationType;
    String targetId;
    String senderUserId;
    String objectName;
    MessageContent content;
    boolean incoming;
    SentStatus sentStatus;
    ReceivedStatus receivedStatus = new ReceivedStatus(0);
    long sentTime;
    long receivedTime;

    Message() {
    }

    /**
     * A copy that shares the body, so a caller changing its states does not change the stored one.
     */
    Message copy() {
        Message m = new Message();
        m.messageId = messageId;
        m.conversationType = conversationType;
        m.targetId = targetId;
        m.senderUserId = senderUserId;
        m.objectName = objectName;
        m.content = content;
        m.incoming = incoming;
        m.sentStatus = sentStatus;
        m.receivedStatus = receivedStatus;
        m.sentTime = sentTime;
        m.receivedTime = receivedTime;
        return m;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public long getSentTime() {
        return sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    @Override
    public String toString() {
        return "Message{id=" + messageId + ", type=" + conversationType + ", target=" + targetId
                + ", sender=" + senderUserId + ", objectName=" + objectName + ", sentTime=" + sentTime
                + ", content=" + content + "}";
    }
}
