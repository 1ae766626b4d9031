/*
 * Saves one on/off setting through StringCallApiImpl and reports the outcome to the view given to
 * the constructor. saveSwitch puts the key and flag into RequestParams, sends its string form,
 * then calls showSwitch on success or showSwitchLevel with the error code on failure, both via
 * PresenterList.dispatch.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.json.RequestParams;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.SwitchContract;
import app.callback3.UserInfoCallbacks;

import app.net.api.StringCallApiImpl;

public class SettingPresenter extends PresenterList<SwitchContract.View2>
        implements SwitchContract.Model {
    private UserInfoCallbacks.Loader repository = new StringCallApiImpl();

    public SettingPresenter(SwitchContract.View2 view) {
        super(view);
    }

    private void notifyViewError(Consumer<SwitchContract.View2> consumer) {
        dispatch(consumer);
    }

    private void notifyViewSuccess(Consumer<SwitchContract.View2> consumer) {
        dispatch(consumer);
    }

    @Override
    public void saveSwitch(final String key, final boolean value) {
        RequestParams mParams = new RequestParams();
        // The flag is sent as text; for example saveSwitch("push", true) puts key push with value
        // "true".
        mParams.put(key, value ? "true" : "false");
        repository.load(mParams.toString(), new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                // Key and requested value are echoed back so the view knows which switch and which
                // state failed to save.
                notifyViewError(view -> view.showSwitchLevel(key, value, e.getCode()));
            }

            @Override
            public void onSuccess(Object result) {
                notifyViewSuccess(view -> view.showSwitch(key, value));
            }
        });
    }
}
