/*
 * Keeps the logged-in user's friend list in memory as one process-wide instance, loads it from
 * FriendApi and keeps it in step with EventBus messages: apply, accept and remove notices, title
 * changes, and count holders that remove or refresh one friend. startActiveCheck creates the
 * handler, starts a loop that fetches friends' last-active times every two minutes, and loads the
 * list. clearAll empties the state and stops the loop. It also records, per logged-in user in
 * PreferenceStore, which friends' new-friend GIF has already been shown, and reloads that record
 * when the user changes. Changes are announced as FriendListChangedEvent, EmptyHolder or
 * ValueHolder.
 */
package app.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.chat.view.CpNumView;
import com.telvavan.yindui.friend.bean.resp.FriendActiveTimeBean;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.friend.bean.resp.FriendListInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.api.FriendApi;
import app.api.UserApi;
import app.callback.ApiObserver;
import app.chat.holder.EmptyHolder;
import app.chat.rongyun.RongCloudManager;
import app.data.CountFlag;
import app.data.CountHolder;
import app.data.FriendListChangedEvent;
import app.data.ValueHolder;
import app.dialog2.FriendApplyDialog;
import app.event.FriendRemarkEvent;
import app.event.FriendTitleEvent;
import app.event.FriendTitleResetEvent;
import app.lifecycle.AppActivityTracker;
import app.message.FriendApplyMessage;
import app.model2.ConversationsChangedEvent;
import app.notify.NotificationHelper;
import app.session.UserSession;
import com.github.promeg.pinyinhelper.Pinyin;
import app.util3.AppUtils;
import app.util3.EventBusUtils;
import app.util3.Logger;
import app.util3.PreferenceStore;
import callback.ResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendManager3 {

    /**
     * The handler's handleMessage ignores msg.what, so this code only matters for removeMessages
     * and for scheduling.
     */
    private static final int MSG_ACTIVE_CHECK = 876;
    /**
     * 120 × 1000 ms = 120 s, the two minutes between active-time checks.
     */
    private static final int ACTIVE_CHECK_DELAY = 120 * 1000;

    private static final FriendManager3 INSTANCE = new FriendManager3();

    /**
     * True while a getAllFriends request is in flight, so loadFriendList skips repeated calls;
     * both callbacks reset it.
     */
    private boolean loading;

    /**
     * Stays null until startActiveCheck builds it on the calling thread's looper; until then the
     * sync callbacks cannot reschedule.
     */
    private @SuppressLint("HandlerLeak") Handler handler;

    /**
     * The shared list itself: the sort methods reorder it in place, and getAllFriends hands out
     * this same instance.
     */
    private List<FriendInfoBean> friendList = new ArrayList<>();

    /**
     * User ids whose new-friend GIF was shown, persisted under NEW_FRIEND_GIF_SHOW_LIST plus the
     * current user id.
     */
    private List<Integer> gifShowIds = new ArrayList<>();

    /**
     * The preference key that gifShowIds was last loaded for; null forces ensureGifShowIds to
     * reload.
     */
    private String gifShowKey;

    /**
     * gifShowKey is not set here, so the first ensureGifShowIds call clears these preloaded ids
     * and reads them again.
     */
    private FriendManager3() {
        EventBusUtils.register(this);
        if (UserSession.getInstance().getUser()!=null){
            // The stored list comes back with Double elements, so each one is narrowed with
            // intValue.
            List<Double> list = PreferenceStore.getInstance().getObject("NEW_FRIEND_GIF_SHOW_LIST"+ UserSession.getInstance().getUser().userId, List.class);
            if (list!=null&&list.size()>0){
                for (Double items: list){
                    gifShowIds.add(items.intValue());
                }
            }
        }
    }

    public static FriendManager3 getInstance() {
        return INSTANCE;
    }

    // 检测活跃时间
    private void syncActiveTime() {
        // Sends the server time saved by the last sync for this user. Every branch reschedules the
        // next check, so the loop keeps running until clearAll removes the message.
        if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getUser() != null) {
            FriendApi.getActiveTime(PreferenceStore.getInstance()
                    .getLong("LAST_FRIEND_ACTIVE_TIME" + UserSession.getInstance().getUser().userId), new ApiObserver<FriendActiveTimeBean>() {
                @Override
                public void onApiError(ApiException apiException) {
                    // On an error the loop just waits two minutes and tries again; nothing is
                    // posted.
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(MSG_ACTIVE_CHECK, ACTIVE_CHECK_DELAY);
                    }
                }

                @Override
                public void onSuccess(FriendActiveTimeBean data) {
                    // Rescheduling comes before the early returns, so a null body or a logout does
                    // not end the loop.
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(MSG_ACTIVE_CHECK, ACTIVE_CHECK_DELAY);
                    }
                    if (UserSession.getInstance().getUser() == null) {
                        return;
                    }
                    // 空指针检验
                    if (data == null) {
                        return;
                    }
                    // The server time becomes the since-value for the next request.
                    PreferenceStore.getInstance().putLong("LAST_FRIEND_ACTIVE_TIME" + UserSession.getInstance().getUser().userId, data.time);
                    if (friendList == null) {
                        return;
                    }
                    // A missing map means no friend changed, but EmptyHolder is still posted so
                    // listeners refresh.
                    if (data.userTime == null) {
                        EventBus.getDefault().post(new EmptyHolder());
                        return;
                    }
                    // Each entry is matched by a linear search of friendList; ids that are not
                    // friends are skipped.
                    for (Map.Entry<Integer, Long> entry : data.userTime.entrySet()) {
                        for (FriendInfoBean friend : friendList) {
                            if (friend.getUser().getUserId() == entry.getKey().intValue()) {
                                friend.getUser().setLastActiveTime(entry.getValue());
                                break;
                            }
                        }
                    }
                    EventBus.getDefault().post(new EmptyHolder());
                }
            });
        } else {
            if (handler != null) {
                handler.sendEmptyMessageDelayed(MSG_ACTIVE_CHECK, ACTIVE_CHECK_DELAY);
            }
        }
    }

    // 根据id获取好友
    public FriendInfoBean getFriend(int userId) {
        // Linear search that returns the first match, or null when the id is not in the list.
        FriendInfoBean result = null;
        for (FriendInfoBean friend : friendList) {
            if (friend.getUserId() == userId) {
                result = friend;
                break;
            }
        }
        return result;
    }

    // 刷新好友状态，不在列表中则加入
    public void refreshFriend(int userId) {
        // Request failures are ignored. On success an unknown user is added as a new bean; a known
        // one has only its friend state updated.
        UserApi.getCachedUserDetail(String.valueOf(userId), new ApiObserver<UserDetailBean>() {
            @Override
            public void onApiError(ApiException apiException) {

            }

            @Override
            public void onSuccess(UserDetailBean data) {
                FriendInfoBean friend = getFriend(userId);
                if (friend == null) {
                    FriendInfoBean bean = FriendInfoBean.conversionBean(data);
                    friendList.add(bean);
                } else {
                    // An unchanged state returns without posting, so listeners are told only when
                    // something changed.
                    if (friend.getFriendState() == data.friendState){
                        return;
                    }
                    friend.setFriendState(data.friendState);
                }
                EventBus.getDefault().post(new FriendListChangedEvent());
            }
        });
    }

    // 添加cp值
    public void addFriendIntegral(int userId, int integral) {
        // An unknown userId changes nothing and posts nothing.
        for (FriendInfoBean friend : friendList) {
            if (friend.getUserId() == userId) {
                int oldIntegral = friend.getFriendIntegral();
                int newIntegral = oldIntegral + integral;
                // CpNumView.findCrossedLimit compares the old and new totals, for example 90 and
                // 90 + 20 = 110; a positive result is stored as the value to play.
                int addIntegral = CpNumView.findCrossedLimit(oldIntegral, newIntegral);
                if (addIntegral > 0) {
                    friend.setFriendIntegralPlay(addIntegral);
                }
                friend.setFriendIntegral(newIntegral);
                // The event carries the user id, so listeners know which friend's value changed.
                EventBus.getDefault().post(new ValueHolder(userId));
                break;
            }
        }
    }

    /**
     * Reloads only when the logged-in user's key differs from gifShowKey. With no user, the
     * current ids are kept.
     */
    private void ensureGifShowIds() {
        if (UserSession.getInstance().getUser() == null) {
            return;
        }
        String key = "NEW_FRIEND_GIF_SHOW_LIST" + UserSession.getInstance().getUser().userId;
        if (key.equals(gifShowKey)) {
            return;
        }
        gifShowKey = key;
        gifShowIds.clear();
        List<Double> list = PreferenceStore.getInstance().getObject(key, List.class);
        if (list != null) {
            for (Double items : list) {
                gifShowIds.add(items.intValue());
            }
        }
    }

    /**
     * Adds without a duplicate check and needs a logged-in user, because the key is built from
     * getUser().userId.
     */
    public void addGifShowId(int id){
        ensureGifShowIds();
        gifShowIds.add(id);
        PreferenceStore.getInstance().putObject("NEW_FRIEND_GIF_SHOW_LIST"+ UserSession.getInstance().getUser().userId,gifShowIds);
    }

    // 删除好友
    public void removeFriend(int userId) {
        // The break right after remove ends the for-each before its iterator can throw
        // ConcurrentModificationException.
        for (FriendInfoBean friend : friendList) {
            if (friend.getUserId() == userId) {
                friendList.remove(friend);
                EventBus.getDefault().post(new FriendListChangedEvent());
                break;
            }
        }
    }

    // 获取所有好友
    public List<FriendInfoBean> getAllFriends() {
        return friendList;
    }

    // 对好友进行排序
    // 按照最近活跃时间排序
    public List<FriendInfoBean> sortByActiveTime() {
        // Sorts the shared list in place, so the order returned by getAllFriends changes too.
        Collections.sort(friendList,new FriendInfoBean.CompareByActiveTime());
        return friendList;
    }

    // 按照字母排序
    public List<FriendInfoBean> sortByPinyin(){
        Collections.sort(friendList,new FriendInfoBean.PinyinComparator());
        return friendList;
    }

    // 获取确认状态下的好友
    public List<FriendInfoBean> getConfirmedFriends() {
        // An empty list returns the shared instance itself; otherwise a new list holds only the
        // beans with friendState 4.
        List<FriendInfoBean> result = null;
        if (friendList.size() == 0) {
            result = friendList;
            return result;
        }
        result = new ArrayList<>();
        for (FriendInfoBean friendBean : friendList) {
            if (friendBean.getFriendState() == 4) {
                result.add(friendBean);
            }
        }
        return result;
    }

    // 获取未确认的好友
    public List<FriendInfoBean> getPendingFriends() {
        // Same pattern as getConfirmedFriends, keeping friendState 2 or 3.
        List<FriendInfoBean> result = null;
        if (friendList.size() == 0) {
            result = friendList;
            return result;
        }
        result = new ArrayList<>();
        for (FriendInfoBean friendBean : friendList) {
            if (friendBean.getFriendState() == 2 || friendBean.getFriendState() == 3) {
                result.add(friendBean);
            }
        }
        return result;
    }

    // 每2分钟检查一次
    public void startActiveCheck() {
        // 更新好友活跃时间
        if (handler == null) {
            // Looper.prepare throws when the thread already has a looper, for example the main
            // thread. That case is logged, and the no-argument Handler binds to the existing
            // looper.
            try {
                Looper.prepare();
            } catch (RuntimeException e) {
                Logger.e("FriendManager_", "Looper已存在：" + e.getLocalizedMessage());
            }
            handler = new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    // Every message runs a sync, whatever its code.
                    syncActiveTime();
                }
            };
        }
        // Removing before sending leaves one pending check however often this is called; the first
        // check comes two minutes later.
        handler.removeMessages(MSG_ACTIVE_CHECK);
        handler.sendEmptyMessageDelayed(MSG_ACTIVE_CHECK, ACTIVE_CHECK_DELAY);
        loadFriendList();
    }

    /**
     * Linear search over the ids loaded for the current user.
     */
    public boolean hasGifShown(int userId) {
        ensureGifShowIds();
        if (gifShowIds.size()==0){
            return false;
        }
        boolean result = false;
        for (Integer id : gifShowIds) {
            if (id == userId) {
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean isFriend(int userId) {
        boolean result = false;
        for (FriendInfoBean friendInfoBean : friendList) {
            if (friendInfoBean.getUserId() == userId) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Clearing gifShowKey makes the next GIF lookup reload from preferences. The handler is kept,
     * so startActiveCheck reuses it.
     */
    public void clearAll() {
        friendList.clear();
        gifShowIds.clear();
        gifShowKey = null;
        if (handler != null) {
            handler.removeMessages(MSG_ACTIVE_CHECK);
        }
    }

    /**
     * Replaces the list's contents. Empty or null input still posts the change event, so listeners
     * show an empty list.
     */
    public void setFriendList(List<FriendInfoBean> beans) {
        friendList.clear();
        if (beans == null || beans.size() == 0) {
            EventBus.getDefault().post(new FriendListChangedEvent());
            return;
        }
        // Blocked users are dropped before anything else happens.
        List<FriendInfoBean> result = BlockListManager.getInstance().filterBlocked(beans);
        for (FriendInfoBean bean : result) {
            bean.changeFriendTime();
            // The index letter comes from the remark, or from the nickname when no remark is set.
            String name = bean.getRemarks();
            if (TextUtils.isEmpty(name)) {
                name = bean.getUser().getNickName();
            }
            try {
                // 汉字转换成拼音
                name = Pinyin.toPinyin(name, "-");
                // For example, pinyin text "ZHANG-SAN" has "ZHANG" as its first segment and gives
                // "Z".
                String pinyin = name.split("-")[0].substring(0, 1).toUpperCase();
                // 判断首字母是否是英文字母
                String upperStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                // A digit or symbol as the first character falls to "#".
                if (upperStr.contains(pinyin)) {
                    bean.setPinYinIndex(pinyin);
                } else {
                    bean.setPinYinIndex("#");
                }
            } catch (Exception e) {
                // Any failure, such as an empty or null name making substring throw, also gives
                // "#".
                bean.setPinYinIndex("#");
            }
        }
        // Beans are added only after all of them have an index, and one event is posted for the
        // whole batch.
        friendList.addAll(result);
        EventBus.getDefault().post(new FriendListChangedEvent());
    }

    public void removeGifShowId(int userId) {
        ensureGifShowIds();
        if (gifShowIds.remove(Integer.valueOf(userId))){
            PreferenceStore.getInstance().putObject("NEW_FRIEND_GIF_SHOW_LIST"+ UserSession.getInstance().getUser().userId,gifShowIds);
        }
    }

    public void loadFriendList() {
        // 正在加载时不重复请求
        if(loading){
            return;
        }
        loading = true;
        // Asks for the whole list with 0L and replaces the local list through setFriendList.
        FriendApi.getAllFriends(0L, new ApiObserver<FriendListInfoBean>() {
            @Override
            public void onApiError(ApiException apiException) {
                // The event is posted on failure too, so listeners waiting on the load can stop.
                loading = false;
                AppUtils.showRequestError(apiException.getCode());
                EventBus.getDefault().post(new FriendListChangedEvent());
            }

            @Override
            public void onSuccess(FriendListInfoBean data) {
                loading = false;
                // A null body keeps the old list and posts nothing.
                if (data==null){
                    return;
                }
                setFriendList(data.getFriendList());
            }
        });
    }

    public void clearInvites() {
        for (FriendInfoBean friend : friendList) {
            friend.setInvite(false);
        }
    }

    /**
     * The local remark changes only after the server accepts it. callback must not be null,
     * because it always receives the result or the error.
     */
    public void setRemark(int userId, String remark, ApiObserver callback) {
        FriendApi.setRemarks(userId, remark, new ApiObserver() {
            @Override
            public void onApiError(ApiException apiException) {
                callback.onApiError(apiException);
            }

            @Override
            public void onSuccess(Object data) {
                FriendInfoBean friend = getFriend(userId);
                if (friend != null) {
                    friend.setRemarks(remark);
                    EventBus.getDefault().post(new FriendRemarkEvent(friend.getUserId(), remark));
                }
                callback.onSuccess(data);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage message) {
        switch (message.friendState) {
            case 1:
                // friendState 1: in the foreground a dialog appears only if the applicant is among
                // RoomUserCache's users; in the background a notification is sent instead.
                if (AppActivityTracker.getInstance().isInForeground()) {
                    List<UserInfo> list = RoomUserCache.getInstance().getUserList();
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    for (UserInfo userInfo : list) {
                        if (userInfo.getUserId() == message.userInfo.getUserId()) {
                            FriendApplyDialog.showApply(message);
                        }
                    }
                } else {
                    NotificationHelper.getInstance().sendCpApplyNotification();
                }
                break;
            case 2:
                // States 2 and 4 need the other side's id: when the applicant is the current user,
                // toUserId is used. A logged-in user is required.
                int id = message.userInfo.getUserId();
                if (id == UserSession.getInstance().getUser().userId) {
                    id = message.toUserId;
                }
                if (TextUtils.isEmpty(message.applyMessage)) {
                    RongCloudManager.getInstance().sendBecomeFriendTip(id, message.time);
                } else {
                    RongCloudManager.getInstance().insertTextMessage(String.valueOf(id), message.applyMessage, true, message.time);
                }
                break;
            case 3:
                // State 3: an invite card is stored as an incoming message from the applicant and
                // also posted on EventBus.
                CustomChatHistoryBean bean = CustomChatHistoryBean.createOtherInviteDepthFriend();
                bean.sendUserId = String.valueOf(message.userInfo.getUserId());
                BaseChatMessage baseChatMessage = bean.toChatMessage();
                RongCloudManager.getInstance().insertIncomingMessage(bean.sendUserId,
                        baseChatMessage, message.time, null);
                EventBus.getDefault().post(bean);
                break;
            case 4:
                int reId = message.userInfo.getUserId();
                if (reId == UserSession.getInstance().getUser().userId) {
                    reId = message.toUserId;
                }
                // With no text, refreshFriend may add the new friend to the list; with text, only
                // the chat line is inserted.
                if (TextUtils.isEmpty(message.applyMessage)) {
                    refreshFriend(reId);
                } else {
                    RongCloudManager.getInstance().insertTextMessage(String.valueOf(reId), message.applyMessage, true, message.time);
                }
                break;
            case 5:
                // The friend is removed first; the chat messages are then deleted and ConversationsChangedEvent is
                // posted only on success.
                removeFriend(message.userInfo.getUserId());
                RongCloudManager.getInstance().deleteTargetMessages(String.valueOf(message.userInfo.getUserId()), new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        EventBus.getDefault().post(new ConversationsChangedEvent());
                    }

                    // Delete errors are ignored, and the friend stays removed from the list.
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountHolder holder) {
        // The holder's count is the user id to remove.
        removeFriend(holder.count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountFlag flag) {
        // When enabled, the whole list is reloaded; otherwise only the user in count is refreshed.
        if (flag.enabled) {
            loadFriendList();
        } else {
            refreshFriend(flag.count);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleEvent event) {
        // Only the first matching friend gets the new title; no list event is posted.
        for (FriendInfoBean bean : friendList) {
            if (bean.getUserId() == event.userId) {
                bean.setFriendTitle(event.title);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleResetEvent event) {
        for (FriendInfoBean bean : friendList) {
            if (bean.getUserId() == event.userId) {
                // A reset stores an empty string, not null.
                bean.setFriendTitle("");
                break;
            }
        }
    }

}
