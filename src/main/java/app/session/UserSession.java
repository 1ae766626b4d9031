/*
 * Holds the signed-in user's state in one process-wide instance: the token stored under
 * "user_token", the user cached as JSON under "SELF_USER_INFO" plus that token, levels, own room,
 * partner gift state and first-recharge records. Being signed in is judged by a non-empty token,
 * while the loggedIn flag tracks whether the login path has run in this process. onLoginSuccess
 * saves the user and then starts many manager and network loads, whose callbacks fill fields here
 * and post EventBus events. clearSession undoes this by wiping the token, the cached user and
 * manager data. A FlagHolder event runs refreshSelfUserInfo(true), which feeds back into
 * onLoginSuccess.
 */
package app.session;

import android.text.TextUtils;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.telvavan.yindui.login.activity.AccountSelectActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.login.bean.UserLevelBean;
import com.telvavan.yindui.main.bean.FirstRechargeStateBeanRecord;
import com.telvavan.yindui.main.bean.FirstRechargeTask;
import com.telvavan.yindui.push.banner.manager.LowerGlobalNotifyManager;
import com.telvavan.yindui.push.banner.manager.TopBannerManager;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.callback.ApiObserver;
import app.chat.payload.RenveVoPayload;
import app.chat.rongyun.RongCloudManager;

import app.manager.FriendManager;
import app.manager.GoldShopManager;
import app.manager.LantaRenManager;
import app.manager.ContractManager;
import app.manager.UserContractManager;
import app.manager.ConversationManager;
import app.manager.EventTracker;
import app.manager.RoomRedPacketManager;
import app.manager.BlockListManager;
import app.manager.TimingGiftManager;
import app.manager.BackpackManager;
import app.manager.DialogQueue;
import app.manager.FaceManager;
import app.manager.FriendManager2;
import app.manager.FriendManager3;
import app.manager.GoodsTimerManager;

import app.api.UserRequests;
import app.api.AppApi;
import app.api.UserApi;

import app.download2.GoodsDataManager;

import app.login.model.TokenModelImpl;

import app.model2.Token;

import app.service.ServiceManager;

import app.event.RefreshSelfUserInfoEvent;

import app.util3.Logger;
import app.util3.JsonUtils;
import app.util3.PreferenceStore;
import app.util3.AppUtils;
import app.util3.EventBusUtils;

import app.dialog4.InviteRandomFriendsDialog;

import app.model3.UserRoomPair;

import app.session2.ChatModuleHolder;

import app.dialog2.BanDialog;
import app.dialog2.TaskRewardDialog;

import app.http.HttpManager;

import monitor.ImageUrlUtils.UserIdTracker;

import app.lifecycle.AppActivityTracker;

import app.noble.SelfNobleAnimManager;

import util.flag.FlagHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.partner.PartnerGiftEvent;

import org.greenrobot.eventbus.ThreadMode;

public class UserSession {

    private String token;
    private String sessionTag;
    private User user;
    private List<UserLevelBean> userLevels;
    private RoomInfo roomInfo;
    private int rechargeLevel;
    private String accountId;
    private PartnerNewGiftStateBean partnerGiftState;

    /**
     * Null until loadFirstRechargeRecords succeeds; each success replaces the whole list rather
     * than editing it.
     */
    public List<FirstRechargeStateBeanRecord> firstRechargeRecords;

    /**
     * Created eagerly when the class loads, so the EventBus registration and the token read in the
     * constructor happen exactly once.
     */
    private static final UserSession INSTANCE = new UserSession();
    /**
     * Separate from isLoggedIn(): after a restart the stored token makes isLoggedIn() true while
     * this stays false until onLoginSuccess runs, which is what lets onEvent trigger the login
     * path.
     */
    public boolean loggedIn;

    private UserSession() {
        EventBusUtils.register(this);
        loadToken();
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        // Callers get "" instead of null when no token is stored or the session was cleared.
        return TextUtils.isEmpty(token) ? "" : token;
    }

    /**
     * Linear scan that returns the first record with a matching taskId, or null when the records
     * are not loaded yet or none match.
     */
    public FirstRechargeStateBeanRecord findFirstRechargeRecord(String taskId) {
        if (firstRechargeRecords == null) {
            return null;
        }
        for (FirstRechargeStateBeanRecord record : firstRechargeRecords) {
            if (record.taskId.equals(taskId)) {
                return record;
            }
        }
        return null;
    }

