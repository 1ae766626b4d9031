/*
 * Moderation model that forwards every request, such as the nickname, avatar, background, voice,
 * description and room-name resets, the two revoke calls and the two credit-level updates, to the
 * UserApi static method of the same name with its arguments unchanged and in the same order. No
 * state is kept, nothing is checked or transformed, and results and errors reach the caller only
 * through the ApiObserver passed in.
 */
package app.net.api;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.AdminContract;

public class AdminApiImpl implements AdminContract.Model {
    @Override
    public void resetUserBack(int userId, String userBackId, String desc, ApiObserver<Object> observer) {
        // userBackId is a String here, unlike the int ids taken by the other reset calls.
        UserApi.resetUserBack(userId, userBackId, desc, observer);
    }

    @Override
    public void resetDescription(int id, String content, ApiObserver<Object> observer) {
        UserApi.resetDescription(id, content, observer);
    }

    /**
     * Same parameter list as updateRoomCreditLevel but a different UserApi call; swapping the two would
     * still compile.
     */
    @Override
    public void revokeRoomProhibit(int userId, int roomId, long banTime, ApiObserver<Object> observer) {
        UserApi.revokeRoomProhibit(userId, roomId, banTime, observer);
    }

    @Override
    public void resetVoiceBack(int id, String content, ApiObserver<Object> observer) {
        UserApi.resetVoiceBack(id, content, observer);
    }

    @Override
    public void resetNickName(int id, String content, ApiObserver<Object> observer) {
        UserApi.resetNickName(id, content, observer);
    }

    @Override
    public void revokeUserProhibit(int userId, long banTime, ApiObserver<Object> observer) {
        // banTime is a long and goes to UserApi as is, with no unit conversion here.
        UserApi.revokeUserProhibit(userId, banTime, observer);
    }

    @Override
    public void resetUserBackWall(int id, String content, ApiObserver<Object> observer) {
        UserApi.resetUserBackWall(id, content, observer);
    }

    @Override
    public void resetUserHead(int id, String content, ApiObserver<Object> observer) {
        UserApi.resetUserHead(id, content, observer);
    }

    @Override
    public void updateUserCreditLevel(int userId, long banTime, String reason, ApiObserver<Object> observer) {
        // Arguments keep the order userId, banTime, reason in the UserApi call; reason is passed
        // through even when null.
        UserApi.updateUserCreditLevel(userId, banTime, reason, observer);
    }

    @Override
    public void resetRoomName(int id, String content, ApiObserver<Object> observer) {
        UserApi.resetRoomName(id, content, observer);
    }

    @Override
    public void updateRoomCreditLevel(int userId, int roomId, long banTime, ApiObserver<Object> observer) {
        // userId comes before roomId here and in the UserApi call; both are ints, so swapping them
        // would compile but address the other id.
        UserApi.updateRoomCreditLevel(userId, roomId, banTime, observer);
    }
}
