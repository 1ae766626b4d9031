/*
 * Declares loading of the friend application list: the loader delivers an ApplyListBean to its
 * observer, the view side starts the load, and the presenter side receives success, failure and
 * accept-all.
 */
package app.social.contract;

import com.telvavan.yindui.friend.bean.ApplyListBean;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface FriendApplyContract {

    interface ApplyPresenter extends PresenterView {

        void onApplyListFailed(int errorCode);

        void acceptAll();

        void onApplyListLoaded();
    }

    interface ApplyView {

        void loadApplyList();
    }

    interface ApplyListLoader {

        void loadApplyList(ApiObserver<ApplyListBean> observer);
    }
}
