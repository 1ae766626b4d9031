/*
 * Loads one page of the blacklist through BlackListApiImpl and hands the result or failure code to
 * the view. loadBlackList forwards page and pageSize unchanged to the model along with an
 * observer. On success the BlackListBean goes to onBlackListLoaded, and on error only the
 * exception's code goes to onBlackListLoadFailed. Both outcomes reach the view through static
 * helpers that call the inherited dispatch.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.bean.BlackListBean;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.BlackListCallbacks;

import app.net.api.BlackListApiImpl;

public class BlackListPresenter extends PresenterList<BlackListCallbacks.Presenter> implements BlackListCallbacks.View2 {
    /**
     * Not final, but assigned only in the constructor.
     */
    private BlackListCallbacks.Loader model;

    public BlackListPresenter(BlackListCallbacks.Presenter theView) {
        super(theView);
        model = new BlackListApiImpl();
    }

    public static void postError(BlackListPresenter presenter, Consumer<BlackListCallbacks.Presenter> consumer) {
        presenter.dispatch(consumer);
    }

    public static void postSuccess(BlackListPresenter presenter, Consumer<BlackListCallbacks.Presenter> consumer) {
        presenter.dispatch(consumer);
    }


    @Override
    public void loadBlackList(int page, int pageSize) {
        // No range check is made on page or pageSize, so whatever the caller passes goes to the
        // model.
        model.loadBlackList(page, pageSize, new ApiObserver<BlackListBean>() {
            @Override
            public void onApiError(ApiException exception) {
                // The view receives the error code, not the exception itself.
                BlackListPresenter.postError(BlackListPresenter.this, view -> view.onBlackListLoadFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(BlackListBean blackListBean) {
                BlackListPresenter.postSuccess(BlackListPresenter.this, view -> view.onBlackListLoaded(blackListBean));
            }
        });
    }
}
