package app.net.api;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.ShopContract;

/**
 * Each method forwards to exactly one UserApi call, passing its arguments unchanged and in order.
 * The request method names do not follow the UserApi names, so read each body to see which call it
 * makes.
 */
public class ChatApiImpl implements ShopContract.Model {
    @Override
    public void resetUserBack(int sid, String url, String loginToken, ApiObserver<Object> observer) {
        UserApi.resetUserBack(sid, url, loginToken, observer);
    }

    @Override
    public void resetDescription(int sid, String url, ApiObserver<Object> observer) {
        UserApi.resetDescription(sid, url, observer);
    }

    /**
     * Same parameter list as updateRoomCreditLevel but a different UserApi call; swapping the two would
     * still compile.
     */
    @Override
    public void revokeRoomProhibit(int sid, int menuId, long userId, ApiObserver<Object> observer) {
        UserApi.revokeRoomProhibit(sid, menuId, userId, observer);
    }

    @Override
    public void resetVoiceBack(int sid, String displayName, ApiObserver<Object> observer) {
        UserApi.resetVoiceBack(sid, displayName, observer);
    }

    @Override
    public void resetNickName(int sid, String itemCode, ApiObserver<Object> observer) {
        UserApi.resetNickName(sid, itemCode, observer);
    }

    @Override
    public void revokeUserProhibit(int sid, long prizeCount, ApiObserver<Object> observer) {
        UserApi.revokeUserProhibit(sid, prizeCount, observer);
    }

    @Override
    public void resetUserBackWall(int sid, String url, ApiObserver<Object> observer) {
        UserApi.resetUserBackWall(sid, url, observer);
    }

    @Override
    public void resetUserHead(int sid, String url, ApiObserver<Object> observer) {
        UserApi.resetUserHead(sid, url, observer);
    }

    @Override
    public void updateUserCreditLevel(int sid, long bonusId, String reason, ApiObserver<Object> observer) {
        UserApi.updateUserCreditLevel(sid, bonusId, reason, observer);
    }

    @Override
    public void resetRoomName(int sid, String visitorId, ApiObserver<Object> observer) {
        UserApi.resetRoomName(sid, visitorId, observer);
    }

    @Override
    public void updateRoomCreditLevel(int sid, int menuId, long userId, ApiObserver<Object> observer) {
        UserApi.updateRoomCreditLevel(sid, menuId, userId, observer);
    }
}
