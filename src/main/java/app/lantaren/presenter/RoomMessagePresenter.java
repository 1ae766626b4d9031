/*
 * Both state calls send the same request with a boolean: true to close messaging and false to
 * reopen it. On success each updates the shared RoomInfo flag and posts an EventBus event so other
 * components follow. A main-thread handler for attribute messages tells the views when the room
 * type changes. Registration with the event bus happens in the constructor.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract2.RoomStateContract;
import app.im.message.AttrMessage;
import app.manager.LantaRenManager;
import app.room.api.SwitchApi;
import app.util3.EventBusUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.MessageEvent;
import event.RoomCloseEvent;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Opens or closes room messaging and reacts to room type changes. roomId is read once in the
 * constructor, but the requests read the live id from LantaRenManager.
 */
public class RoomMessagePresenter extends PresenterList<RoomStateContract.View2>
        implements RoomStateContract.Listener {

    public RoomStateContract.Request2 model;
    public int roomId;

    public RoomMessagePresenter() {
        model = new SwitchApi();
        roomId = LantaRenManager.getInstance().getRoomId();
        EventBusUtils.register(this);
    }

    /**
     * This is the only place the cached roomId field is used; it is sent with the new type taken
     * from the attribute message.
     */
    private void notifyRoomChanged(int roomType, RoomStateContract.View2 view) {
        view.showRoomState(roomId, roomType);
    }

    @Override
    public void onStateReset() {
        model.requestRoomState(LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType(),
                true, new ApiObserver() {
                    @Override
                    public void onSuccess(Object var) {
                        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                        // A missing RoomInfo only skips the flag; the close event and hideRoom
                        // still go out.
                        if (roomInfo != null) {
                            roomInfo.setCloseMessage(true);
                        }
                        EventBus.getDefault().post(new RoomCloseEvent());
                        dispatch((view) -> view.hideRoom());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        dispatch((view) -> view.refreshRoom());
                    }
                });
    }

    @Override
    public boolean isStateOpen() {
        // Without RoomInfo the method answers false; otherwise it returns the stored close-message
        // flag as is.
        if (LantaRenManager.getInstance().getRoomInfo() == null)
            return false;
        return LantaRenManager.getInstance().getRoomInfo().isCloseMessage();
    }

    @Override
    public void onStateClosed() {
        model.requestRoomState(LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType(), false,
                new ApiObserver() {
                    @Override
                    public void onSuccess(Object var) {
                        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                        // Here a missing RoomInfo skips the event and the view call too, so a
                        // successful reopen with no room info shows nothing.
                        if (roomInfo != null) {
                            roomInfo.setCloseMessage(false);
                            EventBus.getDefault().post(new MessageEvent());
                            dispatch((view) -> view.showRoomOpen());
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        dispatch((view) -> view.showRoomEmpty());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttrMessage attr) {
        // attribute "2" is compared against the current room type
        if (attr.attrMap.containsKey("2")) {
            // Integer.valueOf parses the attribute text; a value that is not a decimal integer
            // throws NumberFormatException out of the handler.
            int roomType = Integer.valueOf(attr.attrMap.get("2"));
            // The stored room type is not changed here. For example, with current type 1, an
            // attribute of "3" notifies the views with 3, while "1" does nothing.
            if (LantaRenManager.getInstance().getRoomType() != roomType) {
                dispatch((view) -> notifyRoomChanged(roomType, view));
            }
        }
    }
}
