package app.callback2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface ChatCallbacks {
    /**
     * The callback is handed on to the implementation. The int id differs from the string ids used
     * elsewhere.
     */
    public interface ChatMessageCallback {
        void sendMessage(int id, String msg, ApiObserver apiObserver);
    }

    public interface ChatReadCallback {
        void markRead(int id, String msgId);
    }

    /**
     * The presenter-driven chat view.
     */
    public interface ChatActions extends PresenterView {
        void showChatList();

        void clearChat();
    }

}
