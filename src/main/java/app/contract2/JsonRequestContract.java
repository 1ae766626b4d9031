/*
 * Declares a JSON round trip keyed by an event id: Request2 sends a JSONObject with an observer,
 * Listener gets the response, and View2 shows empty or coded results.
 */
package app.contract2;

import org.json.JSONObject;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface JsonRequestContract {
    interface View2 extends PresenterView {
        void showJsonEmpty();

        void showJsonCode(int code);
    }

    interface Listener {
        void onJsonResult(String eventId, JSONObject response);
    }

    interface Request2 {
        void requestJson(String eventId, JSONObject response, ApiObserver observer);
    }
}
