/*
 * Describes a text-based lookup. The model loads by text and level into a raw ApiObserver, and the
 * view shows text and a count.
 */
package app.callback3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface StringContract {
    interface View2 extends PresenterView {
        void showText(String text);
        void showCount(int count);
    }

    interface Model {
        void loadByText(String text, int level, ApiObserver observer);
    }

    interface Presenter {
        void applyText(String text, int level);
    }
}
