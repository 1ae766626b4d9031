/*
 * Declares paged global notifications: the loader fetches one page by number, size and status into
 * a QueryResult. The presenter side shows, appends or prepends lists with a last-page flag, and
 * receives a separate failure callback for each kind of load.
 */
package app.social.contract;

import com.telvavan.yindui.bussinessModel.api.bean.GlobalNotifyBean;
import com.telvavan.yindui.friend.bean.QueryResult;

import java.util.List;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface NotifyContract {

    interface NotifyPresenter extends PresenterView {

        void onRefreshNotifyFailed(int errorCode);

        void showNotifyList(List<GlobalNotifyBean> items);

        void onNotifyPageFailed(int errorCode);

        void onLatestNotifyFailed(int errorCode);

        void appendNotifyList(List<GlobalNotifyBean> items, boolean isLastPage);

        /**
         * Like appendNotifyList, this carries a last-page flag with the items.
         */
        void prependNotifyList(List<GlobalNotifyBean> items, boolean isLastPage);
    }

    interface NotifyView {

        void loadNotifyPage(int type);

        void loadLatestNotify();

        void refreshNotify(int type);
    }

    interface NotifyLoader {

        void loadNotify(int page, int size, int status,
                        ApiObserver<QueryResult<GlobalNotifyBean>> observer);
    }
}
