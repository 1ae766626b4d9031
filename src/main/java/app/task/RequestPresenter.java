/*
 * Runs two requests on a ServiceCallbackAdapter and turns each outcome into a call on the view:
 * requestResource reports only success or failure, and loadDefault passes on the loaded value as
 * text.
 */
package app.task;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.download.DialogContracts;
import app.support.ServiceCallbackAdapter;

/**
 * 发起请求并把结果通知给视图
 */
public class RequestPresenter extends PresenterList<DialogContracts.View> implements DialogContracts.Presenter {

    private final ServiceCallbackAdapter repository;

    public RequestPresenter(DialogContracts.View requestView) {
        super(requestView);

        repository = new ServiceCallbackAdapter();
    }

    /**
     * The four dispatch helpers all forward to dispatch; the anonymous observers below call them
     * with the outer instance.
     */
    public static void dispatchToView(RequestPresenter presenter, PresenterList.Consumer<DialogContracts.View> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchToViewAgain(RequestPresenter presenter, PresenterList.Consumer<DialogContracts.View> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchToViewThird(RequestPresenter presenter, PresenterList.Consumer<DialogContracts.View> consumer) {
        presenter.dispatch(consumer);
    }

    public static void dispatchToViewFourth(RequestPresenter presenter, PresenterList.Consumer<DialogContracts.View> consumer) {
        presenter.dispatch(consumer);
    }

    /**
     * The type is passed through to onResultFor. The success payload is ignored, and only
     * onRequestSucceeded or onRequestFailed reaches the view.
     */
    @Override
    public void requestResource(final String type){
        repository.onResultFor(type, new ApiObserver(){
            @Override
            public void onApiError(ApiException e) {
                dispatchToView(RequestPresenter.this, DialogContracts.View::onRequestFailed);
            }

            @Override
            public void onSuccess(Object o) {
                dispatchToViewAgain(RequestPresenter.this, DialogContracts.View::onRequestSucceeded);
            }
        });
    }

    @Override
    public void loadDefault() {
        // Unlike requestResource, this request takes no type, and its outcome goes to the separate
        // onDefaultLoaded and onDefaultFailed callbacks.
        repository.onResult(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                dispatchToViewThird(RequestPresenter.this, DialogContracts.View::onDefaultFailed);
            }

            @Override
            public void onSuccess(Object data) {
                // The loaded value reaches the view as its toString() text, or as an empty text when there is no body.
                dispatchToViewFourth(RequestPresenter.this, view -> view.onDefaultLoaded(data == null ? "" : data.toString()));
            }
        });
    }
}
