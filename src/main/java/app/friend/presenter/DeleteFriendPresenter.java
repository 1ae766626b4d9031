/*
 * Deletes one friend through the loader, and on success starts clearing that user's unread
 * RongCloud messages, posts a CountHolder for the user on the EventBus and tells the view. The
 * view type it dispatches to is ReportContract.ReportPresenter, while the class itself implements
 * ReportContract.ReportView. Nothing but the error code reaches the view on failure.
 */
package app.friend.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;

import io.rong.imlib.RongIMClient;

import app.base.presenter.PresenterList;
import app.bridge2.DeleteFriendBridge;
import app.callback.ApiObserver;
import app.chat.rongyun.RongCloudManager;
import app.data.CountHolder;
import org.greenrobot.eventbus.EventBus;
import app.model2.ConversationsChangedEvent;
import app.social.contract.ReportContract;
import callback.ResultCallback;

public class DeleteFriendPresenter extends PresenterList<ReportContract.ReportPresenter>
        implements ReportContract.ReportView {
    /**
     * The loader for the delete request, created with the presenter and never replaced.
     */
    private ReportContract.ReportLoader model = new DeleteFriendBridge();

    public DeleteFriendPresenter(ReportContract.ReportPresenter p) {
        super(p);
    }

    @Override
    public void deleteFriend(int userId, final String content) {
        // On success the RongCloud target id is String.valueOf(userId), so 1024 becomes "1024".
        // This is the same form the friend list uses to match conversations.
        model.deleteFriend(userId, content, new ApiObserver() {
            @Override
            public void onSuccess(Object result) {
                // Clearing the unread status is asynchronous. ConversationsChangedEvent is posted only when it
                // succeeds, and an error is dropped without telling the view.
                RongCloudManager.getInstance()
                        .clearUnreadStatus(String.valueOf(userId), new ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean value) {
                                EventBus.getDefault().post(new ConversationsChangedEvent());
                            }
                            @Override
                            public void onError(RongIMClient.ErrorCode code) {}
                        });
                // CountHolder and the view callback run straight away without waiting for the
                // unread clear, so ConversationsChangedEvent may arrive after onFriendDeleted.
                EventBus.getDefault().post(new CountHolder(userId));
                // The id given to the view is the method argument. The result object passed to
                // onSuccess is never read.
                acceptSuccessView(DeleteFriendPresenter.this, u -> u.onFriendDeleted(userId));
            }
            @Override
            public void onApiError(ApiException e) {
                // On failure no RongCloud or EventBus work happens; only the error code reaches
                // the view.
                acceptErrorView(DeleteFriendPresenter.this, u -> u.onDeleteFriendFailed(e.getCode()));
            }
        });
    }

    /**
     * Both helpers only forward to dispatch, so whether the success or failure method runs depends
     * on the lambda alone.
     */
    public static void acceptSuccessView(DeleteFriendPresenter th, PresenterList.Consumer<ReportContract.ReportPresenter> e) {
        th.dispatch(e);
    }

    public static void acceptErrorView(DeleteFriendPresenter th, PresenterList.Consumer<ReportContract.ReportPresenter> e) {
        th.dispatch(e);
    }
}
