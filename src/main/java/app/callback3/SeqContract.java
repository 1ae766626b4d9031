/*
 * Describes a sequence lookup by type, level and index. The model reports to an Object observer,
 * and the view shows an index and a count.
 */
package app.callback3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface SeqContract {
    interface View2 extends PresenterView {
        void showSeqIndex(int index);
        void showSeqCount(int count);
    }

    interface Model {
        void loadSeq(int type, int level, int index, ApiObserver<Object> observer);
    }

    interface Presenter {
        void applySeq(int type, int level, int index);
    }
}
