/*
 * Keeps an in-memory list of the users in the current voice room, together with each user's
 * contract relationships, as a single shared instance. start() registers for EventBus messages and
 * loads the full list from RoomApi, and release() unregisters and empties it. In between,
 * subscribed messages patch the list in place (joins, removals, level changes, contract additions,
 * upgrades and removals), and most handlers then post refresh events for views to re-read it.
 * Best-contract lookups read the cached lists and resolve both parties against the cached users. A
 * repeated mismatch between the server's online count and the list size triggers a full reload.
 */
package app.manager;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.CacheUserContractInfo;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.MicInfo;
import com.telvavan.yindui.lantaren.bean.RoomContractInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoPageRespBean;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;

import app.callback.ApiObserver;

import app.im.message.ContractMessage;

import app.chat.base.LevelChangeMessage;

import app.im.message.PlainMessage;

import app.im.message.RelationMessage;

import app.im.message.UserIdMessage;

import app.im.message.BanTipMessage;

import app.im.message.UserOperateMessage;

import app.chat.payload.RenveVoPayload;

import app.level.LevelUtil;

import app.util3.EventBusUtils;

import app.model3.UserInfoCarrier;
import app.model3.UserInfoHolderB;

import app.event.TypedIntHolder;

import app.room.event.ContractChangedEvent;
import app.room.event.ContractRemovedEvent;
import app.room.event.MicMuteEvent;
import app.room.event.OnlineEvent;
import app.room.event.RoomAdminEvent;
import app.room.event.RoomRefreshEvent;

import app.voice.room.RoomLogger;

import app.api.RoomApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间内用户信息缓存
 */
public class RoomUserCache {

    //在线人数连续不一致的次数
    public int retryCount;
    /**
     * Live cache; it is cleared and refilled by refreshUsers and edited by the event handlers, all
     * on the main thread via ThreadMode.MAIN.
     */
    private List<UserInfo> users = new ArrayList<>();

    private static RoomUserCache instance;

    private RoomUserCache() {
    }

    /**
     * Created lazily on the first call; later calls return the same instance.
     */
    public static RoomUserCache getInstance() {
        if (instance == null) {
            instance = new RoomUserCache();
        }
        return instance;
    }

    /**
     * Linear scan that returns the first entry with a matching id, or null if the user is not
     * cached.
     */
    public UserInfo getUser(int userId) {
        for (UserInfo user : users) {
            if (user.getUserId() == userId) {
                return user;
            }
        }
        return null;
    }

    public List<CacheUserContractInfo> getContractList(int userId) {
        UserInfo user = getUser(userId);
        if (user != null) {
            return user.getContractList();
        }
        return null;
    }

    /**
     * Returns the cache list itself, not a copy, so callers see later changes and any edit they
     * make changes the cache.
     */
    public List<UserInfo> getUserList() {
        return users;
    }

    /**
     * Only contracts whose two parties are both cached count. The first of these becomes the
     * candidate and is replaced only by a strictly higher level, so ties keep the earlier entry.
     * For example, levels 2, 3, 3 pick the first level-3 contract. The result is rebuilt from
     * cached users and carries the type but not the level.
     */
    public RoomContractInfo getBestContract(int userId) {
        UserInfo user = getUser(userId);
        if (user != null && user.getContractList() != null && user.getContractList().size() > 0) {
            CacheUserContractInfo temp = null;
            for (CacheUserContractInfo contract : user.getContractList()) {
                if (areContractUsersValid(contract)) {
                    //最高级别
                    if (temp == null) {
                        temp = contract;
                    } else if (contract.getContractInfo() != null
                            && temp.getContractInfo() != null
                            && contract.getContractLevel() > temp.getContractLevel()) {
                        temp = contract;
                    }
                }
            }

            if (temp != null) {
                RoomContractInfo contractInfo = new RoomContractInfo();
                contractInfo.setUserInfo(getUser(temp.getUserId()));
                contractInfo.setToUser(getUser(temp.getToUserId()));
                contractInfo.setContractType(temp.getContractType());
                return contractInfo;
            }
        }
        return null;
    }

