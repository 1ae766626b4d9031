/*
 * Forwards two room-admin actions to a NoticeApi-backed service and reports each outcome to the
 * attached views through dispatch. onFollowed sends the user and an account string through
 * requestFollowUser. On success it calls showFollowing, and on failure it passes the API error
 * code to showFollowers. onUnfollowed follows the same pattern with requestUnfollowUser. The four
 * static notify helpers only forward to dispatch, so they do not change the behaviour of the two
 * callbacks.
 */
package app.lantaren.presenter;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract2.FollowContract;
import app.room.api.NoticeApi;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.UserInfo;

public class RoomAdminPresenter extends PresenterList<FollowContract.View2> implements FollowContract.Listener {

    /**
     * Public and not final, so code outside the class can replace the service after construction.
     * It is assigned after super(view), so the view is attached before the service exists.
     */
    public FollowContract.Request2 adminService;

    public RoomAdminPresenter(FollowContract.View2 view) {
        super(view);
        this.adminService = new NoticeApi();
    }

    @Override
    public void onFollowed(UserInfo userInfo, String account) {
        // The user and account are passed unchanged. Neither callback uses the response data, and
        // only the error code reaches the view.
        adminService.requestFollowUser(userInfo, account, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyAdminAdded(RoomAdminPresenter.this, view -> view.showFollowing());
            }

            @Override
            public void onApiError(ApiException e) {
                notifyAdminAddFailed(RoomAdminPresenter.this, view -> view.showFollowers(e.getCode()));
            }
        });
    }

    @Override
    public void onUnfollowed(UserInfo userInfo, String notice) {
        // Despite the method name, this sends the text through requestUnfollowUser rather than a follow
        // request. Success calls showUnfollowed, and failure passes the error code to
        // showFollowCount.
        adminService.requestUnfollowUser(userInfo, notice, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyAdminRemoved(RoomAdminPresenter.this, view -> view.showUnfollowed());
            }

            @Override
            public void onApiError(ApiException e) {
                notifyAdminRemoveFailed(RoomAdminPresenter.this, view -> view.showFollowCount(e.getCode()));
            }
        });
    }

    /**
     * All four helpers are identical apart from their names, and each simply calls
     * presenter.dispatch.
     */
    public static void notifyAdminAddFailed(RoomAdminPresenter presenter, app.base.presenter.PresenterList.Consumer<FollowContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyAdminAdded(RoomAdminPresenter presenter, app.base.presenter.PresenterList.Consumer<FollowContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyAdminRemoveFailed(RoomAdminPresenter presenter, app.base.presenter.PresenterList.Consumer<FollowContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyAdminRemoved(RoomAdminPresenter presenter, app.base.presenter.PresenterList.Consumer<FollowContract.View2> consumer) {
        presenter.dispatch(consumer);
    }
}
