/*
 * Tracks the red packets of the current room as RoomSkyRedListSlice items, newest first. After
 * registerEvents subscribes it to the EventBus, entering a room clears the list and reloads it
 * from RoomApi, and leaving a room clears it. The static post methods turn RedEnvelopeMessage data
 * into add and remove events, which are handled on the main thread. A new packet starts its
 * countdown at once and is then checked against a time from the server. Removal starts the item's
 * timeout instead of dropping it from the list.
 */
package app.manager;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.RedInfoBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.slice.RoomSkyRedListSlice;

import java.util.ArrayList;
import java.util.List;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.event.EnterRoomEvent;
import app.event.ExitRoomEvent;
import app.im.message.RedEnvelopeMessage;
import app.util3.EventBusUtils;
import app.util3.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间红包列表管理
 */
public class RoomRedPacketManager {
    /**
     * Created lazily in getInstance, with no locking.
     */
    private static RoomRedPacketManager instance;
    /**
     * Index 0 holds the newest item because addRed inserts at the front; clearAll releases every
     * item before emptying the list.
     */
    private List<RoomSkyRedListSlice.RedPacketItem> redList = new ArrayList<>();
    /**
     * Only the 170010 error in loadRedList sets this; every clearAll resets it.
     */
    private boolean redLimitReached;

    private RoomRedPacketManager() {

    }

    /**
     * Static path to the private addRed; the caller must post or display the returned item itself.
     */
    public static RoomSkyRedListSlice.RedPacketItem addRedInfo(RoomRedPacketManager manager, RedInfoBean redInfoBean) {
        return manager.addRed(redInfoBean);
    }

    /**
     * Copies only the id, time, level and the sender's nickname and head picture; userInfo must be
     * non-null. Duplicates are filtered by redId in the add handler, not here.
     */
    public static void postRedPacketAdd(RedEnvelopeMessage redEnvelopeMessage) {
        RedInfoBean redInfoBean = new RedInfoBean();
        redInfoBean.redId = redEnvelopeMessage.redId;
        redInfoBean.time = redEnvelopeMessage.time;
        redInfoBean.redGoodsLevel = redEnvelopeMessage.redGoodsLevel;

        CacheUserSimpleInfo simpleInfo = new CacheUserSimpleInfo();
        UserInfo sendUser = redEnvelopeMessage.userInfo;
        simpleInfo.setNickName(sendUser.getNickName());
        simpleInfo.setHeadPic(sendUser.getHeadPic());
        redInfoBean.user = simpleInfo;

        EventBus.getDefault().post(new RedPacketAddEvent(redInfoBean));
    }

    /**
     * Carries the whole message; the handler matches it by redId.
     */
    public static void postRedPacketRemove(RedEnvelopeMessage redEnvelopeMessage) {
        EventBus.getDefault().post(new RedPacketRemoveEvent(redEnvelopeMessage));
    }

    /**
     * Linear scan over a snapshot of redList comparing redId; each item's redInfo.redId must be
     * non-null.
     */
    private boolean containsRedId(String redId) {
        List<RoomSkyRedListSlice.RedPacketItem> copy = new ArrayList<>(redList);
        for (RoomSkyRedListSlice.RedPacketItem item : copy) {
            if (item.redInfo.redId.equals(redId)) {
                return true;
            }
        }
        return false;
    }

    public static RoomRedPacketManager getInstance() {
        if (instance == null) {
            instance = new RoomRedPacketManager();
        }
        return instance;
    }

