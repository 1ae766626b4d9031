/*
 * Describes loading and saving by mode. There are two byte mode constants, a model whose load and
 * save requests take the same four ints, and a presenter that applies a range or a mode.
 */
package app.callback3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface ModeContract {
    /**
     * Interface fields are implicitly public static final. A byte widens to an int modeType
     * without a cast.
     */
    byte TYPE_FIRST = 0;
    byte TYPE_SECOND = 1;

    interface View2 extends PresenterView {
        void onShownSenderChanged(int row);
        void onShowTypeChanged(int row);
        void onShowTypeError(int code);
        void onShownSenderError(int code);
    }

    interface Model {
        /**
         * The order is modeType, param, id, range, but the presenter methods take id, range,
         * modeType, param, so arguments must be reordered when passed on.
         */
        void loadByMode(int modeType, int param, int id, int range, ApiObserver<Object> observer);
        void saveByMode(int modeType, int param, int id, int range, ApiObserver<Object> observer);
    }

    interface Presenter {
        void applyRange(int id, int range, int modeType, int param);
        void applyMode(int id, int range, int modeType, int param);
    }
}
