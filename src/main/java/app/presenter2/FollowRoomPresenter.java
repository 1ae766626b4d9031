/*
 * Loads the followed rooms through FollowRoomApiImpl and forwards the result to the view: the list
 * of FollowRoomBean on success, the ApiException code on failure.
 */
package app.presenter2;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.main.bean.FollowRoomBean;

import java.util.List;

import app.api.impl.FollowRoomApiImpl;
import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract3.FollowRoomContract;

/**
 * 功能：关注房间成功时展示房间列表，失败时提示错误码。
 */
public class FollowRoomPresenter extends PresenterList<FollowRoomContract.FollowRoomView>
        implements FollowRoomContract.FollowRoomPresenter {

    /**
     * Typed as the contract model; loadFollowRooms is the only call made on it here.
     */
    private FollowRoomContract.FollowRoomModel model;

    public FollowRoomPresenter(FollowRoomContract.FollowRoomView view) {
        super(view);
        model = new FollowRoomApiImpl();
    }

    @Override
    public void refreshFollowRooms() {
        model.loadFollowRooms(new ApiObserver<List<FollowRoomBean>>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(mView -> mView.showFollowRoomsError(e.getCode()));
            }

            @Override
            public void onSuccess(List<FollowRoomBean> data) {
                // The list is handed over as received, with no null or empty check, so the view
                // must handle both cases.
                dispatch(mView -> mView.showFollowRooms(data));
            }
        });
    }
}
