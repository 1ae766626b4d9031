/*
 * Loads a page of bill records through BillDealingsApiImpl and hands the outcome to dispatch: the
 * bean on success, the error code on failure. Each call starts one independent request, and no
 * state is kept between calls.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.BillDealingsBean;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.BillCallbacks;

import app.net.api.BillDealingsApiImpl;

public class BillPresenter2 extends PresenterList<BillCallbacks.Presenter> implements BillCallbacks.View2 {

    private BillCallbacks.Loader model = new BillDealingsApiImpl();

    public BillPresenter2(BillCallbacks.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void loadBills(int page, int pageSize, int type) {
        // page, pageSize and type go to the loader unchanged.
        model.fetchBills(page, pageSize, type, new ApiObserver<BillDealingsBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(o -> o.onLoadFailed(e.getCode()));
            }

            @Override
            public void onSuccess(BillDealingsBean response) {
                dispatch(o -> o.onBillLoaded(response));
            }
        });
    }
}
