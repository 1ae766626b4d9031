/*
 * Fetches goods counts for a test type and status through GoodsNumApiImpl and reports them to the
 * view. refreshGoodsCount passes both ints straight to loadGoodsCounts. On success the list of
 * GoodsNumInfoBean goes to showGoodsList, and on error the exception's code goes to showTotal.
 * postError and postSuccess both just call the inherited dispatch.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.GoodsCountContract;

import app.net.api.GoodsNumApiImpl;

public class GoodsNumPresenter extends PresenterList<GoodsCountContract.View2> implements GoodsCountContract.Presenter {
    /**
     * Assigned once in the constructor and used only by refreshGoodsCount.
     */
    private GoodsCountContract.Model model;

    public GoodsNumPresenter(GoodsCountContract.View2 view) {
        super(view);
        model = new GoodsNumApiImpl();
    }

    public static void postError(GoodsNumPresenter presenter, Consumer<GoodsCountContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postSuccess(GoodsNumPresenter presenter, Consumer<GoodsCountContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    @Override
    public void refreshGoodsCount(int testType, int status) {
        model.loadGoodsCounts(testType, status, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onApiError(ApiException exception) {
                // On failure the view gets the code through showTotal, not through a separate
                // failure callback.
                GoodsNumPresenter.postError(GoodsNumPresenter.this, view -> view.showTotal(exception.getCode()));
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> byCode) {
                // The list is handed over as received, with no empty or null check here.
                GoodsNumPresenter.postSuccess(GoodsNumPresenter.this, view -> view.showGoodsList(byCode));
            }
        });
    }
}
