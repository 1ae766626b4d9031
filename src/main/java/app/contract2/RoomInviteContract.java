package app.contract2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

/**
 * 房间邀请模块接口抽象
 */
public interface RoomInviteContract {

    // ==================== Presenter ====================

    interface InvitePresenter {
        void sendRandomInvitation();
        /**
         * inviteFriend receives two Strings, and sendInvitation takes two Strings after its int.
         */
        void inviteFriend(int roomId, String roomType, String userId);
        void queryRandomInviteState();
    }

    // ==================== View ====================

    interface InviteView extends PresenterView {
        void onFriendInviteError(int code, String userId);
        void onRandomInvitationError(int code);
        void onRandomInvitationSent();
        void onRandomInviteOn();
        void onFriendInvited(String userId);
        void onRandomInviteOff();
    }

    // ==================== Model ====================

    interface InviteModel {
        /**
         * Only the count query has a typed observer, delivering an Integer. sendRandomInvitation and
         * sendInvitation deliver untyped results.
         */
        void queryRandomInviteState(int roomId, String roomType, ApiObserver<Integer> observer);
        void sendRandomInvitation(int roomId, String roomType, ApiObserver observer);
        void sendInvitation(int roomId, String roomType, String userId, ApiObserver observer);
    }
}
