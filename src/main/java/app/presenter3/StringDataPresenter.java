/*
 * Starts the load in ClearCacheTask and tells the callback object given to the constructor whether
 * it finished. On success showString is called with no arguments; on an ApiException
 * showStringError receives the code and message, both routed through PresenterList.dispatch.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.StringCallbacks;

import app.net.api.ClearCacheTask;

public class StringDataPresenter extends PresenterList<StringCallbacks.Presenter>
        implements StringCallbacks.View2 {
    private StringCallbacks.Loader repository = new ClearCacheTask();

    public StringDataPresenter(StringCallbacks.Presenter presenter) {
        super(presenter);
    }

    private void notifyViewError(Consumer<StringCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    private void notifyViewSuccess(Consumer<StringCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    @Override
    public void requestString() {
        // Each call builds its own observer, so repeated calls each produce their own view
        // callback.
        repository.loadString(new ApiObserver<String>() {
            @Override
            public void onApiError(ApiException e) {
                notifyViewError(view -> view.showStringError(e.getCode(), e.getMessage()));
            }

            @Override
            public void onSuccess(String value) {
                notifyViewSuccess(view -> view.showString());
            }
        });
    }
}
