/*
 * Runs three kinds of request against a UserInfoApi-backed service and reports the results to the
 * attached views through dispatch. onStatusChanged fetches a first page of up to ten users and
 * shows only the first one, or a count of 0 when the page is empty. onCountUpdated fetches a page
 * at a caller-chosen offset and size, with status fixed at 0, and hands the whole PageBean to the
 * view. onTextChanged sends a key through requestBindCode. Every callback goes through a static
 * helper that only forwards to dispatch.
 */
package app.lantaren.presenter;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract2.UserListContract;
import app.room.api.UserInfoApi;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import java.util.List;

public class RoomUserListPresenter extends PresenterList<UserListContract.View2> implements UserListContract.Listener {

    private UserListContract.Request2 roomListService = new UserInfoApi();

    public RoomUserListPresenter(UserListContract.View2 view) {
        super(view);
    }

    @Override
    public void onStatusChanged(int targetType, String targetId, int status) {
        // Offset 0 and count 10 are fixed here, and only the caller's type, id and status vary.
        // For example, a three-user result calls showUser with list[0] and drops the other two.
        roomListService.requestPagedUsers(targetType, targetId, status, 0, 10, new ApiObserver<PageBean<UserInfoRespBean>>() {
            @Override
            public void onSuccess(PageBean<UserInfoRespBean> data) {
                List<UserInfoRespBean> list = data.getList();
                // An empty page calls showCount(0), and an API error also calls showCount, but
                // with the error code. The view can tell these cases apart only by the value it
                // receives.
                if (list.size() > 0) {
                    UserInfoRespBean user = list.get(0);
                    notifyFirstUser(RoomUserListPresenter.this, view -> view.showUser(user));
                } else {
                    notifyNoUsers(RoomUserListPresenter.this, view -> view.showCount(0));
                }
            }

            @Override
            public void onApiError(ApiException e) {
                notifyLoadError(RoomUserListPresenter.this, view -> view.showCount(e.getCode()));
            }
        });
    }

    @Override
    public void onTextChanged(int targetType, String targetId, String key) {
        // The key is sent unchanged. Success reports the removal, and failure shows the empty state
        // without any error code.
        roomListService.requestBindCode(targetType, targetId, key, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyUpdated(RoomUserListPresenter.this, view -> view.showRemoveSuccess());
            }

            @Override
            public void onApiError(ApiException e) {
                notifyUpdateFailed(RoomUserListPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void onCountUpdated(int targetType, String targetId, int offset, int count) {
        // Status is fixed at 0 here, while offset and count come from the caller. On error only
        // hideLoading runs, and the error code is not passed on.
        roomListService.requestPagedUsers(targetType, targetId, 0, offset, count, new ApiObserver<PageBean<UserInfoRespBean>>() {
            @Override
            public void onSuccess(PageBean<UserInfoRespBean> data) {
                notifyPageLoaded(RoomUserListPresenter.this, view -> view.showPage(data));
            }

            @Override
            public void onApiError(ApiException e) {
                notifyPageFailed(RoomUserListPresenter.this, view -> view.hideLoading());
            }
        });
    }

    /**
     * All seven static helpers have the same body: each calls presenter.dispatch with the given
     * consumer.
     */
    public static void notifyPageFailed(RoomUserListPresenter presenter, app.base.presenter.PresenterList.Consumer<UserListContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyPageLoaded(RoomUserListPresenter presenter, app.base.presenter.PresenterList.Consumer<UserListContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyNoUsers(RoomUserListPresenter presenter, app.base.presenter.PresenterList.Consumer<UserListContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyFirstUser(RoomUserListPresenter presenter, app.base.presenter.PresenterList.Consumer<UserListContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyLoadError(RoomUserListPresenter presenter, app.base.presenter.PresenterList.Consumer<UserListContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyUpdated(RoomUserListPresenter presenter, app.base.presenter.PresenterList.Consumer<UserListContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyUpdateFailed(RoomUserListPresenter presenter, app.base.presenter.PresenterList.Consumer<UserListContract.View2> consumer) {
        presenter.dispatch(consumer);
    }
}
