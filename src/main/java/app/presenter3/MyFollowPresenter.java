/*
 * Asks the follow model for the followers of a user id and passes the response to the view, or
 * shows the empty state when the API call fails. removeFollower only issues this loadFollowers
 * request and forwards its result.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.resp.MyFollowRespBean;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.callback3.FollowContract;
import app.net.api.MyFollowApiImpl;

public class MyFollowPresenter extends PresenterList<FollowContract.View2> implements FollowContract.Presenter {

    private FollowContract.Model model;

    public MyFollowPresenter(FollowContract.View2 view) {
        super(view);
        this.model = new MyFollowApiImpl();
    }

    @Override
    public void removeFollower(long userId) {
        model.loadFollowers(userId, new ApiObserver<MyFollowRespBean>() {
            @Override
            public void onApiError(ApiException e) {
                // The exception is dropped, so every failure shows the same empty state.
                dispatch(view -> view.showFollowEmpty());
            }

            @Override
            public void onSuccess(MyFollowRespBean data) {
                dispatch(view -> view.showFollowers(data));
            }
        });
    }
}
