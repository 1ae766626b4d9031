/*
 * Tracks friend-request state for the logged-in user in three lists: outgoing applications with
 * timestamps, entries from the server's apply list or incoming messages, and user ids stored per
 * account in PreferenceStore. loadData must run first, because it subscribes this object to
 * EventBus, loads applications and stored ids, then fetches the apply list. sendApplyRequest
 * records each accepted application so repeats within the expiry window skip the network. Most
 * changes to the entry list post FriendApplyChangedEvent so screens refresh.
 */
package app.manager;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.UserFriendApplyInfoBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserFriendListInfoBean;
import com.telvavan.yindui.bussinessModel.bean.ApplyBean;
import com.telvavan.yindui.friend.bean.ApplyListBean;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;

import java.util.ArrayList;
import java.util.List;

import app.api.FriendApi;
import app.api.UserApi;
import app.callback.ApiObserver;
import app.data.CountFlag;
import app.data.CountHolder;
import app.data.FriendApplyChangedEvent;
import app.data.FriendListChangedEvent;
import app.message.FriendApplyMessage;
import app.model2.ConversationsChangedEvent;
import app.session.UserSession;
import app.ui.dialog.LoadingDialog;
import app.util3.EventBusUtils;
import app.util3.PreferenceStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.ApplyRemoveEvent;

import org.greenrobot.eventbus.ThreadMode;

public class FriendManager {
    /**
     * 604,800,000 ms is 7 × 24 × 3600 × 1000, or seven days. isRecentlyApplied drops applications
     * older than this.
     */
    private static final long APPLY_EXPIRE_MS = 604800000L;
    private static FriendManager instance;

    /**
     * 申请过添加好友的人的id
     */
    private List<ApplyBean> applyList = new ArrayList<>();

    /**
     * 好友列表
     */
    private List<FriendInfoBean> friendList = new ArrayList<>();

    /**
     * 本地被别人申请但是没有通过的  或者没有对他进行申请
     */
    private List<Integer> alreadyAppliedIds = new ArrayList<>();


    /**
     * The applicant id stays unset when no user is logged in. The list can hold several entries
     * for one user id, and lookups use the first match.
     */
    private void addApply(int userId, long currentTimeMillis) {
        ApplyBean applyBean = new ApplyBean();
        User user = UserSession.getInstance().getUser();
        if (null != user) {
            applyBean.setApplyUserId(user.userId);
        }
        applyBean.setAppliedUserId(userId);
        applyBean.setApplyTime(currentTimeMillis);
        applyList.add(applyBean);
    }

    public static FriendManager getInstance() {
        if (instance == null) {
            instance = new FriendManager();
        }
        return instance;
    }

    /**
     * Removes only the first match. Breaking right after remove keeps the for-each iterator from
     * throwing ConcurrentModificationException.
     */
    public void removeApply(int appliedUserId) {
        for (ApplyBean applyBean : applyList) {
            if (applyBean.getAppliedUserId() == appliedUserId) {
                applyList.remove(applyBean);
                break;
            }
        }
    }

