/*
 * Loads the province list through CityListLoader and passes the result to the callback object
 * given to the constructor. requestProvinces starts the load, and the observer sends a
 * ProvinceItemBean list to showProvinces or the failure to showProvinceError, each wrapped in a
 * lambda and routed through PresenterList.dispatch.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.ProvinceItemBean;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.ProvinceCallbacks;

import app.net.api.CityListLoader;

public class ProvinceListPresenter extends PresenterList<ProvinceCallbacks.Presenter>
        implements ProvinceCallbacks.View2 {
    private ProvinceCallbacks.Loader repository = new CityListLoader();

    public ProvinceListPresenter(ProvinceCallbacks.Presenter presenter) {
        super(presenter);
    }

    private void notifyViewError(Consumer<ProvinceCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    private void notifyViewSuccess(Consumer<ProvinceCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    @Override
    public void requestProvinces() {
        repository.loadProvinces(new ApiObserver<List<ProvinceItemBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // Both the code and the message of the ApiException are forwarded, so the view can
                // show the text as well as branch on the code.
                notifyViewError(view -> view.showProvinceError(e.getCode(), e.getMessage()));
            }

            @Override
            public void onSuccess(List<ProvinceItemBean> list) {
                notifyViewSuccess(view -> view.showProvinces(list));
            }
        });
    }
}
