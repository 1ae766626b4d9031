/*
 * Describes an option lookup. The model loads by option type into an untyped Object observer, and
 * the view shows an int option or an empty state.
 */
package app.callback3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface OptionContract {
    interface View2 extends PresenterView {
        void showOption(int option);
        void showOptionEmpty();
    }

    interface Model {
        void loadOption(int optionType, ApiObserver<Object> observer);
    }

    interface Presenter {
        void applyOption(int optionType);
    }
}
