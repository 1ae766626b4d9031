/*
 * Leaves any current room, then submits a room name, type and id. On success it turns the untyped
 * response into a RoomInfo and shows it together with the submitted name. On failure the view gets
 * the API error code through showRoomStatus.
 */
package app.lantaren.presenter;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract2.RoomInfoContract;
import app.manager.LantaRenManager;
import app.room.api.MiscApi;
import app.util3.JsonUtils;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

public class RoomEnterPresenter extends PresenterList<RoomInfoContract.RoomInfoView> implements RoomInfoContract.RoomInfoPresenter {

    private RoomInfoContract.RoomInfoModel roomService = new MiscApi();

    public RoomEnterPresenter(RoomInfoContract.RoomInfoView view) {
        super(view);
    }

    @Override
    public void saveRoomInfo(final String roomName, final int roomType, final String roomId) {
        // The leave happens synchronously before the request is sent, so the previous room is
        // already left even if the submit then fails.
        if (LantaRenManager.getInstance().hasRoom()) LantaRenManager.getInstance().leaveRoom();
        roomService.submitRoomInfo(roomName, roomType, roomId, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The response arrives as a plain Object. Serializing it to JSON and parsing it
                // back maps its structure onto the RoomInfo fields.
                RoomInfo info = JsonUtils.fromJson(JsonUtils.toJson(data), RoomInfo.class);
                notifyEntered(RoomEnterPresenter.this, view -> view.showRoomInfo(info, roomName));
            }

            @Override
            public void onApiError(ApiException e) {
                notifyEnterFailed(RoomEnterPresenter.this, view -> {
                    view.showRoomStatus(e.getCode());
                });
            }
        });
    }

    public static void notifyEnterFailed(RoomEnterPresenter presenter, app.base.presenter.PresenterList.Consumer<RoomInfoContract.RoomInfoView> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyEntered(RoomEnterPresenter presenter, app.base.presenter.PresenterList.Consumer<RoomInfoContract.RoomInfoView> consumer) {
        presenter.dispatch(consumer);
    }
}
