/*
 * Contract for loading the black list one page at a time: View2 requests a page, Loader fetches it
 * through an ApiObserver, and Presenter receives the BlackListBean or an int code.
 */
package app.callback3;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

import com.telvavan.yindui.userCenter.bean.BlackListBean;

public interface BlackListCallbacks {

    interface Presenter extends PresenterView {

        /**
         * 加载黑名单成功
         *
         * @param blackList
         */
        void onBlackListLoaded(BlackListBean blackList);

        /**
         * 操作失败
         *
         * @param code
         */
        void onBlackListLoadFailed(int code);

    }

    interface View2 {
        void loadBlackList(int page, int limit);

    }

    interface Loader {

        void loadBlackList(int page, int limit, ApiObserver<BlackListBean> callback);
    }
}
