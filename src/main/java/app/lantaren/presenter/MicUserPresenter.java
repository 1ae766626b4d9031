/*
 * Runs per-user actions from a room's mic panel: loading a user's detail, a room-level request,
 * updating a user's mic, and two removal actions that free the user's mic slot locally. Each
 * request goes through the UserDetailApi model and ends by calling one view method on success or
 * another with the error code. After a successful removal, the freed MicInfo is posted as a
 * MicSlot event, so other subscribers see the seat change without a new fetch. The presenter
 * registers on the event bus when built and unregisters in onDestroy.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;
import com.telvavan.yindui.lantaren.bean.MicInfo;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract2.UserDetailContract;
import app.im.message.MicIndexMessage;
import app.im.message.OtherPlainMessage;
import app.manager.LantaRenManager;
import app.model3.MicSlot;
import app.model3.UserInfoCarrier;
import app.room.api.UserDetailApi;
import app.session.UserSession;
import app.util3.EventBusUtils;
import app.voice.room.RoomLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MicUserPresenter extends PresenterList<UserDetailContract.View2>
        implements UserDetailContract.Listener {

    public UserDetailContract.Request2 model;

    public MicUserPresenter() {
        model = new UserDetailApi();
        EventBusUtils.register(this);
    }

    @Override
    public void onDetailChanged(int userId) {
        // The response bean is converted with UserInfo.buildUserDetail before display. On error
        // the view is only asked to refresh, with no code passed.
        model.requestDetailBean(userId, new ApiObserver<UserDetailBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch((view) -> view.refreshDetail());
            }

            @Override
            public void onSuccess(UserDetailBean var) {
                dispatch((view) -> view.showDetailUser(UserInfo.buildUserDetail(var)));
            }
        });
    }

    @Override
    public void onDetailReset() {
        // Room id and type are read from LantaRenManager at call time, so the request follows
        // whichever room is current.
        model.requestDetailSimple(LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType(),
                new ApiObserver() {
                    @Override
                    public void onSuccess(Object var) {
                        dispatch((view) -> view.showDetailLoading());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        dispatch((view) -> view.showDetailEmpty());
                    }
                });
    }

    @Override
    public void onDetailUpdated(int roomId, int micState, UserInfo user, int micAction) {
        model.requestDetailCount(roomId, micState, user, micAction, new ApiObserver() {
            @Override
            public void onSuccess(Object var) {
                dispatch((view) -> view.hideDetailLoading());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch((view) -> view.showDetailBadge(e.getCode()));
            }
        });
    }

    @Override
    public void onDetailSaved(int roomId, int micState, UserInfo user) {
        model.requestDetailExtra(roomId, micState, user, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                // The outcome is logged before the view is told, with the API error code on
                // failure and 0 on success.
                RoomLogger.getInstance().hugDownMic(roomId, user.getUserId(), e.getCode());
                dispatch((view) -> view.setDetailState(e.getCode()));
            }

            @Override
            public void onSuccess(Object var) {
                RoomLogger.getInstance().hugDownMic(roomId, user.getUserId(), 0);
                // The mic is looked up by the user's id and cleared. A null result means no slot
                // was found; then no MicSlot event is posted, but the view is still told of
                // success.
                MicInfo micInfo = LantaRenManager.getInstance().clearMic(LantaRenManager
                        .getInstance().findMicIdOnUser(user.getUserId()));
                if (micInfo != null) {
                    // State 3 drops to 2 only when both the mic and the requested state are 3. A
                    // mic in state 3 with a request of 2 stays at 3.
                    if (micInfo.getMicState() == 3 && micState == 3)
                        micInfo.setMicState(2);
                    EventBus.getDefault().post(new MicSlot(micInfo, 1));
                }
                dispatch((view) -> view.showDetail());
            }
        });
    }

    @Override
    public void onDetailTimed(int roomId, int micState, UserInfo user, long free) {
        model.requestDetail(roomId, micState, user, free, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                RoomLogger.getInstance().kickFromRoom(roomId, user.getUserId(), e.getCode());
                dispatch((view) -> view.showDetailTag(e.getCode()));
            }

            @Override
            public void onSuccess(Object var) {
                RoomLogger.getInstance().kickFromRoom(roomId, user.getUserId(), 0);
                MicInfo micInfo = LantaRenManager.getInstance().clearMic(LantaRenManager
                        .getInstance().findMicIdOnUser(user.getUserId()));
                if (micInfo != null) {
                    // Unlike onDetailSaved, a mic in state 3 becomes 2 whatever micState was
                    // requested.
                    if (micInfo.getMicState() == 3)
                        micInfo.setMicState(2);
                    EventBus.getDefault().post(new MicSlot(micInfo, 1));
                }
                // The removed user is posted as well, after the mic update, whether or not a mic
                // slot was found.
                EventBus.getDefault().post(new UserInfoCarrier(user));
                dispatch((view) -> view.hideDetail());
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicIndexMessage message) {
        // Only index changes for the signed-in user reach the views.
        if (message.userInfo.getUserId() == UserSession.getInstance().getUser().userId) {
            dispatch((view) -> view.showDetailCount(message.microphoneIndex));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OtherPlainMessage message) {
        // The other user's message is shown only when the current user owns the room.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            dispatch((view) -> view.showDetailOwner(message.userInfo));
        }
    }

    public MicUserPresenter(UserDetailContract.View2 view) {
        // this() creates the model and registers on the event bus before the view is attached.
        this();
        addView(view);
    }
}