    /**
     * With no "recharge_3000" record, for example before the records load or when the feature is
     * off, the offer counts as open.
     */
    public boolean isFirstRechargeOpen() {
        FirstRechargeStateBeanRecord record = findFirstRechargeRecord("recharge_3000");
        if (record != null) {
            return record.state;
        }
        return true;
    }

    public String getAccountId() {
        return accountId;
    }

    public PartnerNewGiftStateBean getPartnerGiftState() {
        return partnerGiftState;
    }

    public String getSessionTag() {
        return sessionTag;
    }

    /**
     * Creates an empty list on demand so callers never see null; clearSession nulls the field, so
     * the next call after sign-out gives a fresh empty list.
     */
    public List<UserLevelBean> getUserLevels() {
        if (userLevels == null) {
            userLevels = new ArrayList<>();
        }
        return userLevels;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * Signed out, or with no readable cached JSON, this returns a new blank User; changes made to
     * that object are not kept here. The cache key uses the current token, so it only finds data
     * written by saveUser under the same token.
     */
    public User getUser() {
        if (!isLoggedIn()) return new User();
        if (user == null) {
            String userJson = PreferenceStore.getInstance().getString("SELF_USER_INFO" + token);
            user = JsonUtils.fromJson(userJson, User.class);
        }
        return user == null ? new User() : user;
    }

    public int getRechargeLevel() {
        return rechargeLevel;
    }

    /**
     * Depends only on the token, not on the loggedIn field.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(token);
    }

    /**
     * Always passes clearAll as true, so signing out also opens the login screen and finishes the
     * other activities.
     */
    public void signOut(boolean expire) {
        clearSession(expire, true);
    }

    /**
     * saveUser runs first so the cache key uses the current token and the user field is set before
     * loadUserLevels reads user.userId and setRoomInfo copies the user's sex. Most of the calls
     * below only start asynchronous work, so they are not finished when the method returns.
     */
    public void onLoginSuccess(User user) {
        loggedIn = true;
        saveUser(user);
        refreshStatus();
        loadUserLevels(null);
        refreshRoomInfo();
        loadPartnerGiftState();
        AppApi.initTaskUser();
        ContractManager.getInstance().refresh();
        UserContractManager.getInstance().reload();
        BlockListManager.getInstance().loadBlockList();
        FriendManager3.getInstance().startActiveCheck();
        FriendManager.getInstance().loadData();
        FriendManager2.getInstance().loadFriends();
        // The user's type decides which data service is switched in.
        ServiceManager.getInstance().switchDataService(user.userType);
        BackpackManager.getInstance().init();
        GoodsDataManager.getInstance().refresh();
        GoodsTimerManager.getInstance().loadExpiringGoods();
        LowerGlobalNotifyManager.getInstance().register();
        TopBannerManager.getInstance().register();
        SelfNobleAnimManager.getInstance().register();
        RoomRedPacketManager.getInstance().registerEvents();
        RongCloudManager.getInstance().connectRongCloud();
        LantaRenManager.getInstance().init();
        loadFirstRechargeRecords();
        ConversationManager.getInstance().checkSyncState();
        UserRequests.updateLoginTime();
        //触发受邀随机好友的逻辑
        InviteRandomFriendsDialog.resetInviteState();
        //设置uid
        CrashReport.setUserId("" + user.userId);
        MobclickAgent.onProfileSignIn(String.valueOf(user.userId));
        AppApi.checkRedDotTips();
        TimingGiftManager.getInstance().refresh();
        FaceManager.getInstance().requestFaces();
        GoldShopManager.getInstance().loadItems();
        UserIdTracker.Companion.setUserId(String.valueOf(user.userId));
        // Posted last as a signal that the login path has run; the loads started above may still
        // be pending.
        EventBus.getDefault().post(new Token());
    }

    /**
     * clearAll decides whether the app also navigates back to the login screen; the state below is
     * reset either way.
     */
    public void clearSession(boolean expire, boolean clearAll) {

        BanDialog.shown = false;
        AccountSelectActivity.retryCount = 0;
        loggedIn = false;

        // The room is left while the chat connection is still up, before logout.
        if (LantaRenManager.getInstance().hasRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        RongCloudManager.getInstance().logout();
        // The old token has to be kept because saveToken("") changes the token that the
        // cached-user key is built from; the blanking below uses it to reach the right key.
        String oldToken = token;
        saveToken("");

        //清除弹窗队列
        DialogQueue.getInstance().clearQueue();
        user = null;
        userLevels = null;
        accountId = "";
        PreferenceStore.getInstance().putString("SELF_USER_INFO" + oldToken, "");
        roomInfo = null;

        // With clearAll false the current screens stay open and only the session data is reset.
        if (clearAll) {
            AppUtils.startLoginActivity();
            AppActivityTracker.getInstance().finishAllExceptLogin();
        }

        MobclickAgent.onProfileSignOff();
        BlockListManager.getInstance().clearBlockList();
        FriendManager.getInstance().clearAll();
        FriendManager3.getInstance().clearAll();
        HttpManager.getInstance().cancelRefresh();

        TopBannerManager.getInstance().clearQueue();
        TaskRewardDialog.resetShowCount();
    }


    /**
     * Reads the stored token into memory only; the constructor calls it, so a token saved in an
     * earlier run makes isLoggedIn() true from startup.
     */
    public void loadToken() {
        token = PreferenceStore.getInstance().getString("user_token");
    }

    /**
     * On success the fetched room is stored through setRoomInfo, which copies the user's sex. If
     * the room the manager currently holds has the same id, the manager's copy is replaced with
     * this one. A pair of self info and the manager's room is then posted. Errors are ignored and
     * the old roomInfo stays.
     */
    public void refreshRoomInfo() {
        UserRequests.fetchSelfRoom(new ApiObserver<RoomInfo>() {
            @Override
            public void onSuccess(RoomInfo info) {
                UserSession.getInstance().setRoomInfo(info);
                RoomInfo room = LantaRenManager.getInstance().getRoomInfo();
                if (room != null && UserSession.getInstance().getRoomInfo().getRoomId() == room.getRoomId()) {
                    LantaRenManager.getInstance().setRoomInfo(UserSession.getInstance().getRoomInfo());
                }
                EventBus.getDefault().post(new UserRoomPair(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    /**
     * The levels request uses user.userId from the field, so the user must be set first, as
     * onLoginSuccess does. The payload lets a caller choose which event signals completion.
     */
    public void loadUserLevels(RenveVoPayload payload) {
        UserRequests.fetchUserLevels(user.userId + "", new ApiObserver<List<UserLevelBean>>() {
            @Override
            public void onSuccess(List<UserLevelBean> levels) {
                setUserLevels(levels);
                // The same event is posted on success and on failure, so listeners always get a
                // signal. The payload takes the place of RefreshSelfUserInfoEvent when one is given.
                if (payload != null) {
                    EventBus.getDefault().post(payload);
                } else {
                    EventBus.getDefault().post(new RefreshSelfUserInfoEvent());
                }
            }

            @Override
            public void onApiError(ApiException e) {
                if (payload != null) {
                    EventBus.getDefault().post(payload);
                } else {
                    EventBus.getDefault().post(new RefreshSelfUserInfoEvent());
                }
            }
        });
    }

    /**
     * isLogin chooses between the full login path and just re-saving the user. On error, code
     * 20002 signs out and opens login, code 20021 hands the error's data to onSuccess as if the
     * call had worked, and any other code is only logged.
     */
    public void refreshSelfUserInfo(boolean isLogin) {
        new TokenModelImpl().refreshToken(new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (isLogin) {
                    Logger.error("SplashActivity__", "异步请求自己用户信息成功，发送《RefreshSelfUserInfoEvent》");
                }
                Logger.warn("SplashActivity__", "更新用户信息成功，发送《RefreshSelfUserInfoEvent》");
                // A JSON round trip turns the untyped response, such as a parsed map, into a User.
                User user = JsonUtils.fromJson(JsonUtils.toJson(data), User.class);
                if (isLogin) {
                    UserSession.getInstance().onLoginSuccess(user);
                } else {
                    UserSession.getInstance().saveUser(user);
                }
                EventBus.getDefault().post(new RefreshSelfUserInfoEvent());
            }

            @Override
            public void onApiError(ApiException e) {
                if (isLogin) {
                    EventTracker.getInstance().logEvent("login_create",
                            EventTracker.getInstance().buildTypeParams(2),
                            e.getCode());
                }
                if (isLogin) {
                    Logger.error("SplashActivity__", "异步请求自己的用户信息失败::code:" + e.getCode());
                }
                Logger.warn("SplashActivity__", "刷新自己的用户信息失败::code:" + e.getCode());
                switch (e.getCode()) {
                    case 20002:
                        UserSession.getInstance().signOut(false);
                        break;
                    case 20021:
                        // 错误中仍带有用户数据时按成功处理
                        onSuccess(e.getDataInfo());
                        break;
                }
            }
        });
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Stores the state and posts PartnerGiftEvent on success; on error the previous state is left
     * as it was.
     */
    public void loadPartnerGiftState() {
        UserApi.getPartnerGiftState(new ApiObserver<PartnerNewGiftStateBean>() {
            @Override
            public void onSuccess(PartnerNewGiftStateBean state) {
                UserSession.getInstance().setPartnerGiftState(state);
                EventBus.getDefault().post(new PartnerGiftEvent());
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    /**
     * Returns early when the chat module turns the feature off, leaving firstRechargeRecords as it
     * was, which is null if it was never loaded.
     */
    public void loadFirstRechargeRecords() {

        if (!ChatModuleHolder.getInstance().getModule().isFirstRechargeEnabled()) {
            return;
        }

        // One request asks for three task ids at once, separated by commas; "recharge_3000" is the
        // id that isFirstRechargeOpen looks up.
        AppApi.getFirstRechargeTasks(
                "recharge_3000,recharge_100,recharge_600"
                , new ApiObserver<List<FirstRechargeTask>>() {
                    @Override
                    public void onApiError(ApiException e) {
                        Logger.error(e.toString());
                    }


                    @Override
                    public void onSuccess(List<FirstRechargeTask> tasks) {
                        // The new list is assigned only after the whole loop finishes, so readers
                        // see either the old list or a complete new one. Any throwable, for
                        // example from a null task list, is logged and the old list is kept.
                        try {
                            ArrayList<FirstRechargeStateBeanRecord> list = new ArrayList<>();
                            for (FirstRechargeTask task : tasks) {
                                FirstRechargeStateBeanRecord record = new FirstRechargeStateBeanRecord();
                                record.taskId = task.taskId;
                                record.money = task.money;
                                record.state = task.state;
                                list.add(record);
                            }
                            UserSession.getInstance().firstRechargeRecords = list;
                        } catch (Throwable throwable) {
                            Logger.error(throwable.toString());
                        }
                    }
                });
    }

    /**
     * Changes the token in memory only, unlike saveToken; the next start reads back whatever value
     * was last saved.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Updates memory and storage together; clearSession passes "" here to sign out.
     */
    public void saveToken(String token) {
        this.token = token;
        PreferenceStore.getInstance().putString("user_token", token);
    }

    public void setPartnerGiftState(PartnerNewGiftStateBean state) {
        this.partnerGiftState = state;
    }

    public void setSessionTag(String sessionTag) {
        this.sessionTag = sessionTag;
    }

    public void setUserLevels(List<UserLevelBean> userLevels) {
        this.userLevels = userLevels;
    }

    /**
     * The JSON is stored under a key built from the current token, so the token must already be
     * set or getUser will not find it later.
     */
    public void saveUser(User user) {
        this.user = user;
        PreferenceStore.getInstance().putString("SELF_USER_INFO" + token, JsonUtils.toJson(user));
    }

    /**
     * A null room is ignored, so the previous room stays. The sex is copied from the user only
     * when a user is loaded.
     */
    public void setRoomInfo(RoomInfo roomInfo) {
        if (roomInfo == null) return;
        //也需要设置下性别
        if (user != null) {
            roomInfo.setSex(user.getSex());
        }
        this.roomInfo = roomInfo;
    }

    public void setRechargeLevel(int rechargeLevel) {
        this.rechargeLevel = rechargeLevel;
    }

    /**
     * Sends the request and ignores both its result and any error.
     */
    public void refreshStatus() {
        UserApi.modifyPicLocation(new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    /**
     * Delivered on the main thread. An enabled flag starts the login refresh only when the login
     * path has not yet run in this process, so repeated events after login do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder event) {
        if (event.enabled && !loggedIn) {
            refreshSelfUserInfo(true);
        }
    }

}
