/*
 * Implements the chat-history loader by copying a chat id and CustomChatHistoryBean into a
 * HistoryEntry and handing it to RoomRequests, with the caller's observer passed through
 * unchanged. Custom messages go to sendUserImageMessage with a progress observer, and cards go to
 * sendUserMessage with a plain ApiObserver.
 */
package app.bridge;

import app.api.RoomRequests;
import app.callback.ApiObserver;
import app.callback.ProgressObserver;
import app.callback2.ChatHistoryCallbacks;

import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;

public class CustomChatBridge implements ChatHistoryCallbacks.ChatHistoryLoader {

    @Override
    public void sendCustomMessage(String id, CustomChatHistoryBean bean, ProgressObserver callback) {
        RoomRequests.sendUserImageMessage(toHistoryEntry(id, bean), callback);
    }

    @Override
    public void sendCustomCard(String id, CustomChatHistoryBean bean, ApiObserver callback) {
        RoomRequests.sendUserMessage(toHistoryEntry(id, bean), callback);
    }

    /**
     * Non-static inner class, so each entry keeps a reference to the bridge that built it.
     */
    public class HistoryEntry {
        public String chatId;
        public int messageType;
        public int rongCloudMessageId;
        public String message;
        public String extraData;
    }

    /**
     * The bean must be non-null, since its fields are read directly; message_extern ends up in
     * extraData.
     */
    private HistoryEntry toHistoryEntry(String id, CustomChatHistoryBean bean) {
        HistoryEntry entry = new HistoryEntry();
        entry.chatId = id;
        entry.rongCloudMessageId = bean.rongCloudMessageId;
        entry.messageType = bean.messageType;
        entry.message = bean.message;
        entry.extraData = bean.message_extern;
        return entry;
    }
}
