package app.contract3;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.bean.UserApplyNumBean;

import java.util.List;

/**
 * Declares roles for a paged user list with apply handling. The model loads pages by page and
 * size, the apply count and one user's info through observers. isFriend answers directly, without
 * a callback. The presenter accepts, rejects or kicks by user id and exposes its current page and
 * page size.
 */
public interface UserListContract {
    interface UserListView extends PresenterView {
        void onLoadComplete();
        void setRefreshing(boolean refreshing);
        void showApplyCount(int count);
        void showEmpty();
        void showUserList(List<UserInfo> list);
        void updateUserState(int userId, boolean state);
    }

    interface UserListPresenter {
        void acceptApply(int userId);
        /**
         * Answers synchronously with a boolean, unlike the actions below that return nothing.
         */
        boolean canSendApply(int userId);
        int getCurrentPage();
        int getPageSize();
        void kickUser(int userId);
        void rejectApply(int userId);
        void setAutoRefresh(boolean autoRefresh);
        void setMuted(boolean muted);
    }

    interface UserListModel {
        void loadApplyNumber(ApiObserver<UserApplyNumBean> apiObserver);
        void loadUserInfo(int userId, ApiObserver apiObserver);
        void loadUserList(int page, int pageSize, ApiObserver<List<UserInfo>> apiObserver);
        boolean isFriend(int userId);
        void updateUserList(List<UserInfo> list, ApiObserver<List<UserInfo>> apiObserver);
    }
}
