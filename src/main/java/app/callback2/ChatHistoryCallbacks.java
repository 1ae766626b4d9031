/*
 * Groups the chat-history contracts: a loader that sends a custom message or card built from a
 * CustomChatHistoryBean, an updater that pushes a bean for an id with a force flag, and a
 * presenter view that renders history at a position or as a single item.
 */
package app.callback2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;
import app.callback.ProgressObserver;

import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;

public interface ChatHistoryCallbacks {
    public interface ChatHistoryLoader {
        void sendCustomMessage(String fromId, CustomChatHistoryBean bean, ProgressObserver progressCallBack);

        void sendCustomCard(String fromId,CustomChatHistoryBean bean, ApiObserver callback);
    }
    public interface ChatHistoryUpdater {
        void updateHistory(String id, CustomChatHistoryBean bean, boolean force);
    }
    public interface ChatHistoryActions extends PresenterView {
        void showHistory(int position, CustomChatHistoryBean bean, boolean isLast, Object extra);
        void showHistoryItem(CustomChatHistoryBean bean, boolean full);
    }

}
