/*
 * Holds the process-wide state of the voice room the user is in: the room info, the list of mic
 * seats and the seat the user holds. Server calls and heartbeats go through a RoomController, and
 * audio goes through a VoiceStreamControl that is created for each entry. Entry runs enterRoom,
 * then loadRoomInfo, then joinRoom, then enterRoomWithToken, which logs the stream into the room.
 * When a LoginSuccessEvent arrives, the seat list is loaded (except in room type 1), the heartbeat
 * starts and openRoom fans out to helper managers and listeners. Server pushes reach the
 * roomListener callbacks, which change the seats and notify every registered RoomListener.
 * exitRoom tears this state down again; init must run before enterRoom can succeed.
 */
package app.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.JoinVoiceBean;
import com.telvavan.yindui.bussinessModel.api.bean.KeepAliveRespBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.MicInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.service.RoomService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.callback.ApiObserver;
import app.download2.StaticResourceManager;
import app.event.LoginSuccessEvent;
import app.room.event.MicMuteEvent;
import app.room.event.OnlineEvent;
import app.event.ExitRoomEvent;
import app.event.EnterRoomEvent;
import app.im.message.RoomMicListMessage;
import app.lifecycle.AppActivityTracker;
import app.model3.FirstMicUpEvent;
import app.model3.OptionList;
import app.model3.RoomFireStateEvent;
import app.model3.RoomGifStateEvent;
import app.model3.StringCarrier;
import app.model3.UserInfoCount;
import app.model3.UserInfoIndex;
import app.model3.UserInfoIndexed;
import app.room2.RoomHistory;
import app.service.ServiceManager;
import app.session.UserSession;
import app.stats.report.Room;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.ConfirmDialog2;
import app.util3.AppUtils;
import app.util3.EventBusUtils;
import app.util3.RoomJoinHelper;
import app.voice.room.RoomLogger;
import app.lantaren.stream.VoiceStreamControlImpl;
import app.lantaren.stream.VoiceStreamControl;
import gift.history.GiftHistory;

/**
 * 语音房操作
 */
public class LantaRenManager {

    public static final int MODE_MIC = 1;

    public static final int MODE_BLUETOOTH = 3;

    /**
     * 第一个麦位的id
     */
    public static final int FIRST_MIC_ID = -1;

    public static final int MODE_NONE = 0;

    /**
     * Set by the first getInstance call; nothing in this class clears it.
     */
    private static LantaRenManager instance;

    /**
     * Every method is called by a matching notify helper below, once for each listener, in the
     * order the listeners were added.
     */
    public interface RoomListener {

        /**
         * Called near the end of openRoom, after the helper managers have started and before
         * RoomService is bound.
         */
        void onRoomOpened(RoomInfo roomInfo);

        /**
         * Called from onTimeLimit after leaveRoom has already torn the room down.
         */
        void onTimeUpdated(long seconds);

        /**
         * Reached only through notifyMicVolume, and only for a seat id that exists in the current
         * seat list.
         */
        void onMicSpeaking(int pos, boolean speaking);

        /**
         * state is 0 when a user takes the seat, 1 when the seat is emptied and 2 for a state or
         * time change; profits is nonzero only when passed in by onMicSpeakChanged.
         */
        void onMicUpdated(MicInfo micInfo, int state, int profits);

        /**
         * Fired after leaveRoom when the current user is freed from the room, the room is locked
         * or it is deleted.
         */
        void onExitedRoom();

        /**
         * Fired after onRoomClosed has forced the user off the seat; the user stays in the room.
         */
        void onMicClosed();

        /**
         * Fired by onMicRemoved methods 1 to 3, after the room has been left.
         */
        void onMicsChanged();

        /**
         * Fired when onMicStates or onMicVolumes changes a value stored on a seat.
         */
        void onMicOff(int pos);

        /**
         * Receives closeRoom's sendEvent: true from leaveRoom, false when a room type change
         * pushed through onUserInfoUpdated exits the room.
         */
        void onRoomClose(boolean notifyRemote);

        /**
         * Receives the pushed user and the roomInfo after all keys of an update have been applied,
         * unless one of them ended the room first.
         */
        void onRoomInfoUpdated(UserInfo user, RoomInfo room);

        /**
         * Receives the onMicRemoved method value, which is 4, 5 or 6.
         */
        void onMicStateChanged(int state);
    }

    /**
     * Error codes used in this class are 1234 for an unsupported enterType or organType, -2 when
     * the RoomController is missing, -1 when the login event carries no room, and otherwise the
     * API error code.
     */
    public interface EnterRoomCallback {

        /**
         * Called from the LoginSuccessEvent handler after the heartbeat has started and before
         * openRoom runs.
         */
        void onSuccess(RoomInfo roomInfo);

        void onError(int code, Object data);
    }

    public interface MicStateCallback {

        /**
         * Receives the seat id the server granted, which is the one the user actually takes and
         * can differ from the one requested.
         */
        void onSuccess(int index);

        void onError(int code);
    }

    /**
     * Created once by init and wired to roomListener; it is replaced with a new instance when
     * joinRoom fails with code -2.
     */
    private RoomController keepAliveClient;
    /**
     * Created in enterRoomWithToken only when organType is 3, so until then it is null and the
     * volume and mute setters do nothing.
     */
    private VoiceStreamControl enterRoomInternal;
    private List<RoomListener> listeners = new ArrayList<>();

    /**
     * 房间id
     */
    private int notifyProfits = 0;
    /**
     * 我的麦位id
     */
    private int currentMicId = 0;
    /**
     * Written by setSpeakVolume and passed to the stream as the loopback volume.
     */
    private int micVolume = 80;
    /**
     * Written by setSpeakLevel and passed to the stream as the reverb preset.
     */
    private int speakVolume = 0;
    /**
     * 播放音量
     */
    private int micCount = 0;

    /**
     * Counts consecutive heartbeats whose seat map disagrees with mics; at 2 the seat list is
     * reloaded.
     */
    private int micRequestCount = 0;
    /**
     * Counts heartbeats that report seat state 3 while the local seat has another state; on the
     * third such heartbeat the user is kicked from the seat.
     */
    private int micRetryCount = 0;

