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
        void revokeUserProhibit(int id, long value, ApiObserver<Object> observer);
        void resetVoiceBack(int type, String name, ApiObserver<Object> observer);
        void resetUserHead(int page, String key, ApiObserver<Object> observer);
        void resetNickName(int page, String code, ApiObserver<Object> observer);
        void resetUserBackWall(int id, String tag, ApiObserver<Object> observer);
        void resetUserBack(int page, String type, String encodeKey, ApiObserver<Object> observer);
        void resetDescription(int page, String info, ApiObserver<Object> observer);
        /**
         * timestamp is long; an int argument widens silently.
         */
        void revokeRoomProhibit(int page, int userId, long timestamp, ApiObserver<Object> observer);
        /**
         * Here token is an int, while updateUserCreditLevel takes token as a long, so the two are not
         * interchangeable.
         */
        void updateRoomCreditLevel(int page, int token, long gift, ApiObserver<Object> observer);
        void updateUserCreditLevel(int page, long token, String updateDate, ApiObserver<Object> observer);
        void resetRoomName(int page, String sign, ApiObserver<Object> observer);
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
