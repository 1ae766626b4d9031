/*
 * Removes the signed-in user and then every black-listed user from a caller's list, and passes
 * that same list to the observer. The black list is fetched from the server on first use and then
 * kept in a public field, and later calls reuse it. If the fetch fails the field stays null, so
 * the next call tries again, and the list is still passed on with only the signed-in user removed.
 * The friend and ExBean lists use the same lazy pattern, one from a local manager and one from a
 * server refresh.
 */
package friend.filter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.bean.ExBean;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.BlackListBean;

import java.util.List;

import app.session.UserSession;

import app.callback.ApiObserver;

import app.manager.FriendManager2;
import app.manager.FriendManager3;

import app.api.UserApi;

/**
 * 从用户列表中移除当前用户和黑名单中的用户
 */
public class UserListFilter {

    public UserListFilter() {

    }

    /**
     * Runs the callback in every case: at once if the list is cached, or after the request
     * succeeds or fails.
     */
    private void ensureBlackList(Runnable runnable) {
        if (blackList == null) {
            UserApi.getBlackList(0, 1000, new ApiObserver<BlackListBean>() {
                @Override
                public void onApiError(ApiException e) {
                    runnable.run();
                }

                @Override
                public void onSuccess(BlackListBean data) {
                    // Caches the list, so later calls skip the request.
                    blackList = data.list;
                    runnable.run();
                }
            });
        } else {
            runnable.run();
        }
    }

    private void ensureFriends(Runnable runnable) {
        if (friends == null) {
            // Filled synchronously from the friend manager, so the callback runs on the calling
            // thread.
            friends = FriendManager3.getInstance().getAllFriends();
        }
        runnable.run();
    }

    private void ensureExBeans(Runnable runnable) {
        if (exBeans == null) {
            FriendManager2.getInstance().refreshFriends(new ApiObserver<List<ExBean>>() {
                @Override
                public void onApiError(ApiException e) {
                    // The callback still runs on failure and exBeans stays null, so the next call
                    // repeats the refresh.
                    runnable.run();
                }

                @Override
                public void onSuccess(List<ExBean> data) {
                    exBeans = data;
                    runnable.run();
                }
            });
        } else {
            runnable.run();
        }
    }

    /**
     * Changes the given list in place, so it must allow removal. When no user is signed in the
     * method returns without calling the observer.
     */
    public void filterUsers(List<UserInfo> users, ApiObserver<List<UserInfo>> observer) {
        if (UserSession.getInstance().getUser() == null) return;
        // The signed-in user is removed right away, before the black list arrives.
        removeUserById(users, UserSession.getInstance().getUser().userId);
        ensureBlackList(new Runnable() {
            @Override
            public void run() {
                // The cached list may still be null after a failed request, and then only the
                // signed-in user has been removed.
                List<BlackListBean.BlackItemBean> blackList = UserListFilter.this.blackList;
                if (blackList != null)
                    for (BlackListBean.BlackItemBean blackItemBean : blackList) {
                        removeUserById(users, blackItemBean.userId);
                    }

                observer.onSuccess(users);
            }
        });
    }

    /**
     * Removes only the first user with a matching id, so a duplicate entry stays.
     */
    private void removeUserById(List<UserInfo> users, int userId) {
        for (UserInfo user : users) {
            if (user.getUserId() == userId) {
                users.remove(user);
                // The loop must stop right after the removal, because the for-each iterator would
                // throw ConcurrentModificationException on its next step over the changed list.
                break;
            }
        }
    }

    /**
     * Lazy caches filled by the ensure methods; null means not loaded yet.
     */
    public List<FriendInfoBean> friends;
    public List<FriendInfoBean> secondaryFriends;
    public List<ExBean> exBeans;
    public List<BlackListBean.BlackItemBean> blackList;
}
