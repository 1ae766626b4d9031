/*
 * Declares roles for a list request made either in full or limited by an update timestamp with an
 * authorization string. The model's observers are raw ApiObserver, so no result type is fixed
 * here. Errors reach the view as an int code.
 */
package app.contract3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface TimedRequestContract {

    public interface TimedRequestView extends PresenterView{
        public void showEmptyState();
        public void hideLoading();
        public void onRequestError(int errorCode);
    }

    public interface TimedRequestModel{
        public void requestWithTimestamp(String authorization, long updateTime, ApiObserver observer);
        public void requestList(ApiObserver observer);
    }

    public interface TimedRequestPresenter{
        public void refreshSince(String authorizationKey, long updateTime);
        public void refreshAll();
    }
}
