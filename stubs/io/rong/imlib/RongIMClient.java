// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (the SDK is not served; called members
// only). Connects with a token that ImHub issued, keeps the user's conversations, messages,
// drafts, unread states and blacklist in a local MessageStore, joins chat rooms, and hands the
// messages that ImHub delivers to the receive listeners. Callbacks run on the calling thread.
// init also starts the vendor push channel (RongPushClient.init), as the SDK does.
package io.rong.imlib;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageStore;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;

public class RongIMClient {

    /**
     * The SDK's ErrorCode has many more values than these two, so code that branches on any other
     * value is never reached against this stub.
     */
    public enum ErrorCode {
        APP_NOT_CONNECT(-1001), PARAMETER_ERROR(-1002);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Gives the constant's name, where the SDK gives a readable description of the error.
         */
        public String getMessage() {
            return name();
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(-2001);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Only the success value exists; the SDK also has an open-error value, which this stub never
     * reports.
     */
    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST, NOT_IN_BLACK_LIST
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class GetBlacklistCallback extends ResultCallback<String[]> {
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode connectionErrorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1), CONNECTED(0), CONNECTING(1), UNCONNECTED(2),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3), CONN_USER_BLOCKED(4);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public interface ChatRoomActionListener {
        void onJoining(String roomId);

        void onJoined(String roomId);

        void onQuited(String roomId);

        void onError(String roomId, ErrorCode errorCode);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(Conversation.ConversationType conversationType, String targetId, String messageUid);

        void onMessageReceiptResponse(Conversation.ConversationType conversationType, String targetId, String messageUid,
                                      HashMap<String, Long> respondUserIdList);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new ConcurrentHashMap<>();
    private static final List<OnReceiveMessageWrapperListener> RECEIVE_LISTENERS = new CopyOnWriteArrayList<>();
    private static ConnectionStatusListener connectionStatusListener;
    private static ChatRoomActionListener chatRoomActionListener;
    private static ReadReceiptListener readReceiptListener;
    private static String appKey;

    static {
        register(TextMessage.class);
        register(ReadReceiptMessage.class);
    }

    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private String userId;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String key) {
        // The key is only kept and never checked, so a token that ImHub issued connects whatever
        // key was given; in the SDK a token is bound to the app key it was issued for.
        appKey = key;
        RongPushClient.init(context);
    }

