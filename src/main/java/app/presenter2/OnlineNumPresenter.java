/*
 * Fetches the online count through OnlineNumApiImpl and routes the result to two view methods: the
 * whole OnlineNumBean to showOnlineNum on success, and the ApiException code to showOnlineCount on
 * failure.
 */
package app.presenter2;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.main.bean.OnlineNumBean;

import app.api.impl.OnlineNumApiImpl;
import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract3.OnlineNumContract;

/**
 * 功能：在线人数拉取成功时刷新数量，失败时展示错误码。
 */
public class OnlineNumPresenter extends PresenterList<OnlineNumContract.OnlineNumView>
        implements OnlineNumContract.OnlineNumPresenter {

    private OnlineNumContract.OnlineNumModel model;

    public OnlineNumPresenter(OnlineNumContract.OnlineNumView view) {
        super(view);
        model = new OnlineNumApiImpl();
    }

    @Override
    public void refreshOnlineNum() {
        model.loadOnlineNum(new ApiObserver<OnlineNumBean>() {
            @Override
            public void onApiError(ApiException e) {
                // The value that reaches showOnlineCount is the error code, not a count, so the
                // view must treat that argument as a code.
                dispatch(mView -> mView.showOnlineCount(e.getCode()));
            }

            @Override
            public void onSuccess(OnlineNumBean data) {
                dispatch(mView -> mView.showOnlineNum(data));
            }
        });
    }
}