    /**
     * Taken from the joinRoom response and compared with every heartbeat; only value 3 lets
     * enterRoomWithToken build a stream.
     */
    private int organType;

    /**
     * Records the last value applied through enableLoopback; it is not updated while no stream
     * exists.
     */
    private boolean engineMuted;
    /**
     * muteEngine sets this to true whatever its argument is, and switchMic then calls
     * closeMic(true) instead of openMic(true) on the new seat.
     */
    private boolean speakingState;
    /**
     * True while a takeMic request is in flight; requestMic refuses a second request and
     * onMicSpeakChanged keeps speakingState while it is set.
     */
    private boolean operating;
    private boolean paused;
    private boolean firstLoad = true;
    /**
     * Only stored here and reset to false by enterRoom; isLoading reports it.
     */
    private boolean roomLoading;
    /**
     * Holds the show state of every seat joined in seat order, built by loadMicList; type 5 rooms
     * compare it with the heartbeat's display string.
     */
    private String micShowState;

    /**
     * Null means no room, and then the lookups return null or 0 instead of searching mics.
     */
    private RoomInfo roomInfo;
    /**
     * Rebuilt by loadMicList in seat order -1, 1, 2 and so on; getMics hands out this same list.
     */
    private List<MicInfo> mics = new ArrayList<>();

    private LantaRenManager() {
    }

    /**
     * Creates the instance on the first call; later calls return that object.
     */
    public static LantaRenManager getInstance() {
        if (instance == null) {
            instance = new LantaRenManager();
        }
        return instance;
    }

    /**
     * Clears only the user and the Giffits value and leaves the seat state alone, so callers
     * revert state 3 themselves; returns null for an unknown id or when there is no room.
     */
    public MicInfo clearMic(int id) {
        MicInfo m = findMicById(id);
        if (m != null) {
            m.setMicUser(null);
            m.setGiffits(0);
        }
        return m;
    }

    public void setRoomInfo(RoomInfo r) {
        this.roomInfo = r;
    }

    public void setRoomLoading(boolean roomLoading) {
        this.roomLoading = roomLoading;
    }

    /**
     * Stamps the take-up time in epoch milliseconds; an unknown seat id changes nothing and
     * returns null.
     */
    public MicInfo takeMic(int micId, UserInfo user) {
        MicInfo mic = findMicById(micId);
        if (mic != null) {
            mic.setMicUser(user);
            mic.setTakeUpTime(System.currentTimeMillis());
        }
        return mic;
    }

    /**
     * Rebuilds mics from the server list, fills gaps with empty seats, reconciles the user's own
     * seat and then passes the live list to resp.
     */
    private void loadMicList(int roomid, ApiObserver<List<MicInfo>> resp) {
        keepAliveClient.loadMicList(roomid, roomInfo.getRoomType(), new ApiObserver<List<MicInfo>>() {
            @Override
            public void onSuccess(List<MicInfo> data) {
                // exitRoom may have cleared roomInfo while the request was in flight; then the
                // seats stay as they are and resp is not called.
                if (roomInfo == null) {
                    return;
                }
                mics.clear();
                // Seat count by room type: 3 gives 6, 2 gives 2, 5 gives 15 and any other type
                // gives 10; for type 3 the ids are -1, 1, 2, 3, 4, 5.
                int max = 10;
                if (roomInfo.getRoomType() == 3) {
                    max = 6;
                } else if (roomInfo.getRoomType() == 2) {
                    max = 2;
                } else if (roomInfo.getRoomType() == 5) {
                    max = 15;
                }
                StringBuilder microphoneStateShow = new StringBuilder();
                for (int i = 0; i < max; i++) {
                    MicInfo m = null;
                    // Has no break, so when the server sends a seat id twice the last entry wins;
                    // entries with ids outside the range are dropped.
                    for (MicInfo t : data) {
                        // Index 0 maps to FIRST_MIC_ID, so ten seats get the ids -1 and 1 to 9.
                        if (t.getMicId() == (i == 0 ? -1 : i)) {
                            m = t;
                        }
                    }
                    if (m == null) {
                        m = new MicInfo();
                        m.setMicId(i == 0 ? -1 : i);
                    }
                    // The server still lists the current user on a seat while locally off mic, so
                    // the seat is emptied and quitMic is sent; in room types below 4 a state-3
                    // seat goes back to 2.
                    if (m.getMicUser() != null && m.getMicUser().getUserId() == UserSession.getInstance().getUser().userId
                            && currentMicId == 0) {
                        if (m.getMicState() == 3 && getRoomType() < 4) {
                            m.setMicState(2);
                        }
                        m.setMicUser(null);
                        keepAliveClient.quitMic();
                    }

                    mics.add(m);
                    microphoneStateShow.append(m.getMicShowState());
                }
                setMicShowState(microphoneStateShow.toString());
                // The opposite case: locally on a seat that the fresh list shows empty or held by
                // someone else, so the mic is closed.
                if (currentMicId != 0 && (getCurrentMic().getMicUser() == null || getCurrentMic().getMicUser().getUserId() != UserSession.getInstance().getUser().userId)) {
                    closeMic();
                }
                // Runs after the list is complete so the names and pictures configured in roomInfo
                // override what the server sent.
                setMicCustomInfo(mics);
                resp.onSuccess(mics);
            }

            @Override
            public void onApiError(ApiException e) {
                resp.onApiError(e);
            }
        });
    }

