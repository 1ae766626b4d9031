/*
 * Groups the three roles of the token flow: a loader that performs the request, a listener view
 * that receives the token or an error code, and a presenter that starts the request.
 */
package token;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

/**
 * token 契约类
 */
public interface TokenContract {

    /**
     * 数据提供 TokenLoader
     */
    interface TokenLoader {

        //api 请求接口
        void load(ApiObserver<String> callback);
    }

    /**
     * 视图 TokenListener
     */
    interface TokenListener extends PresenterView {

        void onTokenReceived(String token);

        void onTokenError(int errorCode);

    }

    /**
     * 控制器 TokenPresenter
     */
    interface TokenPresenter {

        void requestToken();

    }

}
