/*
 * Requests the friend count from a FriendCountBridge loader. Through dispatch, the view gets
 * either the loaded FriendNumBean or the error code of the failed call.
 */
package app.friend.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.friend.bean.FriendNumBean;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.bridge2.FriendCountBridge;

import app.social.contract.FriendCountContract;

public class FriendNumPresenter extends PresenterList<FriendCountContract.FriendCountPresenter> implements FriendCountContract.FriendCountView {
    private FriendCountContract.FriendCountLoader model = new FriendCountBridge();

    public FriendNumPresenter(FriendCountContract.FriendCountPresenter presenter) {
        super(presenter);
    }

    @Override
    public void requestFriendCount() {
        // Nothing is cached, so each call starts a new request through the loader.
        model.loadFriendCount(new ApiObserver<FriendNumBean>() {
            @Override
            public void onSuccess(FriendNumBean data) {
                dispatch(view -> view.showFriendCount(data));
            }

            @Override
            public void onApiError(ApiException e) {
                // Only the numeric code is taken from the exception; its message is not forwarded.
                dispatch(view -> view.showFriendCountError(e.getCode()));
            }
        });
    }

}
