/*
 * Declares paged user search. The loader searches by key, room category and page, or by key, tag,
 * page and several filter counts. Each search returns a QueryResult of UserInfo. The presenter
 * side shows, appends, clears or loads more users.
 */
package app.social.contract;

import com.telvavan.yindui.friend.bean.QueryResult;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface UserSearchContract {

    interface UserSearchPresenter extends PresenterView {

        void loadMoreUsers();

        void showUserList(List<UserInfo> userList, boolean isLoadMore);

        void appendUserList(List<UserInfo> userList, boolean isEnd);

        void clearUserList();
    }

    interface UserSearchView {

        void showSearchKey(String searchKey);

        void showSearchEmpty();

        /**
         * Receives the current and total page counts together with a hint type.
         */
        void showSearchHint(String resultText, int currentPage, int totalPages, int hintType);
    }

    interface UserSearchLoader {

        void searchUsers(String key, int roomCategory, int page,
                         ApiObserver<QueryResult<UserInfo>> observer);

        void searchUsersAdvanced(String key, int tag, int page, int filterCount,
                                 int tagCount1, int tagCount2,
                                 ApiObserver<QueryResult<UserInfo>> observer);
    }

}