    /**
     * Moves the user from the current seat, if any, to micId, restarts the heartbeat and publishes
     * the stream at the new seat.
     */
    private void switchMic(int micId) {


        if (currentMicId != 0) {
            clearMic(currentMicId);
            MicInfo preMic = findMicById(currentMicId);
            // State 3 travels with the user: in room types below 4 the old seat goes back to 2 and
            // the new seat becomes 3.
            if (preMic != null && preMic.getMicState() == 3 && getRoomType() < 4) {
                preMic.setMicState(2);
                MicInfo nextMic = findMicById(micId);
                nextMic.setMicState(3);
            }
            // The old seat is reported as emptied with state 1 before the new seat is reported as
            // taken with state 0.
            notifyMicUpdate(preMic, 1, 0);
        }

        // currentMicId is updated before publishing so that later heartbeat and push callbacks
        // treat micId as the user's own seat.
        currentMicId = micId;
        takeMic(micId, UserInfo.buildSelf());
        keepAliveClient.restartHeartbeat();
        enterRoomInternal.startPublishAt(micId);

        MicInfo nextInfo = findMicById(micId);
        if (nextInfo != null) {
            // A state-3 seat gets closeMic(false); otherwise speakingState chooses between
            // closeMic(true) and openMic(true).
            if (nextInfo.getMicState() == 3) {
                enterRoomInternal.closeMic(false);
            } else if (speakingState) {
                enterRoomInternal.closeMic(true);
            } else {
                enterRoomInternal.openMic(true);
            }
        }
        MicInfo info = findMicById(micId);
        notifyMicUpdate(info, 0, 0);
    }

    public int getCurrentMicId() {
        return currentMicId;
    }

    /**
     * Returns null with no room and also when off mic, because id 0 matches no seat.
     */
    public MicInfo getCurrentMic() {
        if (roomInfo == null) {
            return null;
        }
        return findMicById(currentMicId);
    }

    /**
     * Lists the users in seat order and skips empty seats.
     */
    public List<UserInfo> getMicUsers() {
        List<UserInfo> ret = new ArrayList<>();
        for (MicInfo mic : mics) {
            if (mic.getMicUser() != null) {
                ret.add(mic.getMicUser());
            }
        }
        return ret;
    }

