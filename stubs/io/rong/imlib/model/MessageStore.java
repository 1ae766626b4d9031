// Part of the stand-in for RongCloud IMLib (the SDK is not served): the local message store of one
// user, kept in memory for the life of the process (the SDK keeps it in a database per user).
// RongIMClient reads and writes it; it is not an SDK class.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.MessageTag;

public class MessageStore {

    /** Ids are unique in the process, across the stores of all users. */
    private static int lastId;

    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Set<String> blacklist = new LinkedHashSet<>();

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private Conversation conversationFor(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        if (conversation == null) {
            conversation = new Conversation();
            conversation.conversationType = type;
            conversation.targetId = targetId;
            conversations.put(key(type, targetId), conversation);
        }
        return conversation;
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED : tag.flag();
    }

    private Message find(int messageId) {
        for (Message message : messages) {
            if (message.messageId == messageId) {
                return message;
            }
        }
        return null;
    }

    /**
     * Keeps a message in the conversation (type, targetId) unless its type's tag says it is not
     * kept, and returns a copy of it; a message that is not kept gets id -1.
     */
    public synchronized Message add(Conversation.ConversationType type, String targetId, String senderUserId,
                                    boolean incoming, String objectName, MessageContent content,
                                    Message.SentStatus sentStatus, Message.ReceivedStatus receivedStatus,
                                    long sentTime, long receivedTime, boolean always) {
        Message message = new Message();
        message.conversationType = type;
        message.targetId = targetId;
        message.senderUserId = senderUserId;
        message.incoming = incoming;
        message.objectName = objectName;
        message.content = content;
        message.sentStatus = sentStatus;
        message.receivedStatus = receivedStatus == null ? new Message.ReceivedStatus(0) : receivedStatus;
        message.sentTime = sentTime;
        message.receivedTime = receivedTime;
        if (!always && (flagOf(content) & MessageTag.ISPERSISTED) == 0) {
            message.messageId = -1;
            return message;
        }
        message.messageId = ++lastId;
        messages.add(message);
        Conversation conversation = conversationFor(type, targetId);
        conversation.sentTime = Math.max(conversation.sentTime, sentTime);
        conversation.receivedTime = Math.max(conversation.receivedTime, receivedTime);
        return message.copy();
    }

    public synchronized Message get(int messageId) {
        Message message = find(messageId);
        return message == null ? null : message.copy();
    }

    /**
     * The newest messages of a conversation that are older than oldestId (-1: from the newest),
     * newest first, at most count.
     */
    public synchronized List<Message> history(Conversation.ConversationType type, String targetId, int oldestId, int count) {
        List<Message> result = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
            Message message = messages.get(i);
            if (message.conversationType == type && message.targetId.equals(targetId)
                    && (oldestId < 0 || message.messageId < oldestId)) {
                result.add(message.copy());
            }
        }
        return result;
    }

    public synchronized boolean setSentStatus(int messageId, Message.SentStatus status) {
        Message message = find(messageId);
        if (message == null) {
            return false;
        }
        message.sentStatus = status;
        return true;
    }

    public synchronized boolean setReceivedStatus(int messageId, Message.ReceivedStatus status) {
        Message message = find(messageId);
        if (message == null) {
            return false;
        }
        message.receivedStatus = status;
        return true;
    }

    public synchronized boolean deleteMessages(Conversation.ConversationType type, String targetId) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            if (message.conversationType == type && message.targetId.equals(targetId)) {
                messages.remove(i);
            }
        }
        return true;
    }

    public synchronized boolean deleteMessages(int[] ids) {
        boolean any = false;
        for (int id : ids) {
            Message message = find(id);
            if (message != null) {
                messages.remove(message);
                any = true;
            }
        }
        return any;
    }

    public synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
        return conversations.remove(key(type, targetId)) != null;
    }

    public synchronized void setTop(Conversation.ConversationType type, String targetId, boolean top) {
        conversationFor(type, targetId).top = top;
    }

    public synchronized void saveDraft(Conversation.ConversationType type, String targetId, String draft) {
        conversationFor(type, targetId).draft = draft;
    }

    public synchronized String getDraft(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        return conversation == null || conversation.draft == null ? "" : conversation.draft;
    }

    /** A copy with the unread count and the latest message worked out from the stored messages. */
    private Conversation copy(Conversation c) {
        Conversation copy = new Conversation();
        copy.conversationType = c.conversationType;
        copy.targetId = c.targetId;
        copy.receivedTime = c.receivedTime;
        copy.sentTime = c.sentTime;
        copy.top = c.top;
        copy.draft = c.draft;
        long latest = Long.MIN_VALUE;
        for (Message message : messages) {
            if (message.conversationType == c.conversationType && message.targetId.equals(c.targetId)) {
                if (unread(message)) {
                    copy.unreadMessageCount++;
                }
                if (message.sentTime >= latest) {
                    latest = message.sentTime;
                    copy.latestMessage = message.content;
                }
            }
        }
        return copy;
    }

    public synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        Conversation conversation = conversations.get(key(type, targetId));
        return conversation == null ? null : copy(conversation);
    }

    /**
     * Conversations of the given types, pinned ones first, then by their latest message, newest
     * first; only those whose latest message is older than timestamp (0: all), at most count.
     */
    public synchronized List<Conversation> conversations(long timestamp, int count, Conversation.ConversationType... types) {
        List<Conversation> all = new ArrayList<>();
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        for (Conversation c : conversations.values()) {
            if (wanted.contains(c.conversationType) && (timestamp <= 0 || c.sentTime < timestamp)) {
                all.add(copy(c));
            }
        }
        Collections.sort(all, (a, b) -> a.top != b.top ? (a.top ? -1 : 1) : Long.compare(b.sentTime, a.sentTime));
        return all.size() > count && count > 0 ? new ArrayList<>(all.subList(0, count)) : all;
    }

    private boolean unread(Message message) {
        return message.incoming && !message.receivedStatus.isRead()
                && (flagOf(message.content) & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
    }

    public synchronized int unreadCount(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        int count = 0;
        for (Message message : messages) {
            if (wanted.contains(message.conversationType) && unread(message)) {
                count++;
            }
        }
        return count;
    }

    public synchronized boolean clearUnread(Conversation.ConversationType type, String targetId) {
        for (Message message : messages) {
            if (message.conversationType == type && message.targetId.equals(targetId) && unread(message)) {
                message.receivedStatus = message.receivedStatus.read();
            }
        }
        return true;
    }

    public synchronized void addToBlacklist(String userId) {
        blacklist.add(userId);
    }

    public synchronized void removeFromBlacklist(String userId) {
        blacklist.remove(userId);
    }

    public synchronized boolean isBlacklisted(String userId) {
        return blacklist.contains(userId);
    }

    public synchronized String[] blacklist() {
        return blacklist.toArray(new String[0]);
    }

    /** The outgoing messages of a private conversation that the peer has now read up to sentTime. */
    public synchronized void markReadBy(String targetId, long lastSentTime) {
        for (Message message : messages) {
            if (!message.incoming && message.conversationType == Conversation.ConversationType.PRIVATE
                    && message.targetId.equals(targetId) && message.sentTime <= lastSentTime
                    && message.sentStatus == Message.SentStatus.SENT) {
                message.sentStatus = Message.SentStatus.READ;
            }
        }
    }
}
