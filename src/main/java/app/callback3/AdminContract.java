package app.callback3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface AdminContract {
    interface View2 extends PresenterView {
        void showStatus(int status);
        void showEmpty();
    }

    /**
     * Every request reports through an Object-typed observer, so callers cast the result to the
     * type they expect.
     */
    interface Model {
        void revokeUserProhibit(int userId, long banTime, ApiObserver<Object> observer);
        void resetVoiceBack(int id, String content, ApiObserver<Object> observer);
        void resetUserHead(int id, String content, ApiObserver<Object> observer);
        void resetNickName(int id, String content, ApiObserver<Object> observer);
        void resetUserBackWall(int id, String content, ApiObserver<Object> observer);
        void resetUserBack(int userId, String userBackId, String desc, ApiObserver<Object> observer);
        void resetDescription(int id, String content, ApiObserver<Object> observer);
        /**
         * banTime is long; an int argument widens silently.
         */
        void revokeRoomProhibit(int userId, int roomId, long banTime, ApiObserver<Object> observer);
        /**
         * Here the second parameter is an int, while updateUserCreditLevel's is a long, so the two are not
         * interchangeable.
         */
        void updateRoomCreditLevel(int userId, int roomId, long banTime, ApiObserver<Object> observer);
        void updateUserCreditLevel(int userId, long banTime, String reason, ApiObserver<Object> observer);
        void resetRoomName(int id, String content, ApiObserver<Object> observer);
    }

    /**
     * Each method takes the user id first; the remaining parameters differ per method and are not
     * checked against the Model's request signatures.
     */
    interface Presenter {
        void resetNickName(int userId, String content);
        void resetUserBackWall(int userId, String content);
        void resetVoiceBack(int userId, String content);
        void resetDescription(int userId, String content);
        void resetUserHead(int userId, String content);
        void updateUserCreditLevel(int userId, long banTime, String reason);
        void updateRoomCreditLevel(int userId, int roomId, long banTime);
        void revokeUserProhibit(int userId, long banTime);
        void revokeRoomProhibit(int userId, int roomId, long banTime);
        void resetRoomName(int userId, String content);
        void resetUserBack(int userId, String userBackId, String desc);
    }
}
