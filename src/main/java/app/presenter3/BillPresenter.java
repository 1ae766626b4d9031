/*
 * Loads one page of bills for a filter through the bill model and passes the outcome to the view:
 * the response bean on success, or the empty-state call on an API error. The model is created in
 * the constructor, so applyBillFilter can be called as soon as the presenter exists.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.BillRespBean;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.callback3.BillContract;
import app.net.api.BillApiImpl;

public class BillPresenter extends PresenterList<BillContract.View2> implements BillContract.Presenter {

    private BillContract.Model model;

    public BillPresenter(BillContract.View2 view) {
        super(view);
        this.model = new BillApiImpl();
    }

    @Override
    public void applyBillFilter(int filterType, int pageNo, int pageSize) {
        model.loadBills(filterType, pageNo, pageSize, new ApiObserver<BillRespBean>() {
            @Override
            public void onApiError(ApiException e) {
                // No error code reaches the view, so a failed request and an empty result are
                // shown the same way.
                dispatch(view -> view.showBillEmpty());
            }

            @Override
            public void onSuccess(BillRespBean data) {
                dispatch(view -> view.showBills(data));
            }
        });
    }
}
