/*
 * Sends room invitations through CountApi and reports the outcomes to the attached view. The two
 * random-invite methods read the current room from LantaRenManager and compare its owner with
 * UserInfo.buildSelf. When there is no room or the ids differ, they send no request and make no
 * view callback. inviteFriend takes the room and the user entirely from its arguments. The API
 * takes the room type as a String, so the random-invite methods convert the int by concatenation,
 * e.g. 3 becomes "3".
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.manager.LantaRenManager;

import app.contract2.RoomInviteContract;

import app.room.api.CountApi;

/**
 * sendRandomInvitation and queryRandomInviteState act only for the owner of the current room. inviteFriend has no
 * such check.
 */
public class RoomSettingPresenter extends PresenterList<RoomInviteContract.InviteView> implements RoomInviteContract.InvitePresenter {
    /**
     * Created once per presenter and shared by all three requests.
     */
    private RoomInviteContract.InviteModel roomSettingService = new CountApi();

    public RoomSettingPresenter(RoomInviteContract.InviteView rewardView) {
        super(rewardView);
    }

    @Override
    public void sendRandomInvitation() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // If this check fails, the method returns without a request, so the view never gets a sent
        // or error callback.
        if (roomInfo != null && roomInfo.getUserId() == UserInfo.buildSelf().getUserId()) {
            int roomId = roomInfo.getRoomId();
            int roomType = roomInfo.getRoomType();
            this.roomSettingService.sendRandomInvitation(roomId, roomType + "", new ApiObserver() {
                @Override
                public void onSuccess(Object obj) {
                    RoomSettingPresenter.this.dispatch(view -> view.onRandomInvitationSent());
                }

                @Override
                public void onApiError(ApiException apiException) {
                    RoomSettingPresenter.this.dispatch(view -> view.onRandomInvitationError(apiException.getCode()));
                }
            });
        }
    }

    @Override
    public void queryRandomInviteState() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Same owner check as sendRandomInvitation. A non-owner gets no state callback at all,
        // rather than an off state.
        if (roomInfo != null && roomInfo.getUserId() == UserInfo.buildSelf().getUserId()) {
            int roomId = roomInfo.getRoomId();
            int roomType = roomInfo.getRoomType();
            this.roomSettingService.queryRandomInviteState(roomId, roomType + "", new ApiObserver<Integer>() {
                @Override
                public void onSuccess(Integer num) {
                    // Only 1 turns the state on. Any other reply, and any failed request, leads to
                    // onRandomInviteOff, so the view shows off whenever on is not confirmed.
                    if (num.intValue() == 1) {
                        RoomSettingPresenter.this.dispatch(view -> view.onRandomInviteOn());
                    } else {
                        RoomSettingPresenter.this.dispatch(view -> view.onRandomInviteOff());
                    }
                }

                @Override
                public void onApiError(ApiException apiException) {
                    RoomSettingPresenter.this.dispatch(view -> view.onRandomInviteOff());
                }
            });
        }
    }

    @Override
    public void inviteFriend(int roomId, String roomType, final String userId) {
        // userId is echoed back to the view on both success and failure, so the view can match the
        // result to its request.
        this.roomSettingService.sendInvitation(roomId, roomType, userId, new ApiObserver() {
            @Override
            public void onSuccess(Object obj) {
                RoomSettingPresenter.this.dispatch(view -> view.onFriendInvited(userId));
            }

            @Override
            public void onApiError(final ApiException apiException) {
                RoomSettingPresenter.this.dispatch(view -> view.onFriendInviteError(apiException.getCode(), userId));
            }
        });
    }
}
