/*
 * Fetches partner-call data through a PartnerApi model when onPartnerCallEnd is called and hands
 * the outcome to a View2.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.lantaren.bean.PartnerCallBean;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.contract2.PartnerCallContract;

import app.room.api.PartnerApi;

public class PartnerCallPresenter extends PresenterList<PartnerCallContract.View2> implements PartnerCallContract.Listener {

    private PartnerCallContract.Request2 model;

    public PartnerCallPresenter(PartnerCallContract.View2 view) {
        super(view);
        this.model = new PartnerApi();
    }

    @Override
    public void onPartnerCallEnd() {
        model.requestPartnerCall(new ApiObserver<PartnerCallBean>() {
            @Override
            public void onApiError(ApiException exception) {
                // The whole ApiException goes to the view, while the other presenters here pass at
                // most an error code. Success passes the PartnerCallBean unchanged.
                dispatch(view -> view.showPartnerError(exception));
            }

            @Override
            public void onSuccess(PartnerCallBean result) {
                dispatch(view -> view.showPartnerCall(result));
            }
        });
    }

}
