/*
 * Describes room settings. The model loads a room by type, either whole or one page, into an
 * Object observer. The view shows type, a start and end time range, a pair and a slot.
 */
package app.callback3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface RoomContract {
    interface View2 extends PresenterView {
        void showRoomType(int type);
        /**
         * The times are ints. Nothing here says what unit they use or whether start must come
         * before end.
         */
        void showRoomRange(int startTime, int endTime);
        void showRoomPair(int gameId, int micRoom);
        void showRoomSlot(int type, int slotIndex);
    }

    interface Model {
        void loadRoom(int type, ApiObserver<Object> observer);
        void loadRoomPage(int type, int page, ApiObserver<Object> observer);
    }

    interface Presenter {
        void applyRoomType(int type);
        void applyRoomRange(int startTime, int endTime);
    }
}
