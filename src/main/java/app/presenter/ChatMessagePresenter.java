/*
 * Sends one custom chat item through the bridge loader and reports the outcome to the view through
 * dispatch. updateHistory is the entry point. With immediate set, it sends at once. Otherwise it
 * first inserts a local outgoing message through RongCloudManager, stores the returned id on the
 * bean, and only then sends. The bean's messageType selects the card path or the message path.
 * Both paths report success with showHistoryItem and API errors with showHistory, passing isSend
 * unchanged.
 */
package app.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;
import app.callback.ProgressObserver;

import callback.ResultCallback;

import app.callback2.ChatHistoryCallbacks;

import app.bridge.CustomChatBridge;

import app.chat.rongyun.RongCloudManager;

public class ChatMessagePresenter extends PresenterList<ChatHistoryCallbacks.ChatHistoryActions> implements ChatHistoryCallbacks.ChatHistoryUpdater {

    // 历史消息加载器
    private ChatHistoryCallbacks.ChatHistoryLoader loader = new CustomChatBridge();

    // 构造方法，直接初始化 View
    public ChatMessagePresenter(ChatHistoryCallbacks.ChatHistoryActions view) {
        super(view);
    }

    // 发送 messageType 不为 1 的消息
    private void sendCustomMessage(String pushId, CustomChatHistoryBean bean, boolean isSend) {
        // The message path uses a ProgressObserver and the card path an ApiObserver; apart from
        // that, the two send methods dispatch the same calls.
        loader.sendCustomMessage(pushId, bean, new ProgressObserver() {
            @Override
            public void onSuccess(Object o) {
                // 发送成功后通知 UI
                dispatch(view -> view.showHistoryItem(bean, isSend));
            }

            @Override
            public void onApiError(ApiException e) {
                // 发送失败通知 UI
                dispatch(view -> view.showHistory(e.getCode(), bean, isSend, e.getDataInfo()));
            }
        });
    }

    // 发送 messageType 为 1 的消息
    private void sendCustomCard(String pushId, CustomChatHistoryBean bean, boolean isSend) {
        loader.sendCustomCard(pushId, bean, new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                // 发送成功后通知 UI
                dispatch(view -> view.showHistoryItem(bean, isSend));
            }

            @Override
            public void onApiError(ApiException e) {
                // 发送失败通知 UI
                dispatch(view -> view.showHistory(e.getCode(), bean, isSend, e.getDataInfo()));
            }
        });
    }

    @Override
    public void updateHistory(String pushId, CustomChatHistoryBean bean, boolean immediate) {
        // isSend tells the view which branch ran: true for an immediate send, false for a send
        // that follows a local insert.
        if (immediate) {
            // Only messageType 1 goes to sendCustomCard; every other value, including 0 or a
            // negative, is sent as a message.
            if (bean.messageType != 1) {
                sendCustomMessage(pushId, bean, true);
            } else {
                sendCustomCard(pushId, bean, true);
            }
        } else {
            // 先插入一条发送状态为 SENT 的消息，成功后再发送
            RongCloudManager.getInstance().insertOutgoingMessageNow(pushId, Message.SentStatus.SENT, bean.toChatMessage(), new ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    // The id is stored on the bean before sending, so the send request and the
                    // later view callbacks carry the id of the locally inserted message.
                    bean.rongCloudMessageId = message.getMessageId();
                    if (bean.messageType != 1) {
                        sendCustomMessage(pushId, bean, false);
                    } else {
                        sendCustomCard(pushId, bean, false);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // If the local insert fails, nothing is sent; the view gets the Rong error
                    // code value, isSend false and 0 as the data info.
                    dispatch(view -> view.showHistory(errorCode.getValue(), bean, false, 0));
                }
            });
        }
    }
}