    /**
     * Returns 0 when no room is active.
     */
    public int getRoomId() {
        return notifyProfits;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * Compares the session user with the room's owner id; false when there is no room.
     */
    public boolean isRoomOwner() {
        return isCurrentUser(UserSession.getInstance().getUser().userId);
    }

    public boolean isCurrentUser(int userId) {
        if (roomInfo == null) {
            return false;
        }
        return userId == roomInfo.getUserId();
    }

    /**
     * Returns 0 with no room, so the checks for room types below 4 still pass then.
     */
    public int getRoomType() {
        if (roomInfo == null) {
            return 0;
        }
        return roomInfo.getRoomType();
    }

    public boolean isLoading() {
        return roomLoading;
    }

    public boolean isOnMic() {
        // -1 is the id of the first seat, so it counts as on mic like any positive id.
        return currentMicId > 0 || currentMicId == -1;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean hasRoom() {
        // Turns true only once the login handler has finished entry, not while the seat list is
        // still loading.
        return notifyProfits > 0;
    }

    public boolean isEngineMuted() {
        return engineMuted;
    }

    public boolean isSpeaking() {
        return speakingState;
    }

    /**
     * Returns the internal list itself, so changes made by a caller change the manager's seats.
     */
    public List<MicInfo> getMics() {
        return mics;
    }

    /**
     * Registers this object for events on every call but creates the RoomController only once;
     * enterRoom calls it when the controller is missing and still fails with -2.
     */
    public void init() {
        EventBusUtils.register(LantaRenManager.this);
        if (keepAliveClient == null) {
            keepAliveClient = new RoomController();
            keepAliveClient.setListener(roomListener);
        }
    }

    /**
     * Ignored before a stream exists; the flag only changes when the value is actually applied.
     */
    public void setEngineMuted(boolean mute) {
        if (enterRoomInternal == null) {
            return;
        }
        engineMuted = mute;
        enterRoomInternal.enableLoopback(mute);
    }

    /**
     * speakingState becomes true even when there is no stream to close.
     */
    public void muteEngine(boolean mute) {
        if (null != enterRoomInternal) {
            enterRoomInternal.closeMic(mute);
        }
        speakingState = true;
    }

    /**
     * Uses the stream directly, so it needs an active room.
     */
    public void pauseRoom() {
        enterRoomInternal.pauseMusic();
        paused = true;
    }

    public void resumeRoom() {
        enterRoomInternal.resumeMusic();
        paused = false;
    }

    /**
     * Checks the permission, blocks overlapping requests, asks the server for the seat, then moves
     * the user to the seat the server granted and reports the duration to Room.INSTANCE.
     */
    public void requestMic(int micId, MicStateCallback callback) {
        if (!ServiceManager.getInstance().getDataService().hasPermission()) {
            ToastUtils.show(AppUtils.getStringById(R.string.permission_less));
            return;
        }
        //防快速上麦
        if (operating) {
            ToastUtils.show("操作过于频繁");
            return;
        }
        operating = true;
        // The duration is reported in milliseconds, with code "0" for success and the API error
        // code for failure.
        long startTime = System.currentTimeMillis();
        keepAliveClient.takeMicWithGift(micId, new ApiObserver<Integer>() {
            @Override
            public void onSuccess(Integer actualId) {
                Room.INSTANCE.takeMic("0", System.currentTimeMillis() - startTime);
                operating = false;
                // switchMic runs before the callback, so the callback already sees currentMicId
                // set to actualId.
                switchMic(actualId);
                // FirstMicUpEvent is posted once per enterRoom call, because enterRoom sets
                // firstLoad back to true. It follows switchMic, which shows the mic button the
                // tip is anchored to.
                if (firstLoad) {
                    EventBus.getDefault().post(new FirstMicUpEvent());
                    firstLoad = false;
                }
                callback.onSuccess(actualId);
            }

            @Override
            public void onApiError(ApiException e) {
                Room.INSTANCE.takeMic(String.valueOf(e.getCode()), System.currentTimeMillis() - startTime);
                operating = false;
                callback.onError(e.getCode());
            }
        });
    }

    /**
     * Loads the room info, joins the room, then hands the token to enterRoomWithToken; success is
     * reported later by the LoginSuccessEvent handler.
     */
    public void enterRoom(int roomid, int enterType, String enterRoomPassword, String fandomId, JSONObject previousRoomData,
                          EnterRoomCallback resp) {
        firstLoad = true;
        this.roomLoading = false;
        // Only enterType values 0 to 5 are accepted; any other value fails at once with 1234.
        if (enterType != 0 &&
                enterType != 1 &&
                enterType != 2 &&
                enterType != 3 &&
                enterType != 4 &&
                enterType != 5) {
            resp.onError(1234, null);
            return;
        }
        if (keepAliveClient == null) {
            this.init();
            resp.onError(-2, null);
            return;
        }
        keepAliveClient.loadRoomInfo(roomid, enterType, new ApiObserver<RoomInfo>() {
            @Override
            public void onSuccess(RoomInfo data) {
                //加载房间管理员
                RoomAdminManager.getInstance().fetchMembers(roomid, enterType);
                // Passes the message ban time from the freshly loaded room info into the join
                // request.
                keepAliveClient.joinRoom(data.getMessageBanTime(), roomid, enterType, enterRoomPassword, fandomId, previousRoomData, new ApiObserver<JoinVoiceBean>() {
                    @Override
                    public void onSuccess(JoinVoiceBean m) {
                        organType = m.getOrganType();
                        enterRoomWithToken(data, roomid, enterType, m.getZegoToken(), m.getTime(), m.isFirstTips(), resp);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Only this error path checks resp for null; the other paths call it
                        // directly.
                        if (resp != null) {
                            // Code -2 drops the current controller and builds a new one with
                            // roomListener before the error is reported, so a retry uses the new
                            // controller.
                            if (e.getCode() == -2) {
                                keepAliveClient = null;
                                init();
                            }
                            resp.onError(e.getCode(), e.getDataInfo());
                        }
                    }
                });
            }

            @Override
            public void onApiError(ApiException e) {
                //进入房间失败销毁房间
                leaveRoom();
                resp.onError(e.getCode(), null);
            }
        });
    }

    public void leaveRoom() {
        exitRoom(true);
    }

    /**
     * Can be called with no room: every step checks for null and zeroes the state again.
     */
    public void exitRoom(boolean sendEvent) {
        // Runs first, while roomInfo and the room id are still set, because closeRoom builds its
        // preferences key from getRoomId and listeners may read the room.
        closeRoom(sendEvent);

        // A user muted through muteEngine gets the mic reopened before the stream is released.
        if (speakingState) {
            speakingState = false;
            if (null != enterRoomInternal) {
                enterRoomInternal.openMic(true);
            }
        }

        if (keepAliveClient != null) {
            // The heartbeat stops before the server leave so no heartbeat answer arrives for a
            // room that is being left.
            keepAliveClient.stopHeartbeat();
            keepAliveClient.leaveRoom();
        }
        if (enterRoomInternal != null) {
            enterRoomInternal.release();
        }
        currentMicId = 0;
        mics.clear();
        this.roomInfo = null;
        // The room id is cached in the history before it is zeroed.
        RoomHistory.instance.cacheRoom(notifyProfits);
        notifyProfits = 0;
        paused = false;
        FriendManager3.getInstance().clearInvites();
    }

    /**
     * Adding the same listener twice makes it receive every event twice.
     */
    public void addListener(RoomListener listener) {
        listeners.add(listener);
    }

    /**
     * Removes the first matching entry only.
     */
    public void removeListener(RoomListener listener) {
        listeners.remove(listener);
    }

    /**
     * Ignores seat ids that are not in the current list.
     */
    public void notifyMicVolume(int id, boolean speaking) {
        MicInfo micInfo = findMicById(id);
        if (micInfo == null) {
            return;
        }
        for (RoomListener listener : listeners) {
            listener.onMicSpeaking(id, speaking);
        }
    }

    private void notifyMicOff(int id) {
        for (RoomListener listener : listeners) {
            listener.onMicOff(id);
        }
    }

    private void notifyRoomExited() {
        for (RoomListener listener : listeners) {
            listener.onExitedRoom();
        }
    }

    private void notifyTimeUpdate(long seconds) {
        for (RoomListener listener : listeners) {
            listener.onTimeUpdated(seconds);
        }
    }

    private void notifyMicUpdate(MicInfo micInfo, int state, int profits) {
        for (RoomListener listener : listeners) {
            listener.onMicUpdated(micInfo, state, profits);
        }
    }

    public void notifyMicState(int state) {
        for (RoomListener listener : listeners) {
            listener.onMicStateChanged(state);
        }
    }

    public void notifyMicChanged() {
        for (RoomListener listener : listeners) {
            listener.onMicsChanged();
        }
    }

    private void notifyMicClosed() {
        for (RoomListener listener : listeners) {
            listener.onMicClosed();
        }
    }

    private void notifyRoomUpdate(UserInfo user, RoomInfo room) {
        for (RoomListener listener : listeners) {
            listener.onRoomInfoUpdated(user, room);
        }
    }

    /**
     * Posts EnterRoomEvent first, starts the helper managers and fetches the static resources,
     * then tells listeners, binds RoomService with BIND_AUTO_CREATE and starts gift timing.
     */
    private void openRoom(RoomInfo roomInfo, boolean firstEnter) {
        EventBus.getDefault().post(new EnterRoomEvent());
        RoomMessageManager.getInstance().onEnterRoom(firstEnter);
        ServiceManager.getInstance().switchNetService();
        RoomUserCache.getInstance().start();
        GiftHistory.getInstance().register();
        RoomMusicManager.getInstance().init();
        RoomFollowTipManager.getInstance().scheduleFollowTip();
        StaticResourceManager.getInstance().fetchResource("goods");
        StaticResourceManager.getInstance().fetchResource("turntable_room_context");
        StaticResourceManager.getInstance().fetchResource("gift");
        for (RoomListener listener : listeners) {
            listener.onRoomOpened(roomInfo);
        }
        App.appContext.bindService(RoomService.newIntent(), RoomService.createConnection(), Context.BIND_AUTO_CREATE);
        TimingGiftManager.getInstance().startTiming();
    }

    /**
     * Undoes openRoom: event, message manager, user cache, music, gift timing, net service, admins
     * and follow tip, then listeners and finally the RoomService stop.
     */
    private void closeRoom(boolean sendEvent) {
        // For these user types the time of leaving is stored under the key userId-roomId, so user
        // 42 leaving room 1001 writes the key 42-1001.
        if (AppUtils.isUserTypeOneTen()) {
            App.appContext.getSharedPreferences("INSPECTION_HISTORY", Context.MODE_PRIVATE).
                    edit().putLong(UserInfo.buildSelf().getUserId() + "-" + getRoomId(), System.currentTimeMillis()).apply();
        }
        EventBus.getDefault().post(new ExitRoomEvent());
        RoomMessageManager.getInstance().onExitRoom();
        RoomUserCache.getInstance().release();
        // This reverses openRoom, which registers the gift history, and the service bound there
        // is stopped below.
        GiftHistory.getInstance().unregister();
        RoomMusicManager.getInstance().resetPlayState();
        TimingGiftManager.getInstance().endRule();
        ServiceManager.getInstance().resetNetService();
        RoomAdminManager.getInstance().clear();
        RoomFollowTipManager.getInstance().cancelFollowTip();
        for (RoomListener listener : listeners) {
            listener.onRoomClose(sendEvent);
        }
        Intent service = new Intent();
        service.setClass(App.appContext, RoomService.class);
        App.appContext.stopService(service);
    }

    /**
     * Only organType 3 builds a stream; it is initialized on the home activity and logs in with
     * the token and firstTips passed in a Bundle.
     */
    private void enterRoomWithToken(RoomInfo roomInfo, int roomid, int enterType, String token, long time, boolean firstTips, EnterRoomCallback resp) {
        Bundle bd = new Bundle();
        if (organType == 3) {
            enterRoomInternal = new VoiceStreamControlImpl(roomInfo);

            enterRoomInternal.initialize(AppActivityTracker.getInstance().findHomeActivity());
            bd.putString("token", token);
            bd.putBoolean("firstTips", firstTips);
            enterRoomInternal.loginRoom(roomid, enterType, bd, resp);
        } else {
            // Any other organType fails with 1234, the same code as an invalid enterType.
            resp.onError(1234, null);
        }
    }

    /**
     * Ignored without a stream; the value is stored in micCount and applied as the voice changer.
     */
    public void setMicVolume(int k) {
        if (enterRoomInternal == null) {
            return;
        }
        this.micCount = k;
        enterRoomInternal.setVoiceChanger(k);
    }

    public int getSpeakVolumeValue() {
        return micCount;
    }

    /**
     * Ignored without a stream; the value is stored in micVolume and applied as the loopback
     * volume.
     */
    public void setSpeakVolume(int k) {
        if (enterRoomInternal == null) {
            return;
        }
        this.micVolume = k;
        enterRoomInternal.setLoopbackVolume(k);
    }

    public int getMicVolume() {
        return micVolume;
    }

    public String getMicShowState() {
        return micShowState;
    }

    public void setMicShowState(String micShowState) {
        this.micShowState = micShowState;
    }

    public int getSpeakVolume() {
        return speakVolume;
    }

    /**
     * Ignored without a stream; the value is stored in speakVolume and applied as the reverb
     * preset.
     */
    public void setSpeakLevel(int level) {
        if (enterRoomInternal == null) {
            return;
        }
        this.speakVolume = level;
        enterRoomInternal.setReverbPreset(level);
    }

    /**
     * Leaves the seat on the server and in the stream, empties the seat locally and reports it
     * with state 1; does nothing when off mic.
     */
    public void closeMic() {
        if (!isOnMic()) {
            return;
        }
        if (speakingState) {
            speakingState = false;
        }
        keepAliveClient.quitMic();
        keepAliveClient.release();
        if (null != enterRoomInternal) {
            enterRoomInternal.stopPublishing();
        }
        // The seat is emptied before currentMicId is reset, because clearMic and findMicById look
        // it up by that id.
        clearMic(currentMicId);
        MicInfo micInfo = findMicById(currentMicId);
        // In room types below 4 a seat in state 3 goes back to 2 once it is left.
        if (micInfo != null && micInfo.getMicState() == 3 && getRoomType() < 4) {
            micInfo.setMicState(2);
        }
        if (null != enterRoomInternal) {
            enterRoomInternal.openMic(true);
        }
        currentMicId = 0;
        notifyMicUpdate(micInfo, 1, 0);
    }

    /**
     * Returns the first seat whose isOnMic matches the user, or 0 for none; 0 is free to mean none
     * because no seat has that id.
     */
    public int findMicIdOnUser(int userId) {
        if (roomInfo == null) {
            return 0;
        }
        for (MicInfo m : mics) {
            if (m.isOnMic(userId)) {
                return m.getMicId();
            }
        }
        return 0;
    }

    public int findMicIdByUser(int userId) {
        if (roomInfo == null) {
            return 0;
        }
        for (MicInfo m : mics) {
            if (m.isOnMic(userId)) {
                return m.getMicId();
            }
        }
        return 0;
    }

    /**
     * Linear search; id 0 and any id outside the current list give null.
     */
    public MicInfo findMicById(int micId) {
        if (roomInfo == null) {
            return null;
        }
        for (MicInfo m : mics) {
            if (m.getMicId() == micId) {
                return m;
            }
        }
        return null;
    }

    /**
     * Applies the value only on a seat that is not in state 3, then clears speakingState whatever
     * was passed.
     */
    public void setMicSpeaking(boolean speaking) {
        if (getCurrentMic() != null && getCurrentMic().getMicState() != 3) {
            enterRoomInternal.openMic(speaking);
        }
        speakingState = false;
    }

    public VoiceStreamControl getVoiceEngine() {
        return enterRoomInternal;
    }

    /**
     * Resets the per-seat values that onMicVolumes compares and stores.
     */
    public void clearProfits() {
        if (mics == null) {
            return;
        }
        for (MicInfo m : mics) {
            m.setProfits(0);
        }
    }

    public void clearGiffits() {
        if (mics == null) {
            return;
        }
        for (MicInfo m : mics) {
            m.setGiffits(0);
        }
    }

    /**
     * Set on the RoomController in init; every server push reaches this object and is mapped onto
     * mics and the listeners.
     */
    private RoomController.RoomListener roomListener = new RoomController.RoomListener() {
        @Override
        public void onMicStates(Map<Integer, Integer> states) {
            for (Map.Entry<Integer, Integer> entry : states.entrySet()) {
                for (MicInfo micInfo : getInstance().getMics()) {
                    UserInfo userInfo = micInfo.getMicUser();
                    if (userInfo == null) {
                        continue;
                    }
                    if (userInfo.getUserId() == entry.getKey()) {
                        micInfo.setGiffits(entry.getValue());
                        notifyMicOff(micInfo.getMicId());
                    }
                }
            }
        }

        @Override
        public void onHeartbeat(KeepAliveRespBean data) {
            if (!hasRoom()) {
                return;
            }
            // In type 5 rooms, a display string that differs from micShowState, or any display
            // string while micShowState is empty, is posted as a StringCarrier; micShowState
            // itself is not changed here.
            if (getRoomType() == 5 && !TextUtils.isEmpty(data.getDisplayStatusStr())) {
                if (TextUtils.isEmpty(getMicShowState()) || !getMicShowState().equals(data.getDisplayStatusStr())) {
                    EventBus.getDefault().post(new StringCarrier(data.getDisplayStatusStr()));
                }
            }
            // A changed organType stops the heartbeat and asks the user; confirming exits and
            // rejoins the same room, cancelling leaves it, and outside taps do not dismiss the
            // dialog.
            if (data.getOrganType() != organType) {
                //房间类型发生变化，需要重新进入房间
                keepAliveClient.stopHeartbeat();
                BaseDialog confirmDialog2 = new ConfirmDialog2(AppActivityTracker.getInstance().getCurrentActivity())
                        .setHintRes(R.string.text_room_type_changed)
                        .setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                            @Override
                            public void onConfirm(ConfirmDialog2 dialog) {
                                // The id is read before exitRoom zeroes notifyProfits.
                                int roomId = notifyProfits;
                                exitRoom(true);
                                RoomJoinHelper.joinRoomWithOptions(AppActivityTracker.getInstance().getCurrentActivity(), roomId, 0, "", "", false, true);
                            }
                        }).setCancelCallback(new ConfirmDialog2.OnCancelListener() {
                            @Override
                            public void onCancel(ConfirmDialog2 dialog) {
                                leaveRoom();
                            }
                        });
                confirmDialog2.setCanceledOnTouchOutside(false);
                confirmDialog2.show();
                return;
            }
            EventBus.getDefault().post(new OnlineEvent(data.getOnline()));
            // The heartbeat maps seat id to user id; a seat differs when the map names it but
            // another user or nobody sits there locally, or when it is missing from the map but
            // occupied locally.
            boolean equal = true;
            for (MicInfo micInfo : mics) {
                if (data.getMicrophones().containsKey(micInfo.getMicId())) {
                    if (micInfo.getMicUser() == null || micInfo.getMicUser().getUserId() != data.getMicrophones().get(micInfo.getMicId())) {
                        equal = false;
                        break;
                    }
                } else {
                    if (micInfo.getMicUser() != null) {
                        equal = false;
                        break;
                    }
                }
            }
            // 麦位与心跳数据不一致时计数，连续两次后重新拉取麦位
            if (!equal) {
                micRequestCount++;
            } else {
                micRequestCount = 0;
            }
            // Two heartbeats in a row must disagree; for example a mismatch followed by a match
            // resets the count to 0 and nothing is reloaded.
            if (micRequestCount >= 2) {
                List<MicInfo> oldMicInfo = new ArrayList<>();
                // loadMicList clears and refills the same list object, so the old seats are copied
                // first for the log.
                oldMicInfo.addAll(LantaRenManager.getInstance().getMics());
                loadMicList(notifyProfits, new ApiObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        EventBus.getDefault().post(new MicMuteEvent(false));
                        RoomLogger.getInstance().fixMicOrderError(notifyProfits, getRoomType(), oldMicInfo, LantaRenManager.getInstance().getMics());
                        micRequestCount = 0;
                    }

                    // On failure the counter is not reset, so the next mismatching heartbeat
                    // reloads again.
                    @Override
                    public void onApiError(ApiException e) {

                    }
                });
            }
            // Only a heartbeat reporting state 3 is checked. The retry count goes 0, 1, 2 on three
            // mismatches, and on the third it is reset and the user is kicked from the seat.
            if (getCurrentMic() != null && data.getMicrophoneState() == 3) {
                RoomLogger.getInstance().logMicSyncState(data.getMicrophoneState(), getCurrentMic().getMicState(), micRetryCount);
                if (getCurrentMic().getMicState() != data.getMicrophoneState()) {
                    if (micRetryCount < 2) {
                        micRetryCount++;
                    } else {
                        micRetryCount = 0;
                        onKickedFromMic(currentMicId);
                    }
                }
            }
        }

        @Override
        public void onTimeLimit(long time) {
            if (getInstance().hasRoom()) {
                keepAliveClient.stopHeartbeat();
                leaveRoom();
                notifyTimeUpdate(time);
            }
        }

        @Override
        public void onRoomClosed() {
            if (getInstance().isOnMic()) {
                closeMic();
                notifyMicClosed();
            }
        }

        @Override
        public void onMicVolumes(Map<Integer, Integer> volumes) {
            for (Integer i : volumes.keySet()) {
                MicInfo mic = findMicById(i);
                if (mic != null && mic.getProfits() != (volumes.get(i))) {
                    mic.setProfits(volumes.get(i));
                    notifyMicOff(i);
                }
            }
        }

        @Override
        public void onMicOpened(int id) {
            MicInfo m = findMicById(id);
            if (m != null) {
                m.setMicState(2);
                notifyMicUpdate(m, 2, 0);
            }
        }

        @Override
        public void onKickedFromMic(int id) {
            MicInfo m = findMicById(id);
            if (m != null) {
                if (id == currentMicId) {
                    enterRoomInternal.closeMic(false);
                }
                m.setMicState(3);
                notifyMicUpdate(m, 2, 0);
            }
        }

        @Override
        public void onMicRemoved(int method) {
            switch (method) {

                case 1:
                case 2: {
                    if (getInstance().hasRoom()) {
                        keepAliveClient.stopHeartbeat();
                        leaveRoom();
                        notifyMicChanged();
                    }
                    break;
                }
                case 3: {
                    if (getInstance().hasRoom()) {
                        leaveRoom();
                        notifyMicChanged();
                    }
                    break;
                }
                case 4:
                case 5: {
                    if (getInstance().isOnMic()) {
                        closeMic();
                        notifyMicState(method);
                    }
                    break;
                }
                case 6: {
                    if (getInstance().isOnMic()) {
                        keepAliveClient.release();
                        closeMic();
                        notifyMicState(method);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onMicListUpdated(List<RoomMicListMessage.MicInfo2> sequences, int roomId) {
            if (notifyProfits != roomId) {
                return;
            }
            for (RoomMicListMessage.MicInfo2 info : sequences) {
                for (MicInfo mic : mics) {
                    if (mic.getMicId() == info.index) {
                        mic.setMicCustomName(info.name);
                        mic.setMicPic(info.pic);
                    }
                }
            }
            EventBus.getDefault().post(new OptionList(sequences));
        }

        @Override
        public void onMicAdded(int id) {
            MicInfo m = findMicById(id);
            if (m != null) {
                if (id == currentMicId) {
                    closeMic();
                } else {
                    clearMic(id);
                }
                m.setMicState(1);
                notifyMicUpdate(m, 2, 0);
            }
        }

        @Override
        public void onMicSpeakChanged(int id, int profits) {
            MicInfo m = findMicById(id);
            if (m != null && m.getMicUser() != null) {
                clearMic(id);
                if (m != null && m.getMicState() == 3 && getRoomType() < 4) {
                    m.setMicState(2);
                }
                if (m.getMicId() == currentMicId) {
                    // speakingState survives while a takeMic request is in flight.
                    if (speakingState && !operating) {
                        speakingState = false;
                    }
                    enterRoomInternal.openMic(false);
                    enterRoomInternal.stopPublishing();
                    currentMicId = 0;
                }
                notifyMicUpdate(m, 1, profits);
            }
        }

        @Override
        public void onMicTimeChanged(int id, long time) {
            MicInfo m = findMicById(id);
            if (m != null) {
                m.setTime(time);
                notifyMicUpdate(m, 2, 0);
            }
        }

        @Override
        public void onMicMuted(int id) {
            if (!isOnMic()) {
                switchMic(id);
            }
        }

        @Override
        public void onRoomExited() {
            if (!hasRoom()) {
                return;
            }
            loadMicList(notifyProfits, new ApiObserver() {
                @Override
                public void onSuccess(Object o) {
                    EventBus.getDefault().post(new MicMuteEvent(true));
                }

                @Override
                public void onApiError(ApiException e) {

                }
            });
            RoomLogger.getInstance().reconnect(notifyProfits, getRoomType());
        }

        @Override
        public void onUserEntered(UserInfo data) {
            onMicSpeakChanged(findMicIdOnUser(data.getUserId()), 0);
        }

        @Override
        public void onMicFreed(int userid) {
            int id = userid;
            if (id == UserSession.getInstance().getUser().userId) {
                leaveRoom();
                notifyRoomExited();
            } else {
                onMicSpeakChanged(findMicIdOnUser(id), 0);
            }
        }

        @Override
        public void onMicLeft(int id) {
            MicInfo m = findMicById(id);
            if (m != null) {
                if (id == currentMicId) {
                    if (speakingState) {
                        enterRoomInternal.closeMic(true);
                    } else {
                        enterRoomInternal.openMic(false);
                    }
                }
                m.setMicState((2));
                notifyMicUpdate(m, 2, 0);
            }
        }

        @Override
        public void onUserJoinedMic(int id, UserInfo user, int profits) {
            int oldPos = findMicIdByUser(user.getUserId());
            if (oldPos != 0) {
                onMicSpeakChanged(oldPos, 0);
            }
            MicInfo micInfo = takeMic(id, user);
            if (micInfo != null) {
                micInfo.setGiffits(profits);
                notifyMicUpdate(micInfo, 0, 0);
            }
        }

        @Override
        public void onUserInfoUpdated(UserInfo user, Map<String, String> userInfoMap) {
            for (String s : userInfoMap.keySet()) {
                if (s.equals("1")) {
                    String roomName = userInfoMap.get(s);
                    roomInfo.setRoomName(roomName);
                    // When the current user owns the room, the name is also copied into the
                    // session's own room info.
                    if (getInstance().isRoomOwner()) {
                        RoomInfo ownerInfo = UserSession.getInstance().getRoomInfo();
                        if (ownerInfo != null) {
                            ownerInfo.setRoomName(roomName);
                        }
                    }
                } else if (s.equals("3")) {
                    roomInfo.setRoomDesc(userInfoMap.get(s));
                } else if (s.equals("8")) {
                    roomInfo.setMicrophoneType(Integer.valueOf(userInfoMap.get(s)));
                } else if (s.equals("54")) {
                    int passwordState = Integer.valueOf(userInfoMap.get(s));
                    // When the data service allows locking, password state 1 shows a toast and
                    // leaves the room instead of storing the state.
                    if (ServiceManager.getInstance().getDataService().allowRoomLock() && passwordState == 1) {
                        ToastUtils.show(R.string.text_room_lock);
                        leaveRoom();
                        notifyRoomExited();
                        return;
                    }
                    roomInfo.setPasswordState(passwordState);
                    // Posts the event only when someone other than the current user made the
                    // change; keys 108 and 109 do the same.
                    if (user.getUserId() != UserSession.getInstance().getUser().userId) {
                        EventBus.getDefault().post(new UserInfoIndex(user, passwordState));
                    }
                } else if (s.equals("password")) {
                    String password = userInfoMap.get(s);
                    roomInfo.setRoomPassword(password);
                } else if (s.equals("108")) {
                    int reverberantStatue = Integer.valueOf(userInfoMap.get(s));
                    roomInfo.setRoomReverberationStatus(reverberantStatue);
                    if (user.getUserId() != UserSession.getInstance().getUser().userId) {
                        EventBus.getDefault().post(new UserInfoCount(user, reverberantStatue));
                    }
                } else if (s.equals("109")) {
                    int voiceChangeStatus = Integer.valueOf(userInfoMap.get(s));
                    LantaRenManager.getInstance().getRoomInfo().setRoomVoiceChangeStatus(voiceChangeStatus);
                    if (user.getUserId() != UserSession.getInstance().getUser().userId) {
                        EventBus.getDefault().post(new UserInfoIndexed(user, voiceChangeStatus));
                    }
                } else if (s.equals("113")) {
                    String switchStatus = userInfoMap.get(s);
                    roomInfo.setBackgroundDownloadSwitch(switchStatus);
                } else if (s.equals("55")) {
                    roomInfo.setRoomPlayDesc(userInfoMap.get(s));
                    if (getInstance().isRoomOwner()) {
                        RoomInfo ownerInfo = UserSession.getInstance().getRoomInfo();
                        if (ownerInfo != null) {
                            ownerInfo.setRoomPlayDesc(userInfoMap.get(s));
                        }
                    }
                } else if (s.equals("56")) {
                    // Only the exact string "true" counts; the event gets 1 for shown and 2 for
                    // hidden, and key 71 works the same way.
                    boolean showFire = "true".equals(userInfoMap.get(s));
                    roomInfo.setShowFire(showFire);
                    EventBus.getDefault().post(new RoomFireStateEvent(showFire ? 1 : 2));

                } else if (s.equals("71")) {
                    boolean showGif = "true".equals(userInfoMap.get(s));
                    roomInfo.setShowGif(showGif);
                    EventBus.getDefault().post(new RoomGifStateEvent(showGif ? 1 : 2));
                } else if (s.equals("50")) {
                    roomInfo.setRoomBackground(userInfoMap.get(s));
                } else if (s.equals("9")) {
                    // Any value other than "1" leaves the room.
                    Boolean isDeleted = !userInfoMap.get(s).equals("1");
                    if (isDeleted) {
                        leaveRoom();
                        notifyRoomExited();
                        return;
                    }
                } else if (s.equals("68")) {
                    int follow = Integer.parseInt(userInfoMap.get(s));
                    roomInfo.setRoomFollowNum(follow);
                } else if (s.equals("63")) {
                    boolean closeMessage = Boolean.parseBoolean(userInfoMap.get("63"));
                    roomInfo.setCloseMessage(closeMessage);
                } else if (s.equals("2")) {
                    int type = Integer.valueOf(userInfoMap.get("2"));
                    // A type that differs from the current room type exits with sendEvent false.
                    if (LantaRenManager.getInstance().getRoomType() != type) {
                        exitRoom(false);
                        return;
                    }
                }
            }
            notifyRoomUpdate(user, roomInfo);
        }
    };

    /**
     * Matches each seat to the room's configured entries by index; the last matching entry wins
     * and unmatched seats keep their name and picture.
     */
    private void setMicCustomInfo(List<MicInfo> data) {
        for (MicInfo mic : data) {
            if (roomInfo.getRoomMicrophoneInfoBeanList() != null) {
                for (RoomInfo.RoomMicrophoneInfoBean bean : roomInfo.getRoomMicrophoneInfoBeanList()) {
                    if (mic.getMicId() == bean.microphoneIndex) {
                        mic.setMicCustomName(bean.microphoneName);
                        mic.setMicPic(bean.microphonePic);
                    }
                }
            }
        }
    }


    /**
     * Finishes entry on the main thread once the room info is known. roomInfo is stored before
     * loadMicList, which reads the room type and returns early when roomInfo is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoginSuccessEvent event) {
        final RoomInfo data = event.roomInfo;
        // A missing room tears down any state and reports -1.
        if (data == null) {
            leaveRoom();
            if (event.enterCallback != null) {
                event.enterCallback.onError(-1, null);
            }
            return;
        }
        int roomid = data.getRoomId();
        RoomLogger.getInstance().enterRoomBySdk(event.enterType, roomid, 0);
        this.roomInfo = data;
        // Type 1 rooms skip the seat list and become active at once.
        if (data.getRoomType() == 1) {
            this.notifyProfits = roomid;
            this.currentMicId = 0;
            keepAliveClient.startHeartbeat();
            event.enterCallback.onSuccess(roomInfo);
            openRoom(roomInfo, event.firstEnter);
        } else {
            // Other types become active only after the seats load; until the room id is stored,
            // hasRoom is false and heartbeats are ignored.
            loadMicList(roomid, new ApiObserver() {
                @Override
                public void onSuccess(Object data) {
                    LantaRenManager.this.notifyProfits = roomid;
                    LantaRenManager.this.currentMicId = 0;
                    RoomLogger.getInstance().logMicInfoList(roomid, mics);
                    keepAliveClient.startHeartbeat();
                    event.enterCallback.onSuccess(roomInfo);
                    openRoom(roomInfo, event.firstEnter);
                }

                @Override
                public void onApiError(ApiException e) {
                    // On failure the server side is left and the local state torn down before -1
                    // is avoided and the API code is reported.
                    keepAliveClient.leaveRoom();
                    leaveRoom();
                    if (event.enterCallback != null) {
                        event.enterCallback.onError(e.getCode(), null);
                    }
                }
            });
        }
    }
}
