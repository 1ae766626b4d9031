package app.callback3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface ShopContract {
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
        void updateRoomCreditLevel(int id, int level, long secondsId, ApiObserver<Object> observer);
        void updateUserCreditLevel(int id, long secondsId, String reason, ApiObserver<Object> observer);
        void resetRoomName(int id, String content, ApiObserver<Object> observer);
    }

    /**
     * Each apply method takes page first; the remaining parameters differ per method and are not
     * checked against the Model's request signatures.
     */
    interface Presenter {
        void applyName(int page, String name);
        void applyTag(int page, String tag);
        void applyTitle(int page, String name);
        void applyLabel(int page, String label);
        void applyAlias(int page, String alias);
        void applyPrice(int page, long price, String payInfo);
        void applyRange(int page, int minRange, long value);
        void applyCount(int page, long outId);
        void applySpan(int page, int value, long sceneId);
        void applyCode(int page, String code);
        void applyPair(int page, String payType, String tag);
    }
}
