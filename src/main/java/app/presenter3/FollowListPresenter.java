/*
 * Fetches the rooms the user follows through a model and passes the outcome to the view through
 * the inherited dispatch. A failed request shows the empty state and a successful one hands over
 * the room list unchanged.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.resp.MyFollowRespBean;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.RoomFollowContract;

import app.net.api.MyFollowApiImpl2;

public class FollowListPresenter extends PresenterList<RoomFollowContract.View2>
        implements RoomFollowContract.Presenter {
    /**
     * The model is built in the field initializer, so each presenter instance gets its own and a
     * caller cannot supply a different one.
     */
    private RoomFollowContract.Model followModel = new MyFollowApiImpl2();

    public FollowListPresenter(RoomFollowContract.View2 view) {
        super(view);
    }

    @Override
    public void refreshFollowedRooms() {
        followModel.loadFollowedRooms(new ApiObserver<List<MyFollowRespBean.RoomShowInfoBean>>() {
            @Override
            public void onApiError(ApiException exception) {
                // Every API error shows the empty state whatever its code, so the view cannot tell
                // a failure from a user who follows no rooms.
                dispatch(presenter -> presenter.showFollowEmpty());
            }

            @Override
            public void onSuccess(List<MyFollowRespBean.RoomShowInfoBean> roomInfos) {
                dispatch(presenter -> presenter.showFollowedRooms(roomInfos));
            }
        });
    }
}
