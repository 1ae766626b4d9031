/*
 * Declares view, model and presenter roles for online numbers: the model delivers an OnlineNumBean
 * through an ApiObserver, and the view shows either that bean or a plain count.
 */
package app.contract3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

import com.telvavan.yindui.main.bean.OnlineNumBean;

public interface OnlineNumContract {
    interface OnlineNumView extends PresenterView {
        void showOnlineNum(OnlineNumBean bean);
        void showOnlineCount(int count);
    }

    interface OnlineNumModel {
        void loadOnlineNum(ApiObserver<OnlineNumBean> apiObserver);
    }

    interface OnlineNumPresenter {
        void refreshOnlineNum();
    }
}
