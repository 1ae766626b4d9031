/*
 * Requests a count through CountApiImpl and relays the outcome to the view through the inherited
 * dispatch helper. On failure the ApiException's code goes to showCount, and on success the
 * returned Integer goes to showStatus.
 */
package app.presenter2;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.api.impl.CountApiImpl;
import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract3.IntParamContract;

/**
 * 功能：拉取计数结果，成功时展示数值，失败时展示错误码。
 */
public class CountPresenter extends PresenterList<IntParamContract.IntParamView>
        implements IntParamContract.IntParamPresenter {

    private final CountApiImpl model;

    public CountPresenter(IntParamContract.IntParamView view) {
        super(view);
        model = new CountApiImpl();
    }

    @Override
    public void refreshCount() {
        // Each call starts a new request with its own observer, and nothing here cancels or merges
        // earlier ones.
        model.loadCount(new ApiObserver<Integer>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showCount(e.getCode()));
            }

            @Override
            public void onSuccess(Integer data) {
                dispatch(view -> view.showStatus(data));
            }
        });
    }
}
