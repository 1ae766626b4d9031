/*
 * Keeps one shared, in-memory list of ExBean entries. Each entry wraps a user's UserInfo with
 * break and friend times. The list is filled from FriendApi.getDeleteList and kept current by
 * EventBus messages. loadFriends registers the instance, so the onEvent handlers only run after it
 * has been called. clearFriends and removeFriend change the server first and touch the list only
 * on success, then pass the result on. Every lookup and removal goes through findBean, which
 * matches on the user id of each entry's UserInfo.
 */
package app.manager;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.UserFriendInfoBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserFriendListInfoBean;
import com.telvavan.yindui.bussinessModel.bean.ExBean;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;

import app.callback.ApiObserver;

import app.message.FriendApplyMessage;

import app.data.CountFlag;
import app.data.CountHolder;

import event.ApplyRemoveEvent;

import app.util3.EventBusUtils;

import app.api.FriendApi;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendManager2 {


    /**
     * Shared by all callers through the singleton. getBeans and refreshFriends hand out this same
     * list object, so later adds and removes show up in lists already returned.
     */
    private List<ExBean> beanList = new ArrayList<>();
    private static FriendManager2 instance;

    /**
     * Creates the instance lazily on first call and returns that same instance afterwards.
     */
    public static FriendManager2 getInstance() {
        if (instance == null) {
            instance = new FriendManager2();
        }
        return instance;

    }

    /**
     * Wraps the UserInfo without checking for an entry with the same id, so the same user can be
     * listed twice.
     */
    private void addBean(UserInfo userInfo) {
        ExBean friendBean = new ExBean();
        friendBean.setUserInfo(userInfo);
        beanList.add(friendBean);
    }

    /**
     * Removes at most one entry per call. With two entries for user 7, one call removes only the
     * one findBean returns, and containsUser(7) stays true.
     */
    private void removeBean(int userId) {
        ExBean bean = findBean(userId);
        if (bean != null) {
            beanList.remove(bean);
        }
    }

    /**
     * Returns the last matching entry rather than the first, because the loop never stops early.
     * Entries without a UserInfo are skipped. The result is null when nothing matches or the list
     * is empty.
     */
    private ExBean findBean(int userId) {
        ExBean result = null;
        for (ExBean bean : beanList) {
            if (bean.getUserInfo() != null && bean.getUserInfo().getUserId() == userId) {
                result = bean;
            }
        }
        return result;
    }

    public void clearFriends(ApiObserver callback) {
        FriendApi.clearAllDeletes(new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }

            @Override
            public void onSuccess(Object unused) {
                // The local list is emptied only after the server reports success; on error it is
                // left unchanged.
                beanList.clear();
                callback.onSuccess(unused);
            }
        });
    }

    /**
     * On success only the local entry for userId is dropped, via removeBean; the callback then
     * gets the server's result.
     */
    public void removeFriend(final int userId, ApiObserver callback) {
        FriendApi.clearDelete(userId, new ApiObserver() {
            @Override
            public void onSuccess(Object unused) {
                removeBean(userId);
                callback.onSuccess(unused);
            }

            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }
        });
    }

    public List<ExBean> getBeans() {
        return beanList;
    }

    /**
     * Registers for the onEvent handlers before fetching. The list is not cleared first, so a
     * second call appends the fetched entries again. Errors are ignored and nothing is reported
     * back.
     */
    public void loadFriends() {
        EventBusUtils.register(this);
        FriendApi.getDeleteList(new ApiObserver<UserFriendListInfoBean<UserFriendInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onSuccess(UserFriendListInfoBean<UserFriendInfoBean> userFriendInfoBeanUserFriendListInfoBean) {
                if (userFriendInfoBeanUserFriendListInfoBean != null) {
                    if (userFriendInfoBeanUserFriendListInfoBean.getFriendList() != null) {
                        for (UserFriendInfoBean userFriendInfoBean : userFriendInfoBeanUserFriendListInfoBean.getFriendList()) {
                            ExBean friendBean = new ExBean();
                            // Entries without a user are skipped, since the ExBean is built around
                            // the user's info.
                            if (userFriendInfoBean.getUser() == null) {
                                continue;
                            }
                            friendBean.setBreakTime(userFriendInfoBean.getCreateTime());
                            friendBean.setFriendTime(userFriendInfoBean.getFriendTime());
                            friendBean.setUserInfo(userFriendInfoBean.getUser().toUserInfo());
                            // Passive is true when the signed-in user is not the one named by
                            // getDeleteUserId (signed-in 10, deleter 20 gives true). With no
                            // signed-in user it is left unset.
                            if (UserSession.getInstance().getUser() != null) {
                                friendBean.setPassive(UserSession.getInstance().getUser().userId != userFriendInfoBean.getDeleteUserId());
                            }
                            beanList.add(friendBean);
                        }
                    }
                }
            }
        });
    }

    /**
     * True if findBean finds any entry whose UserInfo carries userId.
     */
    public boolean containsUser(int userId) {
        ExBean bean = findBean(userId);
        if (bean != null)
            return true;
        else
            return false;
    }

    /**
     * Clears the list before the request, so getBeans returns an empty list until the response
     * arrives. On error the list stays empty.
     */
    public void refreshFriends(ApiObserver<List<ExBean>> callback) {
        beanList.clear();
        FriendApi.getDeleteList(new ApiObserver<UserFriendListInfoBean<UserFriendInfoBean>>() {

            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }

            @Override
            public void onSuccess(UserFriendListInfoBean<UserFriendInfoBean> userFriendInfoBeanUserFriendListInfoBean) {
                if (userFriendInfoBeanUserFriendListInfoBean != null) {
                    if (userFriendInfoBeanUserFriendListInfoBean.getFriendList() != null) {
                        for (UserFriendInfoBean userFriendInfoBean : userFriendInfoBeanUserFriendListInfoBean.getFriendList()) {
                            ExBean friendBean = new ExBean();
                            if (userFriendInfoBean.getUser() == null) {
                                continue;
                            }
                            friendBean.setBreakTime(userFriendInfoBean.getCreateTime());
                            friendBean.setFriendTime(userFriendInfoBean.getFriendTime());
                            friendBean.setUserInfo(userFriendInfoBean.getUser().toUserInfo());
                            if (UserSession.getInstance().getUser() != null) {
                                friendBean.setPassive(UserSession.getInstance().getUser().userId != userFriendInfoBean.getDeleteUserId());
                            }
                            beanList.add(friendBean);
                        }
                    }
                }
                // Passes the shared list itself, not a copy. It is also sent when the response or
                // its friend list is null, in that case empty.
                callback.onSuccess(beanList);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage friendApplyMessage) {
        // 状态 1、2、4 时移除该用户，5 时加入
        switch (friendApplyMessage.friendState) {
            case 1:
            case 2:
            case 4:
                removeBean(friendApplyMessage.userInfo.getUserId());
                break;
            case 5:
                addBean(friendApplyMessage.userInfo);
                break;
        }
    }

    /**
     * The CountFlag's count field is used as the user id of the entry to remove.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountFlag userId) {
        removeBean(userId.count);
    }

    /**
     * Adds an entry whose UserInfo carries only the user id taken from the CountHolder's count.
     * Its times and passive flag are not set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountHolder FriendActiveDeleteMessage) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(FriendActiveDeleteMessage.count);
        addBean(userInfo);
    }

    /**
     * Drops the entry for the event's userId, if one is listed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ApplyRemoveEvent unused) {
        removeBean(unused.userId);
    }

}
