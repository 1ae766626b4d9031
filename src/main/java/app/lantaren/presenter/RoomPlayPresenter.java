/*
 * Loads the RoomPlayInfo entries for one room and play type through a PlayInfoApi model whenever
 * onRoomPlayFailed is called. It then shows either the list or an empty state on the View2.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.lantaren.bean.resp.RoomPlayInfo;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.contract2.RoomPlayListContract;

import app.room.api.PlayInfoApi;

public class RoomPlayPresenter extends PresenterList<RoomPlayListContract.View2> implements RoomPlayListContract.Listener {

    private RoomPlayListContract.Request2 model;

    public RoomPlayPresenter(RoomPlayListContract.View2 view) {
        super(view);
        this.model = new PlayInfoApi();
    }

    @Override
    public void onRoomPlayFailed(int roomId, String playType) {
        model.requestRoomPlays(roomId, playType, new ApiObserver<List<RoomPlayInfo>>() {

            @Override
            public void onApiError(ApiException exception) {
                // Any failure is shown as the empty state, and the exception is dropped, so the
                // view gets no detail of why the request failed.
                dispatch(view -> view.showPlayEmpty());
            }

            @Override
            public void onSuccess(List<RoomPlayInfo> result) {
                dispatch(view -> view.showRoomPlays(result));
            }
        });
    }

}
