/*
 * Keeps a local cache of UserInfoRespBean entries, looked up by user id, that records each user's
 * messageBanTime, and reports changes to the attached views. onUserLoaded sends a request for the
 * current room and, on success, sets the cached ban time to 0. onUserChanged sends a timed request
 * with a fixed value and, on success, caches that same value. onUserError answers from the cache
 * when it can and otherwise fetches the entry and caches it. The event-bus handler, registered in
 * the constructor, updates the same cache from UserOperateMessage events, so network callbacks and
 * bus events share userInfoList.
 */
package app.lantaren.presenter;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract2.UserInfoContract;
import app.im.message.UserOperateMessage;
import app.manager.LantaRenManager;
import app.room.api.UserInfoApi2;
import app.session.UserSession;
import app.util3.EventBusUtils;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class UserBanPresenter extends PresenterList<UserInfoContract.View2> implements UserInfoContract.Listener {

    public UserInfoContract.Request2 banService;
    /**
     * Public and searched linearly by user id. Entries are added on demand by the callbacks and
     * the bus handler, and nothing shown here removes them.
     */
    public List<UserInfoRespBean> userInfoList;

    public UserBanPresenter() {
        this.banService = new UserInfoApi2();
        this.userInfoList = new ArrayList<>();
        // Without this registration, onEvent(UserOperateMessage) would never run and the cache
        // would change only through requests made by this presenter.
        EventBusUtils.register(this);
    }

    @Override
    public void onUserLoaded(UserInfo userInfo) {
        // Room id and room type are read from LantaRenManager each time the request is made, so
        // they reflect the room current at that moment.
        banService.requestUserInfo(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), userInfo, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                // Finds the user's cache entry or creates one holding only the user id, then
                // overwrites the ban time. For example, an uncached user 42 gets a new entry with
                // ban time 0.
                UserInfoRespBean info = findUserInfo(userInfo.getUserId());
                if (info == null) {
                    info = new UserInfoRespBean();
                    info.setUserId(userInfo.getUserId());
                    userInfoList.add(info);
                }
                // A ban time of 0 makes the later check in onUserError (ban time > 0) report the
                // user as not blocked.
                info.setMessageBanTime(0L);
                notifyUnbanSucceeded(UserBanPresenter.this, view -> view.showCoins(userInfo.getUserId()));
            }

            @Override
            public void onApiError(ApiException e) {
                notifyUnbanFailed(UserBanPresenter.this, view -> view.showInfo(userInfo.getUserId(), e.getCode()));
            }
        });
    }

    @Override
    public void onUserChanged(UserInfo userInfo) {
        // The same constant is sent with the request and stored in the cache on success, so
        // onUserError reports the user as blocked without a new fetch.
        banService.requestUserInfoTimed(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), userInfo, 1094004736L, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                UserInfoRespBean info = findUserInfo(userInfo.getUserId());
                if (info == null) {
                    info = new UserInfoRespBean();
                    info.setUserId(userInfo.getUserId());
                    userInfoList.add(info);
                }
                info.setMessageBanTime(1094004736L);
                notifyBanSucceeded(UserBanPresenter.this, view -> view.showRank(userInfo.getUserId()));
            }

            @Override
            public void onApiError(ApiException e) {
                notifyBanFailed(UserBanPresenter.this, view -> view.showPair(userInfo.getUserId(), e.getCode()));
            }
        });
    }

    @Override
    public void onUserError(int targetUserId) {
        // A cache hit is answered at once, without a request. For example, a cached ban time of 0
        // calls setBlockState(false), and any positive value calls setBlockState(true).
        UserInfoRespBean info = findUserInfo(targetUserId);
        if (info != null) {
            dispatch(view -> view.setBlockState(info.getMessageBanTime() > 0L));
        } else {
            banService.requestUserInfoList(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), targetUserId, new ApiObserver<UserInfoRespBean>() {
                @Override
                public void onSuccess(UserInfoRespBean data) {
                    // The fetched entry is appended without checking the cache again. If another
                    // path added the same id while the request was running, two entries exist and
                    // findUserInfo returns the earlier one.
                    userInfoList.add(data);
                    notifyBanStateLoaded(UserBanPresenter.this, view -> view.setBlockState(data.getMessageBanTime() > 0L));
                }

                @Override
                public void onApiError(ApiException e) {
                    notifyLoadFailed(UserBanPresenter.this, view -> view.showUserBlank());
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage message) {
        // Only operateType 2 is handled, and every other type is ignored.
        if (message.operateType == 2) {
            UserInfoRespBean info = findUserInfo(message.getTargetUser().getUserId());
            if (info == null) {
                info = new UserInfoRespBean();
                info.setUserId(message.getTargetUser().getUserId());
                userInfoList.add(info);
            }
            // The cache is updated for any target user, but the view is notified only when the
            // target is the session user. A positive time then calls setOnlineState(true), and
            // zero or a negative time calls setOnlineState(false).
            info.setMessageBanTime(message.time);
            if (message.time > 0L) {
                if (message.getTargetUser().getUserId() == UserSession.getInstance().getUser().userId) {
                    dispatch(view -> view.setOnlineState(true));
                }
            } else {
                if (message.getTargetUser().getUserId() == UserSession.getInstance().getUser().userId) {
                    dispatch(view -> view.setOnlineState(false));
                }
            }
        }
    }

    /**
     * Returns the first entry whose id matches, or null when none does. The cost grows linearly
     * with the cache size.
     */
    private UserInfoRespBean findUserInfo(int userId) {
        for (UserInfoRespBean info : userInfoList) {
            if (info.getUserId() == userId) {
                return info;
            }
        }
        return null;
    }

    /**
     * The static helpers only forward to dispatch, and lookupUserInfo only forwards to
     * findUserInfo.
     */
    public static void notifyLoadFailed(UserBanPresenter presenter, app.base.presenter.PresenterList.Consumer<UserInfoContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyBanStateLoaded(UserBanPresenter presenter, app.base.presenter.PresenterList.Consumer<UserInfoContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyBanSucceeded(UserBanPresenter presenter, app.base.presenter.PresenterList.Consumer<UserInfoContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static UserInfoRespBean lookupUserInfo(UserBanPresenter presenter, int targetUserId) {
        return presenter.findUserInfo(targetUserId);
    }

    public static void notifyBanFailed(UserBanPresenter presenter, app.base.presenter.PresenterList.Consumer<UserInfoContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyUnbanSucceeded(UserBanPresenter presenter, app.base.presenter.PresenterList.Consumer<UserInfoContract.View2> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyUnbanFailed(UserBanPresenter presenter, app.base.presenter.PresenterList.Consumer<UserInfoContract.View2> consumer) {
        presenter.dispatch(consumer);
    }
}
