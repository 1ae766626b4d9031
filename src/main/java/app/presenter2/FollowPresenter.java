/*
 * Sends two requests through a ResourceApiImpl held as the contract's model type. refreshSince
 * passes the timestamp string and user id on, then gives the view either the error code or, on
 * success, a call to show its empty state. refreshAll issues the list request with callbacks that
 * have empty bodies.
 */
package app.presenter2;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.api.impl.ResourceApiImpl;
import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract3.TimedRequestContract;

/**
 * 功能：带时间戳的请求在成功与失败时通知页面；列表请求不处理结果。
 */
public class FollowPresenter extends PresenterList<TimedRequestContract.TimedRequestView> implements TimedRequestContract.TimedRequestPresenter {

    private TimedRequestContract.TimedRequestModel model;

    public FollowPresenter(TimedRequestContract.TimedRequestView mView) {
        super(mView);
        model = new ResourceApiImpl();
    }

    @Override
    public void refreshSince(String ts, long userId) {
        // The observer is raw, so success data arrives as Object and is never read; any success
        // leads to showEmptyState whatever the payload.
        model.requestWithTimestamp(ts, userId, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.onRequestError(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                dispatch(TimedRequestContract.TimedRequestView::showEmptyState);
            }
        });
    }

    @Override
    public void refreshAll() {
        model.requestList(new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onSuccess(Object data) {

            }
        });
    }
}
