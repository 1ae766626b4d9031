/*
 * Runs paged user searches in two modes through a UserSearchBridge loader: keyword, and advanced
 * filter by region, gender and age range. A new search resets the shared state (the accumulated
 * users list, pageIndex, mode and criteria). It then fetches successive pages until at least ten
 * users are collected or the last page is reached, and shows the list. showSearchEmpty fetches the
 * next page using the stored mode and criteria. A generation counter drops new-search responses
 * that arrive after a newer search has started.
 */
package app.friend.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.friend.bean.QueryResult;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.bridge2.UserSearchBridge;

import app.social.contract.UserSearchContract;

public class UserSearchPresenter extends PresenterList<UserSearchContract.UserSearchPresenter> implements UserSearchContract.UserSearchView {
    private static final int SEARCH_MODE_KEYWORD = 1;
    private static final int SEARCH_MODE_ADVANCED = 2;

    public UserSearchContract.UserSearchLoader model = new UserSearchBridge();
    public int pageIndex = 0;
    public int pageSize = 10;
    public String keyword;
    public int searchMode = SEARCH_MODE_KEYWORD;
    public String region;
    public int gender;
    public int minAge;
    public int maxAge;
    public List<UserInfo> users = new ArrayList<>();
    /**
     * Each new search increments this. Its callbacks capture the value when they start and ignore
     * results once the value has moved on.
     */
    private int searchGeneration = 0;

    public UserSearchPresenter(UserSearchContract.UserSearchPresenter presenter) {
        super(presenter);
    }

    /**
     * Chooses the loader method from searchMode and reads the current pageIndex and criteria
     * fields, so those fields must be set before calling.
     */
    private void fetchUsers(ApiObserver<QueryResult<UserInfo>> callback) {
        if (searchMode == SEARCH_MODE_ADVANCED) {
            model.searchUsersAdvanced(region, gender, minAge, maxAge, pageIndex, pageSize, callback);
        } else {
            model.searchUsers(keyword, pageIndex, pageSize, callback);
        }
    }

    @Override
    public void showSearchKey(String data) {
        users.clear();
        searchMode = SEARCH_MODE_KEYWORD;
        pageIndex = 0;
        keyword = data;
        // Captured so that a late response from an earlier search cannot append to this search's
        // list.
        final int generation = ++searchGeneration;
        fetchUsers(new ApiObserver<QueryResult<UserInfo>>() {
            @Override
            public void onSuccess(QueryResult data) {
                if (generation != searchGeneration) {
                    return;
                }
                users.addAll( data.getList());
                // 不足10条且还有下一页时继续加载
                if (users.size() < 10 && data.getPageCount() - 1 > pageIndex) {
                    // Example: the first page returns 4 users and pageCount is 3. Since 4 < 10 and
                    // 2 > 0, pageIndex becomes 1 and the same observer fetches again.
                    pageIndex++;
                    // Passing this reuses the observer, so the generation check and accumulation
                    // apply to every follow-up page.
                    fetchUsers(this);
                } else {
                    // The flag is true once pageIndex has reached the last zero-based page, e.g.
                    // pageCount 3 with pageIndex 2.
                    dispatch(view -> view.showUserList(users, data.getPageCount() - 1 <= pageIndex));
                }
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.loadMoreUsers());
            }
        });
    }

    @Override
    public void showSearchEmpty() {
        // Advances before fetching, so the request asks for the next page using whichever mode and
        // criteria the last search set.
        pageIndex++;
        fetchUsers(new ApiObserver<QueryResult<UserInfo>>() {
            @Override
            public void onSuccess(QueryResult data) {
                // Only the new page goes to the view; it is not added to users.
                dispatch(view -> view.appendUserList(data.getList(), data.getPageCount() - 1 <= pageIndex));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.clearUserList());
            }
        });
    }

    @Override
    public void showSearchHint(String location, int gender, int ageFrom, int ageTo) {
        users.clear();
        pageIndex = 0;
        searchMode = SEARCH_MODE_ADVANCED;
        region = location;
        // The this qualifier is required because the parameter gender hides the field.
        this.gender = gender;
        minAge = ageFrom;
        maxAge = ageTo;
        // The counter is shared with keyword search, so starting either kind of search makes the
        // other's pending results stale.
        final int generation = ++searchGeneration;
        fetchUsers(new ApiObserver<QueryResult<UserInfo>>() {
            @Override
            public void onSuccess(QueryResult data) {
                if (generation != searchGeneration) {
                    return;
                }
                users.addAll( data.getList());
                // 不足10条且还有下一页时继续加载
                if (users.size() < 10 && data.getPageCount() - 1 > pageIndex) {
                    pageIndex++;
                    fetchUsers(this);
                } else {
                    dispatch(view -> view.showUserList(users, data.getPageCount() - 1 <= pageIndex));
                }
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.loadMoreUsers());
            }
        });
    }

    /**
     * Takes effect on the next fetch; the ten-user fill threshold does not depend on it.
     */
    public void setPageSize(int size) {
        pageSize = size;
    }
}
