/*
 * Declares room state handling: Request2 sends a type, order number and confirm flag with an
 * untyped ApiObserver, View2 shows state, counts, a user with the confirm result or an open room,
 * and Listener reports closing and resetting and answers whether the state is open.
 */
package app.contract2;

import com.telvavan.yindui.login.bean.UserInfo;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface RoomStateContract {
    interface View2 extends PresenterView {
        void showRoomState(int state, int count);

        void showRoomEmpty();

        void hideRoom();

        void showRoomUser(UserInfo caller, boolean confirmResult);

        void refreshRoom();

        void showRoomOpen();
    }

    interface Listener {
        void onStateClosed();

        void onStateReset();

        boolean isStateOpen();
    }

    interface Request2 {
        void requestRoomState(int type, int orderNo, boolean confirmResult,
            ApiObserver observer);
    }
}
