/*
 * Forwards depth-friend removal and application requests to a DepthFriendBridge loader and reports
 * each outcome back through dispatch. A success becomes a completion callback, and an ApiException
 * becomes a failure callback carrying its error code.
 */
package app.friend.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.bridge2.DepthFriendBridge;

import app.social.contract.SearchContract;

public class FollowPresenter extends PresenterList<SearchContract.SearchPresenter> implements SearchContract.SearchView2 {
    /**
     * The loader is created here rather than passed in, so each presenter instance uses its own
     * DepthFriendBridge.
     */
    private SearchContract.SearchLoader model = new DepthFriendBridge();

    public FollowPresenter(SearchContract.SearchPresenter presenter) {
        super(presenter);
    }

    @Override
    public void removeDepthFriend(String data) {
        model.removeDepthFriend(data, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.onDepthFriendRemoved());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.onRemoveDepthFriendFailed(e.getCode()));
            }
        });
    }

    @Override
    public void addDepthFriend(String data) {
        // Adding goes through likeApply. The returned payload is ignored, and only success or
        // failure reaches the view.
        model.likeApply(data, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.onDepthFriendApplied());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.onApplyDepthFriendFailed(e.getCode()));
            }
        });
    }
}
