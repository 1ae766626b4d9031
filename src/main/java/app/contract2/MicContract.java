/*
 * Declares microphone seat operations keyed by an int tag: Request2 switches, clears, times and
 * locks a seat, each reporting through an ApiObserver, while Listener receives opened, changed,
 * timer and closed events for the same tag.
 */
package app.contract2;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface MicContract {
    interface View2 extends PresenterView {
        void showMic(int tag);

        void hideMic();
    }

    interface Listener {
        void onMicOpened(int tag);

        void onMicChanged(int tag, int micInfo);

        void onMicTimeUpdate(int tag, long time);

        void onMicClosed(int tag);
    }

    interface Request2 {
        void requestMicSwitch(int tag, int micType, ApiObserver<Object> observer);

        void requestMicClear(int tag, ApiObserver<Object> observer);

        void requestMicTimer(int tag, long timeout, ApiObserver<Object> observer);

        void requestMicLock(int tag, ApiObserver<Object> observer);
    }
}
