/*
 * Declares the callbacks for a dialog-driven request: a presenter that loads a default and
 * requests a resource, a view told of success or failure, and ApiObserver-based result callbacks.
 */
package app.download;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface DialogContracts {

    interface Presenter {
        void loadDefault();

        void requestResource(String message);
    }

    interface DialogContractCallback {
        void onResult(ApiObserver callback);

        void onResultFor(String id, ApiObserver callback);
    }

    interface View extends PresenterView {
        void onRequestFailed();

        void onRequestSucceeded();

        void onDefaultLoaded(String name);

        void onDefaultFailed();
    }
}
