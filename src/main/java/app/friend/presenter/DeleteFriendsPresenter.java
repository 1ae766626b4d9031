/*
 * Deletes a batch of friends, given as id strings, in a single request. On success it clears each
 * id's RongCloud unread status, posts a CountHolder per id parsed as an int, and calls
 * confirmSelection on the view. Failure passes only the error code to selectItem. The same data
 * list is read again inside the callbacks after the reply.
 */
package app.friend.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;

import io.rong.imlib.RongIMClient;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import callback.ResultCallback;

import app.chat.rongyun.RongCloudManager;

import app.data.CountHolder;

import app.bridge2.DeleteFriendsBridge;

import app.model2.ConversationsChangedEvent;

import org.greenrobot.eventbus.EventBus;

import app.social.contract.SelectionContract;

public class DeleteFriendsPresenter extends PresenterList<SelectionContract.SelectionPresenter> implements SelectionContract.SelectionView {
    private SelectionContract.SelectionLoader model = new DeleteFriendsBridge();

    public DeleteFriendsPresenter(SelectionContract.SelectionPresenter presenter) {
        super(presenter);
    }

    @Override
    public void showSelection(List<String> data) {
        model.deleteFriends(data, new ApiObserver() {
            @Override
            public void onSuccess(Object result) {
                // With an empty list nothing is cleared and no ConversationsChangedEvent is
                // posted; only confirmSelection runs.
                for (int i = 0; i < data.size(); i++) {
                    final int finalI = i;
                    //将所有该用户的消息全部标记已读
                    RongCloudManager.getInstance().clearUnreadStatus(data.get(i), new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            // Only the callback for the last index posts the event. The clears run
                            // asynchronously, so earlier ids may still be pending. With ["7","9"],
                            // only index 1 posts.
                            if (finalI == data.size() - 1) {
                                EventBus.getDefault().post(new ConversationsChangedEvent());
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // A failed clear on the last index also posts the event, so listeners
                            // reload either way.
                            if (finalI == data.size() - 1) {
                                EventBus.getDefault().post(new ConversationsChangedEvent());
                            }
                        }
                    });
                    // Integer.valueOf throws NumberFormatException on a non-numeric id, which
                    // would end the loop before confirmSelection.
                    EventBus.getDefault().post(new CountHolder(Integer.valueOf(data.get(i))));
                }
                // Runs right after the loop, before any unread clear has answered.
                dispatch(view -> view.confirmSelection());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.selectItem(e.getCode()));
            }
        });
    }
}
