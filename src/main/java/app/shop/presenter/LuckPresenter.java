/*
 * Connects a lucky-draw screen to LuckApiImpl. Each request method starts one asynchronous model
 * call with an ApiObserver. The observer turns the outcome into a view action and hands it to the
 * inherited dispatch through a static post helper. The model is created in the constructor and
 * shared by all three requests, and no other state is kept, so requests may be issued in any order
 * and may overlap. Each observer pairs one API call with one success view method and one error
 * view method, and the error method receives only the ApiException code.
 */
package app.shop.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.shop.bean.RollResultBean;
import com.telvavan.yindui.userCenter.bean.LuckHistoryInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckTimesInfoBean;

import java.util.List;

import app.base.presenter.PresenterList;
import app.base.presenter.PresenterList.Consumer;

import app.contract.LuckDrawContract;

import app.api.impl2.LuckApiImpl;

import app.callback.ApiObserver;

public class LuckPresenter extends PresenterList<LuckDrawContract.View2> implements LuckDrawContract.Presenter {

    /**
     * Assigned once in the constructor and never replaced, so every request goes through the same
     * LuckApiImpl instance.
     */
    private LuckDrawContract.Model model;

    public LuckPresenter(LuckDrawContract.View2 view) {
        super(view);
        model = new LuckApiImpl();
    }

    @Override
    public void requestLuckHistory(int goodsShopId, int goodsLuckId) {
        model.rollLuck(goodsShopId, goodsLuckId, new ApiObserver<RollResultBean>() {
            @Override
            public void onApiError(ApiException e) {
                postRollError(LuckPresenter.this, view-> view.onLuckTimesError(e.getCode()));
            }

            @Override
            public void onSuccess(RollResultBean bean) {
                postRollResult(LuckPresenter.this, view -> view.showRollResult(bean));
            }
        });
    }

    @Override
    public void requestLuckTimes(int goodsLuckId) {
        model.loadLuckTimes(goodsLuckId, new ApiObserver<UserLuckTimesInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                postLuckTimesError(LuckPresenter.this, view -> view.onRollError(e.getCode()));
            }

            @Override
            public void onSuccess(UserLuckTimesInfoBean bean) {
                postLuckTimes(LuckPresenter.this, view -> view.showLuckTimes(bean));
            }
        });
    }

    @Override
    public void requestRoll(int luckRollId) {
        model.loadLuckHistory(luckRollId, new ApiObserver<List<LuckHistoryInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                postLuckHistoryError(LuckPresenter.this, view -> view.onHistoryError(e.getCode()));
            }

            @Override
            public void onSuccess(List<LuckHistoryInfoBean> list) {
                postLuckHistory(LuckPresenter.this, view -> view.showLuckHistory(list));
            }
        });
    }

    /**
     * All six post helpers have the same body: each passes the view action to the given
     * presenter's inherited dispatch, so they differ only in name.
     */
    public static void postLuckTimesError(LuckPresenter presenter, Consumer<LuckDrawContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postLuckTimes(LuckPresenter presenter, Consumer<LuckDrawContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postLuckHistory(LuckPresenter presenter, Consumer<LuckDrawContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postLuckHistoryError(LuckPresenter presenter, Consumer<LuckDrawContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postRollResult(LuckPresenter presenter, Consumer<LuckDrawContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postRollError(LuckPresenter presenter, Consumer<LuckDrawContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

}