    private static void register(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) {
            TYPES.put(tag.value(), type);
        }
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            register(type);
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setChatRoomActionListener(ChatRoomActionListener listener) {
        chatRoomActionListener = listener;
    }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
        readReceiptListener = listener;
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RECEIVE_LISTENERS.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RECEIVE_LISTENERS.remove(listener);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            listener.onChanged(newStatus);
        }
    }

    /**
     * Connects as the user that ImHub issued the token to; a token it never issued is incorrect.
     */
    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.connectWith(token, callback);
    }

    private void connectWith(String token, ConnectCallback callback) {
        String user = ImHub.userOf(token);
        if (user == null) {
            if (callback != null) {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        if (userId != null && !userId.equals(user)) {
            ImHub.detach(userId, this);
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        synchronized (this) {
            userId = user;
        }
        if (callback != null) {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(user);
        }
        // Messages that arrived while this user was away are handed over now.
        ImHub.attach(user, this);
    }

    /** Called by ImHub when the same user connects from another client. */
    void kickedOffline() {
        setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** Stops receiving; the local store stays readable until logout. */
    public void disconnect() {
        String user = userId;
        if (user != null) {
            ImHub.detach(user, this);
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void logout() {
        disconnect();
        synchronized (this) {
            userId = null;
        }
    }

    private synchronized MessageStore store() {
        return userId == null ? null : ImHub.storeOf(userId);
    }

    private boolean connected() {
        return status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    private static <T> void answer(ResultCallback<T> callback, T value) {
        if (callback != null) {
            callback.onSuccess(value);
        }
    }

    private static void fail(ResultCallback<?> callback, ErrorCode errorCode) {
        if (callback != null) {
            callback.onError(errorCode);
        }
    }

    private static void answer(OperationCallback callback, ErrorCode errorCode) {
        if (callback == null) {
            return;
        }
        if (errorCode == null) {
            callback.onSuccess();
        } else {
            callback.onError(errorCode);
        }
    }

    /** Hands a message that ImHub delivers to this client's user to the store and the listeners. */
    boolean receive(Conversation.ConversationType type, String targetId, String senderUserId, String objectName,
                    byte[] data, long sentTime) {
        MessageStore store = store();
        Class<? extends MessageContent> contentType = TYPES.get(objectName);
        // A tag name that was never registered drops the message and reports it as not taken; the
        // SDK instead passes such a message on as an unknown message.
        if (store == null || contentType == null
                || (type == Conversation.ConversationType.PRIVATE && store.isBlacklisted(senderUserId))) {
            return false;
        }
        MessageContent content;
        try {
            content = contentType.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            return false;
        }
        Message message = store.add(type, targetId, senderUserId, true, objectName, content, Message.SentStatus.SENT,
                new Message.ReceivedStatus(0), sentTime, System.currentTimeMillis(), false);
        for (OnReceiveMessageWrapperListener listener : RECEIVE_LISTENERS) {
            listener.onReceivedMessage(message, new ReceivedProfile());
        }
        return true;
    }

    /** Hands the peer's read receipt that ImHub delivers to the read-receipt listener. */
    void receiveReadReceipt(String fromUserId, long lastMessageSendTime) {
        MessageStore store = store();
        if (store == null) {
            return;
        }
        store.markReadBy(fromUserId, lastMessageSendTime);
        byte[] data = ReadReceiptMessage.encode(lastMessageSendTime);
        Message message = store.add(Conversation.ConversationType.PRIVATE, fromUserId, fromUserId, true,
                "RC:ReadNtf", new ReadReceiptMessage(data), Message.SentStatus.SENT, new Message.ReceivedStatus(0),
                System.currentTimeMillis(), System.currentTimeMillis(), false);
        ReadReceiptListener listener = readReceiptListener;
        if (listener != null) {
            listener.onReadReceiptReceived(message);
        }
    }

    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long lastMessageSendTime) {
        String user = userId;
        if (connected() && user != null && type == Conversation.ConversationType.PRIVATE) {
            ImHub.sendReadReceipt(user, targetId, lastMessageSendTime);
        }
    }

    /**
     * defMessageCount is ignored here: the SDK fetches that many recent room messages on joining,
     * while in this stub a new member gets only messages sent after the join.
     */
    public void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        ChatRoomActionListener listener = chatRoomActionListener;
        if (!connected()) {
            if (listener != null) {
                listener.onError(roomId, ErrorCode.APP_NOT_CONNECT);
            }
            answer(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        if (listener != null) {
            listener.onJoining(roomId);
        }
        ImHub.join(roomId, userId);
        if (listener != null) {
            listener.onJoined(roomId);
        }
        answer(callback, null);
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        String user = userId;
        if (user == null) {
            answer(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        ImHub.quit(roomId, user);
        ChatRoomActionListener listener = chatRoomActionListener;
        if (listener != null) {
            listener.onQuited(roomId);
        }
        answer(callback, null);
    }

    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        answer(callback, store.conversations(timeStamp, count, types));
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        answer(callback, store.getConversation(type, targetId));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        answer(callback, store.removeConversation(type, targetId));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        store.setTop(type, targetId, isTop);
        answer(callback, true);
    }

    /**
     * Messages older than oldestMessageId (-1: from the newest), newest first, at most count.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        answer(callback, store.history(type, targetId, oldestMessageId, count));
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        answer(callback, store.get(messageId));
    }

    private static String objectName(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        if (content == null || targetId == null) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        answer(callback, store.add(type, targetId, senderUserId, true, objectName(content), content,
                Message.SentStatus.SENT, receivedStatus, sentTime, sentTime, true));
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        if (content == null || targetId == null) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        answer(callback, store.add(type, targetId, userId, false, objectName(content), content, sentStatus,
                new Message.ReceivedStatus(0), sentTime, sentTime, true));
    }

    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        answer(callback, store.setSentStatus(message.getMessageId(), message.getSentStatus()));
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus, ResultCallback<Boolean> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        answer(callback, store.setReceivedStatus(messageId, receivedStatus));
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        answer(callback, store.deleteMessages(type, targetId));
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        answer(callback, store.deleteMessages(messageIds));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        answer(callback, store.clearUnread(type, targetId));
    }

    public void getUnreadCount(Conversation.ConversationType[] types, ResultCallback<Integer> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        answer(callback, store.unreadCount(types));
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content,
                                     ResultCallback<Boolean> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        store.saveDraft(type, targetId, content);
        answer(callback, true);
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        answer(callback, store.getDraft(type, targetId));
    }

    public void addToBlacklist(String targetId, OperationCallback callback) {
        MessageStore store = store();
        if (store == null || !connected()) {
            answer(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        store.addToBlacklist(targetId);
        answer(callback, null);
    }

    public void removeFromBlacklist(String targetId, OperationCallback callback) {
        MessageStore store = store();
        if (store == null || !connected()) {
            answer(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        store.removeFromBlacklist(targetId);
        answer(callback, null);
    }

    public void getBlacklist(GetBlacklistCallback callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        answer(callback, store.blacklist());
    }

    public void getBlacklistStatus(String targetId, ResultCallback<BlacklistStatus> callback) {
        MessageStore store = store();
        if (store == null) {
            fail(callback, ErrorCode.APP_NOT_CONNECT);
            return;
        }
        answer(callback, store.isBlacklisted(targetId) ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST);
    }
}
