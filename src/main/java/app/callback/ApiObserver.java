/*
 * RxJava observer that passes every emitted value to onSuccess and turns errors into an
 * ApiException for onApiError. An ApiException with code 0 counts as success, so onSuccess gets a
 * null model. Any other throwable is wrapped with code -9 and its localized message.
 */
package app.callback;

import com.telvavan.yindui.base.request.exception.ApiException;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public abstract class ApiObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        ApiException apiException;
        if (e instanceof ApiException) {
            apiException = (ApiException) e;
            if (apiException.getCode() == 0) {
                onSuccess(null);
                return;
            }
        } else {
            apiException = new ApiException(-9, e.getLocalizedMessage());
        }
        onApiError(apiException);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T model);

    public abstract void onApiError(ApiException e);
}
