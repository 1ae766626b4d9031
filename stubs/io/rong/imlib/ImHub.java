// Part of the stand-in for RongCloud IMLib (the SDK is not served): the IM service's side, kept in
// the process. It issues connect tokens for users, keeps each user's local store, delivers private,
// system and chat-room messages to the connected RongIMClient of the receiving user (private and
// system ones wait until that user connects), and passes read receipts on. The app's backend
// stand-in calls issueToken and deliver; it is not an SDK class.
package io.rong.imlib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageStore;

public final class ImHub {

    private static final class Envelope {
        final Conversation.ConversationType type;
        final String senderUserId;
        final String objectName;
        final byte[] data;
        final long sentTime;

        Envelope(Conversation.ConversationType type, String senderUserId, String objectName, byte[] data, long sentTime) {
            this.type = type;
            this.senderUserId = senderUserId;
            this.objectName = objectName;
            this.data = data;
            this.sentTime = sentTime;
        }
    }

    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Map<String, MessageStore> STORES = new HashMap<>();
    private static final Map<String, RongIMClient> CLIENTS = new HashMap<>();
    private static final Map<String, List<Envelope>> WAITING = new HashMap<>();
    private static final Map<String, Set<String>> ROOMS = new HashMap<>();

    private ImHub() {
    }

    /** Forgets every user, store, waiting message and chat room (the backend stand-in stopped). */
    public static synchronized void reset() {
        TOKENS.clear();
        STORES.clear();
        CLIENTS.clear();
        WAITING.clear();
        ROOMS.clear();
    }

    /** A new token with which the user can connect. */
    public static synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, userId);
        return token;
    }

    static synchronized String userOf(String token) {
        return token == null ? null : TOKENS.get(token);
    }

    static synchronized MessageStore storeOf(String userId) {
        MessageStore store = STORES.get(userId);
        if (store == null) {
            store = new MessageStore();
            STORES.put(userId, store);
        }
        return store;
    }

    /** Binds the user to the client, signs off another client of that user, and hands over what waited. */
    static void attach(String userId, RongIMClient client) {
        RongIMClient previous;
        List<Envelope> waiting;
        synchronized (ImHub.class) {
            previous = CLIENTS.put(userId, client);
            waiting = WAITING.remove(userId);
        }
        if (previous != null && previous != client) {
            previous.kickedOffline();
        }
        if (waiting != null) {
            for (Envelope e : waiting) {
                client.receive(e.type, e.senderUserId, e.senderUserId, e.objectName, e.data, e.sentTime);
            }
        }
    }

    static synchronized void detach(String userId, RongIMClient client) {
        if (CLIENTS.get(userId) == client) {
            CLIENTS.remove(userId);
        }
        for (Set<String> members : ROOMS.values()) {
            members.remove(userId);
        }
    }

    static synchronized void join(String roomId, String userId) {
        Set<String> members = ROOMS.get(roomId);
        if (members == null) {
            members = new LinkedHashSet<>();
            ROOMS.put(roomId, members);
        }
        members.add(userId);
    }

    static synchronized void quit(String roomId, String userId) {
        Set<String> members = ROOMS.get(roomId);
        if (members != null) {
            members.remove(userId);
        }
    }

    /**
     * Delivers a message body (its type's tag name and encoded bytes) from senderUserId. PRIVATE
     * and SYSTEM go to the user targetId, and wait while that user is not connected; CHATROOM goes
     * to every other member of the room targetId. Returns how many clients took it at once.
     */
    public static int deliver(String senderUserId, Conversation.ConversationType type, String targetId,
                              String objectName, byte[] data) {
        long now = System.currentTimeMillis();
        List<RongIMClient> receivers = new ArrayList<>();
        synchronized (ImHub.class) {
            if (type == Conversation.ConversationType.CHATROOM) {
                Set<String> members = ROOMS.get(targetId);
                if (members != null) {
                    for (String member : members) {
                        RongIMClient client = CLIENTS.get(member);
                        if (client != null && !member.equals(senderUserId)) {
                            receivers.add(client);
                        }
                    }
                }
            } else {
                RongIMClient client = CLIENTS.get(targetId);
                if (client == null) {
                    List<Envelope> waiting = WAITING.get(targetId);
                    if (waiting == null) {
                        waiting = new ArrayList<>();
                        WAITING.put(targetId, waiting);
                    }
                    waiting.add(new Envelope(type, senderUserId, objectName, data, now));
                    return 0;
                }
                receivers.add(client);
            }
        }
        int taken = 0;
        for (RongIMClient client : receivers) {
            String conversationId = type == Conversation.ConversationType.CHATROOM ? targetId : senderUserId;
            if (client.receive(type, conversationId, senderUserId, objectName, data, now)) {
                taken++;
            }
        }
        return taken;
    }

    static void sendReadReceipt(String fromUserId, String toUserId, long lastMessageSendTime) {
        RongIMClient client;
        synchronized (ImHub.class) {
            client = CLIENTS.get(toUserId);
        }
        if (client != null) {
            client.receiveReadReceipt(fromUserId, lastMessageSendTime);
        }
    }
}