    /**
     * 加载当前房间的红包列表
     */
    private void loadRedList(RoomInfo info) {
        RoomApi.getRedRoomList(info.getRoomId(), info.getRoomType(), new ApiObserver<List<RedInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // Code 170010 is the only one that sets the flag; every code, including that one,
                // is logged.
                if(e.getCode()==170010){
                    setRedLimitReached(true);
                }
                Logger.logErrorCode(e.getCode());
            }

            @Override
            public void onSuccess(List<RedInfoBean> data) {
                // Releasing first removes stale items and resets the limit flag. Because addRed
                // inserts at the front, server order is reversed: data A,B,C gives redList C,B,A.
                // postRedPacket(null) follows the whole batch rather than each item.
                releaseAll(RoomRedPacketManager.this);
                for (RedInfoBean redInfoBean : data) {
                    addRed(redInfoBean);
                }
                RoomSkyRedListSlice.postRedPacket(null);
            }
        });
    }

    public static void releaseAll(RoomRedPacketManager manager) {
        manager.clearAll();
    }

    private void clearAll() {
        // Each item is released before the list is emptied, so no detached item keeps counting
        // down.
        setRedLimitReached(false);
        for (RoomSkyRedListSlice.RedPacketItem item : redList) {
            item.release();
        }
        redList.clear();
    }

    private RoomSkyRedListSlice.RedPacketItem addRed(RedInfoBean bean) {
        // countdownMillis and openedAt both start from bean.time, and the countdown starts before
        // the item is listed.
        RoomSkyRedListSlice.RedPacketItem item = new RoomSkyRedListSlice.RedPacketItem();
        item.type = bean.redGoodsLevel;
        item.hintText = "";
        item.redInfo = bean;
        item.countdownMillis = bean.time;
        item.openedAt = item.countdownMillis;
        item.startCountDown();
        redList.add(0, item);
        return item;
    }

    public List<RoomSkyRedListSlice.RedPacketItem> getRedList() {
        return redList;
    }

    public void registerEvents() {
        EventBusUtils.register(this);
    }


    public boolean isRedLimitReached() {
        return redLimitReached;
    }

    public void setRedLimitReached(boolean redLimitReached) {
        this.redLimitReached = redLimitReached;
    }


    /**
     * 进入房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnterRoomEvent e) {
        // The list is cleared even when no room info is available, so packets from the previous
        // room never linger.
        clearAll();
        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        if (info != null) {
            loadRedList(info);
        }
    }

    /**
     * 退出房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitRoomEvent e) {
        clearAll();
    }

    /**
     * 移除红包
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPacketRemoveEvent e) {
        // Only the first item with a matching id gets startTimeout, and it stays in redList until
        // a later clearAll.
        List<RoomSkyRedListSlice.RedPacketItem> copy = new ArrayList<>(redList);
        for (RoomSkyRedListSlice.RedPacketItem item : copy) {
            if (item.redInfo.redId.equals(RedPacketRemoveEvent.getSendInfo(e).redId)) {
                item.startTimeout();
                break;
            }
        }
    }


    /**
     * 新增红包
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPacketAddEvent e) {
        // A packet already listed, whether from the room load or an earlier event, is ignored.
        if (containsRedId(RedPacketAddEvent.getBean(e).redId)) {
            return;
        }
        RoomSkyRedListSlice.RedPacketItem addedItem = addRed(RedPacketAddEvent.getBean(e));
        RoomSkyRedListSlice.postRedPacket(addedItem);
        // Only a shorter server time is applied: a local 30000 and a server 12000 restart the
        // countdown at 12000, while a larger value keeps the local one. An error keeps the
        // message's time. openedAt is not updated.
        RoomApi.getRedTime(addedItem.redInfo.redId, new ApiObserver<Integer>() {
            @Override
            public void onApiError(ApiException e) {
            }

            @Override
            public void onSuccess(Integer data) {
                if (addedItem.countdownMillis > data) {
                    addedItem.countdownMillis = data;
                    addedItem.startCountDown();
                }
            }
        });
    }


    /**
     * Carries a prepared RedInfoBean from postRedPacketAdd to the add handler.
     */
    public static class RedPacketAddEvent {
        private RedInfoBean bean;

        public RedPacketAddEvent(RedInfoBean bean) {
            this.bean = bean;
        }

        public static RedInfoBean getBean(RedPacketAddEvent event) {
            return event.bean;
        }
    }


    /**
     * Carries the raw message from postRedPacketRemove to the remove handler.
     */
    public static class RedPacketRemoveEvent {
        private final RedEnvelopeMessage sendInfo;

        public RedPacketRemoveEvent(RedEnvelopeMessage sendInfo) {
            this.sendInfo = sendInfo;
        }

        public static RedEnvelopeMessage getSendInfo(RedPacketRemoveEvent event) {
            return event.sendInfo;
        }
    }


}
