/*
 * Loads an ApplyListBean through ApplyListBridge and reports the outcome to the presenter given to
 * the constructor. On a non-null body, the friend list in the FriendManager singleton is updated
 * before dispatch is called with onApplyListLoaded. Both errors and null bodies end in
 * onApplyListFailed with an int code.
 */
package app.friend.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.friend.bean.ApplyListBean;

import app.base.presenter.PresenterList;
import app.bridge2.ApplyListBridge;
import app.callback.ApiObserver;
import app.manager.FriendManager;
import app.social.contract.FriendApplyContract;

public class ApplyListPresenter extends PresenterList<FriendApplyContract.ApplyPresenter>
        implements FriendApplyContract.ApplyView {
    /**
     * This field is created once per presenter instance and is never reassigned; loadApplyList is
     * the only method here that uses it.
     */
    private FriendApplyContract.ApplyListLoader model = new ApplyListBridge();

    public ApplyListPresenter(FriendApplyContract.ApplyPresenter p) {
        super(p);
    }

    @Override
    public void loadApplyList() {
        model.loadApplyList(new ApiObserver<ApplyListBean>() {
            @Override
            public void onSuccess(ApplyListBean data) {
                // A null body is treated like a failure. The view gets -9 through the same
                // onApplyListFailed path that real API errors use, so -9 must stay distinct from
                // server codes.
                if (data == null) {
                    pushSuccessView(ApplyListPresenter.this, u -> u.onApplyListFailed(-9));
                } else {
                    FriendManager.getInstance().updateFriendList(data.getFriendList());
                    pushNullView(ApplyListPresenter.this, u -> u.onApplyListLoaded());
                }
            }
            @Override
            public void onApiError(ApiException e) {
                pushErrorView(ApplyListPresenter.this, u -> u.onApplyListFailed(e.getCode()));
            }
        });
    }

    /**
     * The three push helpers are identical. Each one hands the consumer to the inherited dispatch,
     * so the choice of helper in a callback does not change how it is delivered.
     */
    public static void pushNullView(ApplyListPresenter th, PresenterList.Consumer<FriendApplyContract.ApplyPresenter> e) {
        th.dispatch(e);
    }

    public static void pushSuccessView(ApplyListPresenter th, PresenterList.Consumer<FriendApplyContract.ApplyPresenter> e) {
        th.dispatch(e);
    }

    public static void pushErrorView(ApplyListPresenter th, PresenterList.Consumer<FriendApplyContract.ApplyPresenter> e) {
        th.dispatch(e);
    }
}
