/*
 * Requests one value from the common endpoint and gives the view either the API error code or that
 * value as an integer count.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.CommonContract;

import app.net.api.DefaultApiImpl;

public class LuckDrawPresenter extends PresenterList<CommonContract.View2>
        implements CommonContract.Presenter {
    private CommonContract.Model commonModel = new DefaultApiImpl();

    public LuckDrawPresenter(CommonContract.View2 view) {
        super(view);
    }

    @Override
    public void refreshCommon() {
        commonModel.loadCommon(new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException exception) {
                dispatch(presenter -> presenter.showCommonIndex(exception.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                // The payload is read as text, parsed as a double and then truncated toward zero.
                // For example "12.7" becomes 12 and "-1.5" becomes -1. Non-numeric text throws
                // NumberFormatException, and null data throws NullPointerException.
                dispatch(presenter -> presenter.showCommonCount((int) Double.parseDouble(data.toString())));
            }
        });
    }
}
