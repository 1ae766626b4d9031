/*
 * Runs paged user searches. Both public methods fill in arguments for searchUsersPaged, which asks
 * FriendApi.searchUsers for one page and converts each UserSimpleInfoBean to UserInfo. It then
 * passes the list through searchApi and only after that reports a QueryResult. An error from the
 * search or from the filter reaches the caller's onApiError, and onSuccess fires only after
 * filtering succeeds.
 */
package app.bridge2;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserSimpleInfoBean;
import com.telvavan.yindui.friend.bean.QueryResult;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.callback.ApiObserver;

import friend.filter.UserListFilter;

import app.social.contract.UserSearchContract;

import app.api.FriendApi;

/**
 * 用户搜索加载器：实现 {@link UserSearchContract} 的加载接口。
 * 映射：
 *   searchUsers             -> 按关键词搜索，其余条件取默认值（0, "", 0, 100）
 *   searchUsersAdvanced     -> 关键词为空，按给定的筛选条件分页搜索
 */
public class UserSearchBridge implements UserSearchContract.UserSearchLoader {

    /**
     * This public, non-final filter is applied to every result list before it reaches the caller.
     */
    public UserListFilter searchApi = new UserListFilter();

    private void searchUsersPaged(String key, int sex, String area, int minAge, int maxAge, int page, int pageSize, ApiObserver<QueryResult<UserInfo>> cb) {
        // 偏移量为 page * pageSize；结果经 searchApi 处理后再回调
        FriendApi.searchUsers(key, sex, area, minAge, maxAge, page * pageSize, pageSize, new ApiObserver<PageBean<UserSimpleInfoBean>>() {
            @Override
            public void onSuccess(PageBean<UserSimpleInfoBean> data) {
                QueryResult<UserInfo> result = new QueryResult<>();
                result.setPage(page);
                result.setPageSize(pageSize);
                // Page count comes from the server total before filtering, so a page may hold
                // fewer than pageSize items. For example, total 45 with size 20 gives 3 pages.
                result.setPageCount(data.getTotal() % pageSize == 0 ? data.getTotal() / pageSize : data.getTotal() / pageSize + 1);
                List<UserInfo> list = new ArrayList<>();
                // A null list from the server becomes an empty list, so the filter is still
                // called.
                if (data.getList() != null) {
                    for (UserSimpleInfoBean bean : data.getList()) {
                        list.add(bean.toUserInfo());
                    }
                }
                searchApi.filterUsers(list, new ApiObserver<List<UserInfo>>() {
                    @Override
                    public void onSuccess(List<UserInfo> data2) {
                        result.setList(data2);
                        cb.onSuccess(result);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        cb.onApiError(e);
                    }
                });
            }

            @Override
            public void onApiError(ApiException e) {
                cb.onApiError(e);
            }
        });
    }

    @Override
    public void searchUsers(String keyword, int page, int pageSize, ApiObserver<QueryResult<UserInfo>> cb) {
        // Plain keyword search with defaults: sex 0, empty area, and ages 0 to 100.
        searchUsersPaged(keyword, 0, "", 0, 100, page, pageSize, cb);
    }

    @Override
    public void searchUsersAdvanced(String key, int sex, int referSecond, int maxAge, int page, int pageSize, ApiObserver<QueryResult<UserInfo>> cb) {
        // The keyword is empty here; key fills the area argument and referSecond fills the
        // minimum-age argument.
        searchUsersPaged("", sex, key, referSecond, maxAge, page, pageSize, cb);
    }
}