    private boolean areContractUsersValid(CacheUserContractInfo contract) {
        return getUser(contract.getUserId()) != null
                && getUser(contract.getToUserId()) != null;
    }

    /**
     * A mic lookup of 0 is treated as the user not being on a mic, so both parties must currently
     * hold a mic seat.
     */
    private boolean areContractUsersInRoom(CacheUserContractInfo contract) {
        return LantaRenManager.getInstance().findMicIdByUser(contract.getUserId()) != 0
                && LantaRenManager.getInstance().findMicIdByUser(contract.getToUserId()) != 0;
    }

    /**
     * Like getBestContract, but both parties must also be on mic. A higher goods price wins. When
     * the contract info is equal, a higher level wins. With prices 100 and 200, the 200 contract
     * is kept even if its level is lower.
     */
    public RoomContractInfo getBestContractByPrice(int userId) {
        UserInfo user = getUser(userId);
        if (user != null && user.getContractList() != null && user.getContractList().size() > 0) {
            CacheUserContractInfo temp = null;
            for (CacheUserContractInfo contract : user.getContractList()) {
                if (areContractUsersValid(contract) && areContractUsersInRoom(contract)) {
                    //最高级别
                    if (temp == null
                            || (contract.getContractInfo() != null && temp.getContractInfo() != null && contract.getContractInfo().getGoodsPrice() > temp.getContractInfo().getGoodsPrice())
                            || (contract.getContractInfo() != null && temp.getContractInfo() != null && contract.getContractInfo().equals(temp.getContractInfo()) && contract.getContractLevel() > temp.getContractLevel())) {
                        temp = contract;
                    }
                }
            }

            if (temp != null) {
                RoomContractInfo contractInfo = new RoomContractInfo();
                contractInfo.setUserInfo(getUser(temp.getUserId()));
                contractInfo.setToUser(getUser(temp.getToUserId()));
                contractInfo.setContractType(temp.getContractType());
                return contractInfo;
            }
        }
        return null;
    }

    /**
     * Unregisters first, so no queued message can repopulate the list after it is emptied.
     */
    public void release() {
        EventBusUtils.unregister(this);
        users.clear();
    }

    /**
     * Registers before the request is sent, so messages that arrive while the list is loading are
     * still received.
     */
    public void start() {
        EventBusUtils.register(this);
        refreshUsers();
    }

