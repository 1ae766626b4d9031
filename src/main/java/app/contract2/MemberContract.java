/*
 * Declares the member contract: a presenter with two actions that each take userId and uid, a view
 * extending PresenterView for the list, page index and counts, and a model that issues list and
 * action requests through ApiObserver.
 */
package app.contract2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;
import com.telvavan.yindui.login.bean.UserInfo;

/**
 * 成员模块接口抽象
 */
public interface MemberContract {

    interface MemberPresenter {
        void onUserAction(int userId, int uid);
        void changeUserState(int userId, int uid);
    }

    interface MemberView extends PresenterView {
        void showUserList();
        void showPageIndex(int page);
        void onRefreshComplete();
        void showUserDetail(UserInfo userInfo);
        void showUserCount(int count);
    }

    interface MemberModel {
        void requestUserList(int page, int type, ApiObserver observer);
        void requestUserAction(int userId, int uid, ApiObserver observer);
    }
}
