/*
 * Declares one operation on a room microphone index: Request2 sends it with a clean type, room id
 * and room type, and View2 and Listener receive the index on success or an error on failure.
 */
package app.contract2;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface IntOpContract {
    interface View2 extends PresenterView {
        void showIntResult(int microphoneIndex);

        void showIntError(int errorCode);
    }

    interface Listener {
        void onIntOpDone(int roomId, int roomType, int microphoneIndex);

        void onIntOpFailed(int roomId, int roomType, int microphoneIndex);
    }

    interface Request2 {
        void requestIntOp(int cleanType, int roomId, int roomType, int microphoneIndex, ApiObserver<Object> observer);
    }
}