    /**
     * Returns at once if the user is already in this list or among FriendManager3's friends.
     * Otherwise the entry is added later, once the user detail arrives.
     */
    public void applyFriend(int userId, String applyMessage) {
        if (isFriend(userId)) {
            return;
        }
        if (FriendManager3.getInstance().isFriend(userId)) {
            return;
        }
        //如果不是好友，就需要设置成好友
        UserApi.getCachedUserDetail(String.valueOf(userId), new ApiObserver<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean grpcBean) {
                // Checked again because another call for the same user may have added the entry
                // while the request was in flight.
                if (isFriend(userId)) {
                    return;
                }

                FriendInfoBean friendInfoBean = FriendInfoBean.conversionBean(grpcBean);
                friendInfoBean.setApplyMessage(applyMessage);
                // Index 0 puts the newest entry first. A failed detail request is ignored, so
                // nothing is added in that case.
                friendList.add(0, friendInfoBean);
                //没有提示，只更新界面
                EventBus.getDefault().post(new FriendApplyChangedEvent());
                EventBus.getDefault().post(new ConversationsChangedEvent());
            }

            @Override
            public void onApiError(ApiException exception) {

            }
        });
    }

    /**
     * 发送好友申请
     *
     * @param userId 发送好友申请给userId
     */
    public void sendApplyRequest(int userId, int type, String applyMessage, ApiObserver apiObserver) {
        // An application made within seven days reports success with a placeholder object and
        // sends no request.
        if (isRecentlyApplied(userId)) {
            apiObserver.onSuccess(new Object());
            return;
        }

        FriendApi.applyFriend(userId + "", type, applyMessage, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Recording the time here makes later calls within seven days short-circuit in
                // isRecentlyApplied.
                addApply(userId, System.currentTimeMillis());
                EventBus.getDefault().post(new ApplyRemoveEvent(userId));
                apiObserver.onSuccess(o);
            }

            @Override
            public void onApiError(ApiException exception) {
                switch (exception.getCode()) {
                    // Code 30005 is handled exactly like success: the application is recorded and
                    // the caller gets onSuccess.
                    case 30005: {
                        addApply(userId, System.currentTimeMillis());
                        EventBus.getDefault().post(new ApplyRemoveEvent(userId));
                        apiObserver.onSuccess(new Object());
                        break;
                    }
                    // For 30015 and 30012, the shared loading dialog is dismissed and a toast
                    // shown before the error is forwarded. Other codes are only forwarded.
                    case 30015: {
                        LoadingDialog.getInstance(App.appContext).dismiss();
                        ToastUtils.show(R.string.open_disturb_tip);
                        apiObserver.onApiError(exception);
                        break;
                    }
                    case 30012: {
                        LoadingDialog.getInstance(App.appContext).dismiss();
                        ToastUtils.show(R.string.text_apply_reach_limit);
                        apiObserver.onApiError(exception);
                        break;
                    }
                    default:
                        apiObserver.onApiError(exception);
                        break;
                }
            }
        });
    }

    /**
     * @param userId 发送好友申请给userId
     */
    public void sendApplyRequestSimple(int userId, int type, ApiObserver apiObserver) {
        sendApplyRequest(userId, type, "", apiObserver);
    }

    /**
     * Empties only the entry list; outgoing applications and stored ids stay.
     */
    public void clearFriends() {
        friendList.clear();
        EventBus.getDefault().post(new ConversationsChangedEvent());
        EventBus.getDefault().post(new FriendApplyChangedEvent());
    }

    /**
     * Events are posted only when a matching entry was found. The break after remove avoids a
     * ConcurrentModificationException.
     */
    public void removeFriend(int userId) {
        for (FriendInfoBean friendInfoBean : friendList) {
            if (friendInfoBean.getUserId() == userId) {
                friendList.remove(friendInfoBean);
                EventBus.getDefault().post(new ConversationsChangedEvent());
                EventBus.getDefault().post(new FriendApplyChangedEvent());
                break;
            }
        }
    }

    /**
     * Returns the live list, so changes made by callers change this manager's state.
     */
    public List<Integer> getAlreadyAppliedIds() {
        return alreadyAppliedIds;
    }

    public List<FriendInfoBean> getFriendList() {
        return friendList;
    }

    public boolean isFriend(int userId) {
        for (FriendInfoBean friendInfoBean : friendList) {
            if (friendInfoBean.getUserId() == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts entries whose user id is not in alreadyAppliedIds: entries for ids 1, 2, 3 with
     * stored ids 2, 5 give 3 − 1 = 2. A stored id listed twice subtracts twice.
     */
    public int getPendingCount() {
        int count;
        if (friendList == null) {
            return 0;
        }
        count = friendList.size();
        if (friendList.size() == 0 || alreadyAppliedIds.size() == 0) {
            return count;
        }
        for (Integer id : alreadyAppliedIds) {
            for (FriendInfoBean friendInfoBean : friendList) {
                if (id == friendInfoBean.getUserId()) {
                    //有相同id,应该-1
                    count--;
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Only the first application for the user is checked. If it is older than seven days it is
     * removed and false is returned, even when another entry for that user exists.
     */
    public boolean isRecentlyApplied(int userId) {
        for (ApplyBean apply : applyList) {
            if (apply.getAppliedUserId() == userId) {
                //过期就不算
                if (System.currentTimeMillis() - apply.getApplyTime() > APPLY_EXPIRE_MS) {
                    // Returning right after remove keeps the loop's iterator from running on the
                    // modified list.
                    applyList.remove(apply);
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public void loadData() {
        // Registration happens here, so none of the onEvent handlers below receive messages until
        // loadData runs.
        EventBusUtils.register(this);
        FriendApi.getApplyToList(0L, new ApiObserver<UserFriendListInfoBean<UserFriendApplyInfoBean>>() {
            @Override
            public void onSuccess(UserFriendListInfoBean<UserFriendApplyInfoBean> grpcBean) {
                if (null != grpcBean.getFriendList()) {
                    for (UserFriendApplyInfoBean infoBean : grpcBean.getFriendList()) {
                        // Server create times are stored as apply times and later compared with
                        // System.currentTimeMillis in isRecentlyApplied.
                        addApply(infoBean.getUserId(), infoBean.getCreateTime());
                    }
                }
            }

            @Override
            public void onApiError(ApiException exception) {

            }
        });

        // Reads getUser().userId with no null check, so a logged-in user is required. The key
        // carries the user id, so each account keeps its own list.
        List list = PreferenceStore.getInstance().getObject("ALREADY_APPLY_USER_ID_LIST" + UserSession.getInstance().getUser().userId,
                List.class);
        if (null != list && list.size() > 0) {
            for (Object o : list) {
                // Stored elements come back as Double and are narrowed to int. Ids are appended
                // without clearing, so repeated calls add duplicates.
                double userId = (double) o;
                alreadyAppliedIds.add((int) userId);
            }
        }
        fetchApplyList();
    }


    public void removeAlreadyApplied(int userId) {
        // The Integer cast selects remove(Object) rather than remove(int index). The list is saved
        // only when an id was actually removed.
        if (alreadyAppliedIds.remove((Integer) userId)) {
            PreferenceStore.getInstance().putObject("ALREADY_APPLY_USER_ID_LIST" + UserSession.getInstance().getUser().userId, alreadyAppliedIds);
        }
    }

    /**
     * Clears all three lists without posting events and without touching the ids saved in
     * PreferenceStore.
     */
    public void clearAll() {
        friendList.clear();
        alreadyAppliedIds.clear();
        applyList.clear();
    }

    public void fetchApplyList() {
        FriendApi.getApplyList(new ApiObserver<ApplyListBean>() {
            @Override
            public void onSuccess(ApplyListBean applyListBean) {
                // A null response or any API error leaves the current list as it is.
                if (applyListBean == null) {
                    return;
                }
                updateFriendList(applyListBean.getFriendList());
            }

            @Override
            public void onApiError(ApiException exception) {

            }
        });
    }

    /**
     * Replaces the contents in place. Null or empty input leaves the list empty and posts no
     * FriendApplyChangedEvent. Entries whose getUser() is null are dropped.
     */
    public void updateFriendList(List<FriendInfoBean> friendList) {
        // Passing the list returned by getFriendList() leaves it empty, because the clear runs
        // before the copy.
        this.friendList.clear();
        if (friendList == null || friendList.size() == 0) {
            return;
        }
        for (FriendInfoBean friendInfoBean : friendList) {
            if (friendInfoBean.getUser() != null) {
                this.friendList.add(friendInfoBean);
            }
        }
        EventBus.getDefault().post(new FriendApplyChangedEvent());
    }

    public void setAlreadyAppliedIds(List<Integer> userIds) {
        // Replaces the reference without saving. The new list is written to PreferenceStore only
        // when removeAlreadyApplied later removes an id from it.
        this.alreadyAppliedIds = userIds;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage friendMessage) {
        // State 1 adds the sender as an entry, and states 2, 4 and 5 remove the other party from
        // all three lists. Other states are ignored.
        switch (friendMessage.friendState) {
            case 1:
                applyFriend(friendMessage.userInfo.getUserId(), friendMessage.applyMessage);
                break;
            case 2:
            case 4:
            case 5:
                int userId = friendMessage.userInfo.getUserId();
                // When the current user sent the message, the other party is toUserId instead of
                // the sender.
                if (userId == UserSession.getInstance().getUser().userId) {
                    userId = friendMessage.toUserId;
                }
                removeApply(userId);
                removeFriend(userId);
                removeAlreadyApplied(userId);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountFlag b) {
        // The event's count field is used as a user id.
        removeFriend(b.count);
        removeAlreadyApplied(b.count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendListChangedEvent event) {
        // Drops outgoing applications to anyone FriendManager3 already lists as a friend.
        List<FriendInfoBean> frindsList = FriendManager3.getInstance().getAllFriends();
        for (FriendInfoBean friendInfoBean : frindsList) {
            removeApply(friendInfoBean.getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountHolder holder) {
        removeAlreadyApplied(holder.count);
    }

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;
}
