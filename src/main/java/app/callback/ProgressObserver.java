/*
 * RxJava observer that passes each emitted value to onSuccess and converts errors into an
 * ApiException for onApiError. It also has an empty onProgress hook that subclasses can override
 * to receive percentages, such as those sent by ProgressRequestBody.
 */
package app.callback;

import android.text.TextUtils;

import com.telvavan.yindui.base.bean.BaseBean;
import com.telvavan.yindui.base.request.exception.ApiException;

import app.util3.TimeUtils;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public abstract class ProgressObserver<T> implements Observer<T> {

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
            // Code 0 is treated as success: onSuccess receives null and onApiError is not called.
            if (apiException.getCode() == 0) {
                onSuccess(null);
                return;
            }
        } else {
            BaseBean baseBean = new BaseBean();
            baseBean.code = -9;
            if ((e != null) && (!TextUtils.isEmpty(e.getMessage()))) {
                baseBean.dataInfo = e.getMessage();
            }
            // Any other error reaches onApiError as code -9 with the generic text from TimeUtils,
            // not with the throwable's own message.
            apiException = new ApiException(-9, TimeUtils.getDefaultErrorMessage());
        }
        onApiError(apiException);
    }

    @Override
    public void onComplete() {

    }

    /**
     * 成功后回调方法
     *
     * @param model model
     */
    public abstract void onSuccess(T model);

    /**
     * 失败后回调方法
     *
     * @param apiException apiException
     */
    public abstract void onApiError(ApiException apiException);

    /**
     * 进度发生变化时候回调
     *
     * @param progress 当前进度 0-100
     */
    public void onProgress(int progress) {

    }
}