    /**
     * Requests page 0 with size 5000 in a single call. The room id is captured up front, and the
     * response is dropped if the user has since moved to another room. On error the old list stays
     * and retryCount is not reset.
     */
    public void refreshUsers() {
        int roomId = LantaRenManager.getInstance().getRoomId();
        RoomApi.getUserListPage(roomId, LantaRenManager.getInstance().getRoomType(), 0, 5000, new ApiObserver<UserInfoPageRespBean>() {
            @Override
            public void onSuccess(UserInfoPageRespBean result) {
                if (roomId != LantaRenManager.getInstance().getRoomId()) {
                    return;
                }
                // The list is replaced wholesale rather than merged, so any local edits made while
                // the request was in flight are lost.
                users.clear();
                if (result != null && result.getList() != null) {
                    for (UserInfoRespBean room : result.getList()) {
                        users.add(room.toUserInfo());
                    }
                }
                EventBus.getDefault().post(new RoomRefreshEvent());
                retryCount = 0;
            }

            @Override
            public void onApiError(ApiException error) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RenveVoPayload message) {
        // The true flag makes updateUserLevel copy the session's own level list instead of setting
        // a single level type.
        updateUserLevel(message, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlainMessage message) {
        updateUserLevel(message, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserIdMessage userIdMessage) {
        //是自己
        if (userIdMessage.userId == UserSession.getInstance().getUser().userId) {
            users.clear();
        } else {
            //只移除用户
            removeUserById(users, userIdMessage.userId);
            EventBus.getDefault().post(new RoomAdminEvent(userIdMessage.userId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BanTipMessage message) {
        // ContractRemovedEvent is posted only when the user was newly added, not when an existing
        // entry was replaced.
        if (addOrUpdateUser(message.userInfo)) {
            EventBus.getDefault().post(new ContractRemovedEvent(message.userInfo));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RelationMessage relationMessage) {
        // The relation is stored on both parties, so it is removed from each side before listeners
        // are told.
        removeContract(getUser(relationMessage.userId), relationMessage.toUserId);
        removeContract(getUser(relationMessage.toUserId), relationMessage.userId);
        EventBus.getDefault().post(new ContractChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractMessage contractMessage) {
        setContractLevel(getUser(contractMessage.userId), contractMessage.toUserId, contractMessage.contractLevel);
        setContractLevel(getUser(contractMessage.toUserId), contractMessage.userId, contractMessage.contractLevel);
        EventBus.getDefault().post(new ContractChangedEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypedIntHolder holder) {
        // Every other value of this shared holder type is ignored.
        if (holder.value != 3) {
            return;
        }
        for (UserInfo user : users) {
            if (user.getUserId() == UserSession.getInstance().getUser().userId) {
                user.setHeadPic(UserSession.getInstance().getUser().getHeadPic());
                break;
            }
        }

        // The current mic entry holds its own user object, so the new head picture has to be set
        // there separately from the cached entry.
        if (LantaRenManager.getInstance().isOnMic()) {
            MicInfo current = LantaRenManager.getInstance().getCurrentMic();
            if (current != null) {
                current.getMicUser().setHeadPic(UserSession.getInstance().getUser().getHeadPic());
            }
        }

        EventBus.getDefault().post(new RoomRefreshEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(app.message.ContractMessage contractMessage) {
        // Adds the new contract to both parties, replacing any earlier contract between the same
        // pair.
        addContract(getUser(contractMessage.userId), contractMessage.toUserId, contractMessage.contractType);
        addContract(getUser(contractMessage.toUserId), contractMessage.userId, contractMessage.contractType);
        EventBus.getDefault().post(new ContractChangedEvent());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoCarrier carrier) {
        removeUserById(users, carrier.user.getUserId());
        EventBus.getDefault().post(new RoomAdminEvent(carrier.user.getUserId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicMuteEvent event) {
        // The refresh flag chooses between a full server reload and only asking views to redraw
        // from the current cache.
        if (event.refresh) {
            refreshUsers();
        } else {
            EventBus.getDefault().post(new RoomRefreshEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnlineEvent event) {
        // Counts consecutive mismatches, and any match resets the count. For example, mismatch,
        // mismatch reaches 2, which logs the error and reloads. Mismatch, match, mismatch only
        // reaches 1.
        if (event.onlineNum != users.size()) {
            retryCount++;
        } else {
            retryCount = 0;
        }

        //2次不一致
        if (retryCount >= 2) {
            retryCount = 0;
            //修复房间
            RoomLogger.getInstance().fixRoomError(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), users.size(), event.onlineNum);
            refreshUsers();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage message) {
        // Only operate type 2 is handled. The ban time is stored only when the current user is the
        // target, but the list is reloaded in every case.
        if (message.operateType == 2) {
            if (message.toUserId == UserSession.getInstance().getUser().userId) {
                RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
                if (info != null) {
                    info.setMessageBanTime(message.time);
                }
            }
            refreshUsers();
        }
    }

    /**
     * 如果存在 则替换 返回false
     * 否则添加 返回true
     */
    private boolean addOrUpdateUser(UserInfo user) {
        // The first user is added directly, so no RoomRefreshEvent is posted for it.
        if (users.size() == 0) {
            users.add(user);
            updateOnlineNum();
            return true;
        }
        int index = -1;
        for (int i = 0; i < users.size(); i++) {
            // Matching relies on UserInfo.equals rather than comparing ids. A replaced entry is
            // moved to the end of the list.
            if (users.get(i).equals(user)) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            users.remove(index);
            users.add(user);
            EventBus.getDefault().post(new RoomRefreshEvent());
            return false;
        } else {
            users.add(user);
            updateOnlineNum();
            return true;
        }
    }

    /**
     * Takes the list as a parameter, and callers pass the field. Only the first entry with that id
     * is removed. Returning right after the remove avoids continuing the for-each over a modified
     * list, which would throw ConcurrentModificationException.
     */
    private void removeUserById(List<UserInfo> users, int userId) {
        for (UserInfo i : users) {
            if (i.getUserId() == userId) {
                users.remove(i);
                updateOnlineNum();
                return;
            }
        }
    }

    /**
     * Keeps the room's displayed online count equal to the cache size after each local add or
     * remove.
     */
    private void updateOnlineNum() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (null != roomInfo) {
            roomInfo.setOnlineNum(users.size());
        }
    }

    private void updateUserLevel(LevelChangeMessage levelChangeMessage, boolean isUpdateTop) {
        // Messages with state 0 carry no change and are skipped.
        if (levelChangeMessage.state == 0) {
            return;
        }
        // With an empty cache there is no entry to patch, so a full reload is done instead.
        if (users == null || users.size() == 0) {
            refreshUsers();
            return;
        }

        for (UserInfo item : users) {
            if (item.getUserId() == levelChangeMessage.user.getUserId()) {
                if (isUpdateTop) {
                    item.setLevelList(UserSession.getInstance().getUserLevels());
                } else {
                    item.setLevelList(LevelUtil.setLevelOfType(item.getLevelList(), levelChangeMessage.levelType, levelChangeMessage.level));
                }
                // A mic id of 0 means the user holds no mic. Otherwise the mic's user is replaced
                // by the updated cache entry so both views agree.
                int micId = LantaRenManager.getInstance().findMicIdOnUser(levelChangeMessage.user.getUserId());
                if (micId != 0) {
                    LantaRenManager.getInstance().findMicById(micId).setMicUser(item);
                }

                EventBus.getDefault().post(new UserInfoHolderB(item));
                break;
            }
        }
    }

    /**
     * Matches the other party on either side of the record, because records created by addContract
     * store the owner as userId. Breaking right after the remove keeps the for-each from running
     * on a modified list.
     */
    private void removeContract(UserInfo user, int toUserId) {
        if (user != null && user.getContractList() != null) {
            for (CacheUserContractInfo info : user.getContractList()) {
                if (info.getUserId() == toUserId || info.getToUserId() == toUserId) {
                    user.getContractList().remove(info);
                    break;
                }
            }
        }
    }

    /**
     * Updates only the first record involving that user. Does nothing when the user is not cached
     * or has no contract list.
     */
    private void setContractLevel(UserInfo user, int toUserId, int level) {
        if (user != null && user.getContractList() != null) {
            for (CacheUserContractInfo info : user.getContractList()) {
                if (info.getUserId() == toUserId || info.getToUserId() == toUserId) {
                    info.setContractLevel(level);
                    break;
                }
            }
        }
    }

    /**
     * Unknown users are skipped. A missing list is created so the new record can be stored.
     */
    private void addContract(UserInfo user, int toUserId, int contractType) {
        if (user != null) {
            if (user.getContractList() == null) {
                user.setContractList(new ArrayList<>());
            }
            //移除原有关系
            for (CacheUserContractInfo info : user.getContractList()) {
                if (info.getUserId() == toUserId || info.getToUserId() == toUserId) {
                    user.getContractList().remove(info);
                    break;
                }
            }

            CacheUserContractInfo cacheUserContractInfo = new CacheUserContractInfo();
            cacheUserContractInfo.setUserId(user.getUserId());
            cacheUserContractInfo.setToUserId(toUserId);
            cacheUserContractInfo.setContractType(contractType);
            // New contracts always start at level 1. A later ContractMessage raises the level
            // through setContractLevel.
            cacheUserContractInfo.setContractLevel(1);
            cacheUserContractInfo.setCreatTime(System.currentTimeMillis());
            user.getContractList().add(cacheUserContractInfo);
        }
    }

}
