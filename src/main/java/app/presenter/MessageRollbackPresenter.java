/*
 * Sends a rollback request for one message and user through ProfileBridge, then tells the view. On
 * success the view gets the original messageId, and on failure it gets the API error code.
 */
package app.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.bridge.ProfileBridge;
import app.callback2.MessageRollbackCallbacks;

public class MessageRollbackPresenter extends PresenterList<MessageRollbackCallbacks.RollbackView> implements MessageRollbackCallbacks.RollbackSender {

    // 个人资料加载器
    private MessageRollbackCallbacks.RollbackModel loader = new ProfileBridge();

    // 构造方法
    public MessageRollbackPresenter(MessageRollbackCallbacks.RollbackView view) {
        super(view);
    }

    /**
     * The response body is never read. The view learns which message was rolled back from the
     * messageId argument, which the success callback captures.
     */
    @Override
    public void rollbackMessage(String messageId, String userId) {
        // Both ids are sent to the loader.
        loader.rollbackMessage(messageId, userId, new ApiObserver() {
            // 请求成功的回调
            @Override
            public void onSuccess(Object bean) {
                // 通知 View 显示提交的 messageId
                dispatch(view -> view.showRolledBack(messageId));
            }

            // API 错误回调
            @Override
            public void onApiError(ApiException e) {
                // 通知 View 显示错误码
                dispatch(view -> view.showRollbackError(e.getCode()));
            }
        });
    }
}
