/*
 * Fetches a list of GoodsNumInfoBean entries through OwnedGoodsApiImpl and relays it to the
 * callback object supplied at construction. requestGoodsNum starts the load; success passes the
 * list to showGoodsNum, and an ApiException passes its code to showError, both through
 * PresenterList.dispatch.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.GoodsNumCallbacks;

import app.net.api.OwnedGoodsApiImpl;

public class GoodsNumPresenter2 extends PresenterList<GoodsNumCallbacks.Presenter>
        implements GoodsNumCallbacks.View2 {
    private GoodsNumCallbacks.Loader repository = new OwnedGoodsApiImpl();

    public GoodsNumPresenter2(GoodsNumCallbacks.Presenter presenter) {
        super(presenter);
    }

    private void notifyViewError(Consumer<GoodsNumCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    private void notifyViewSuccess(Consumer<GoodsNumCallbacks.Presenter> consumer) {
        dispatch(consumer);
    }

    @Override
    public void requestGoodsNum() {
        repository.loadGoodsNum(new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // Only the numeric code of the exception reaches the view; its message is not
                // passed on.
                notifyViewError(view -> view.showError(e.getCode()));
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> list) {
                notifyViewSuccess(view -> view.showGoodsNum(list));
            }
        });
    }
}
