/*
 * Handles the list of former friends through ExListBridge: loading it, removing one entry,
 * clearing all of them, and sending a new application to one of them. Each action calls the loader
 * with an observer and turns its success or error into one callback on the presenter passed in;
 * failures carry only the error code. Single-item actions send the user id from the item's user
 * info but return the whole ExBean on success, so the view gets back the same object it passed in.
 */
package app.friend.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.bean.ExBean;

import java.util.List;

import app.base.presenter.PresenterList;
import app.bridge2.ExListBridge;
import app.callback.ApiObserver;
import app.social.contract.ExContract;

public class UserRelationPresenter extends PresenterList<ExContract.ExPresenter>
        implements ExContract.ExView {
    /**
     * This field is public and not final, so it can be swapped after construction. Each method
     * reads it at call time.
     */
    public ExContract.ExLoader model = new ExListBridge();

    public UserRelationPresenter(ExContract.ExPresenter presenter) {
        super(presenter);
    }

    @Override
    public void removeExFriend(final ExBean item) {
        // item and item.getUserInfo() must be non-null, because the id is read before the request
        // is sent.
        model.removeExFriend(item.getUserInfo().getUserId(), new ApiObserver() {
            @Override
            public void onSuccess(Object result) {
                dispatchExFriendRemoved(UserRelationPresenter.this, p -> p.onExFriendRemoved(item));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchRemoveExFriendFailed(UserRelationPresenter.this, p -> p.onRemoveExFriendFailed(e.getCode()));
            }
        });
    }

    @Override
    public void sendApply(final ExBean item, String type) {
        // The type String is passed to the loader unchanged, with no check.
        model.sendApply(item.getUserInfo().getUserId(), type, new ApiObserver() {
            @Override
            public void onSuccess(Object result) {
                dispatchApplySent(UserRelationPresenter.this, p -> p.onApplySent(item));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchSendApplyFailed(UserRelationPresenter.this, p -> p.onSendApplyFailed(e.getCode()));
            }
        });
    }

    @Override
    public void clearExFriends() {
        // No id or item is sent, and the success callback carries no data.
        model.clearExFriends(new ApiObserver() {
            @Override
            public void onSuccess(Object result) {
                dispatchExFriendsCleared(UserRelationPresenter.this, p -> p.onExFriendsCleared());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchClearExFriendsFailed(UserRelationPresenter.this, p -> p.onClearExFriendsFailed(e.getCode()));
            }
        });
    }

    @Override
    public void loadExFriends() {
        // The loader's refreshExFriends call serves this load, and the list from the response is
        // passed to onExFriendsLoaded as received.
        model.refreshExFriends(new ApiObserver<List<ExBean>>() {
            @Override
            public void onSuccess(List<ExBean> result) {
                dispatchExFriendsLoaded(UserRelationPresenter.this, p -> p.onExFriendsLoaded(result));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchLoadExFriendsFailed(UserRelationPresenter.this, p -> p.onLoadExFriendsFailed(e.getCode()));
            }
        });
    }

    /**
     * All eight dispatch helpers are the same one-line forward to the inherited dispatch. Only
     * their names tell which outcome they carry.
     */
    public static void dispatchExFriendRemoved(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchRemoveExFriendFailed(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchApplySent(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchSendApplyFailed(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchExFriendsCleared(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchClearExFriendsFailed(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchExFriendsLoaded(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchLoadExFriendsFailed(UserRelationPresenter presenter, Consumer<ExContract.ExPresenter> consumer) {
        presenter.dispatch(consumer);
    }
}
