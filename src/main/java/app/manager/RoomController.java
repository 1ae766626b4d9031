/*
 * Keeps one user's voice-room session in three fields and drives a keep-alive loop from them.
 * joinRoom joins the IM chat room first and, only once that succeeds, calls the room join API; it
 * records roomId. loadRoomInfo sets sessionId, and takeMicWithGift, quitMic and mic messages track
 * joinedMicIndex. A Handler sends keepAlive on a loop, every 40 s off mic and every 10 s on mic,
 * and reacts to certain error codes. Event-bus handlers on the main thread turn incoming IM
 * messages into RoomListener calls, and many of them skip events caused by the current user. The
 * expected order is joinRoom, then loadRoomInfo, then startHeartbeat.
 */
package app.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.CacheUserContractInfo;
import com.telvavan.yindui.bussinessModel.api.bean.JoinVoiceBean;
import com.telvavan.yindui.bussinessModel.api.bean.KeepAliveRespBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.MicInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.bean.resp.MicInfoListRespBean;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.stats.report.Room;
import app.stats.report.RongYun;

import app.session.UserSession;

import app.callback.ApiObserver;

import app.util3.Logger;
import app.util3.EventBusUtils;
import app.util3.JsonUtils;

import app.chat.rongyun.RongCloudManager;

import app.voice.room.RoomLogger;

import app.api.RoomApi;

import app.im.message.BanTipMessage;
import app.im.message.UserIdMessage;
import app.im.message.MicrophoneStateMessage;
import app.im.message.UserOperateMessage;
import app.im.message.AttrMessage;
import app.im.message.MicIndexMapMessage;
import app.im.message.IndexTimeMessage;
import app.im.message.RoomMicListMessage;
import app.im.message.MicOperateMessage;

import app.event.RoomCloseEvent2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * roomId, sessionId and joinedMicIndex are read and written by the heartbeat handler, the
 * event-bus handlers and API callbacks, with no locking around them.
 */
public class RoomController {

    /*麦上行为*/
    public static final int MIC_ACTION_JOIN = 0x01;
    public static final int MIC_ACTION_LEAVE = 0x02;
    public static final int MIC_ACTION_MUTE = 0x03;
    public static final int MIC_ACTION_LOCK = 0x04;
    public static final int MIC_ACTION_KICK = 0x05;
    public static final int MIC_ACTION_GIFT = 0x06;

    /**
     * 0 means no room. It is set only after the IM chat-room join succeeds, and reset to 0 when
     * the join API fails and in leaveRoom. A heartbeat that finds 0 exits the room.
     */
    private int roomId = 0;
    /**
     * Set from RoomInfo.getRoomType() in loadRoomInfo and 0 until then. It is sent with keepAlive,
     * leave and mic calls, and leaveRoom does not reset it.
     */
    private int sessionId = 0;
    /**
     * 0 means not on a mic. takeMicWithGift sets it from the server's response. quitMic, leaveRoom
     * and a state-4 MicOperateMessage for the same index clear it. It also selects the heartbeat
     * interval.
     */
    private int joinedMicIndex = 0;
    /*房间回调*/
    private RoomListener listener;

    /*心跳处理*/
    private static final int MSG_HEARTBEAT = 0x01;
    /**
     * Handling this only removes queued heartbeat messages. A keepAlive request that is already in
     * flight still runs its callback.
     */
    private static final int MSG_STOP = 0x02;

    // 心跳错误状态码
    private static final int CODE_ROOM_KICKED = 40015;   // 被踢出房间
    /**
     * These three codes from keepAlive trigger a reaction in onApiError. Any other error code is
     * only logged.
     */
    private static final int CODE_ROOM_BANNED = 40032;   // 禁止访问房间
    private static final int CODE_NOT_ON_MIC = 40022;    // 需要退麦

    /**
     * Used while joinedMicIndex is non-zero.
     */
    private static final int HEARTBEAT_SHORT_DELAY_MS = 10000;

    /**
     * Used while joinedMicIndex is 0. Unlike the short delay, this one is public.
     */
    public static final int HEARTBEAT_LONG_DELAY_MS = 40000;

    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs
     * RoomController, so handleMessage and its keepAlive calls run on that thread. Construction
     * must therefore happen on a Looper thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler heartbeatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HEARTBEAT:
                    // A queued beat can fire after leaveRoom or a failed join has reset roomId.
                    // Rather than send keepAlive for room 0, it shows a toast, exits through
                    // LantaRenManager and returns without scheduling another beat, which ends the
                    // loop.
                    if (roomId == 0) {
                        //心跳时roomId已经变为0了
                        ToastUtils.show(R.string.text_room_error);
                        LantaRenManager.getInstance().exitRoom(true);
                        return;
                    }
                    /*房间保活*/

                    RoomApi.keepAlive(roomId, sessionId, joinedMicIndex, new ApiObserver<KeepAliveRespBean>() {
                        @Override
                        public void onSuccess(KeepAliveRespBean data) {
                            if (data != null) {
                                // A response with no microphone data is dropped, so neither the
                                // listener nor the logger sees it.
                                if (data.getMicrophones() == null) {
                                    return;
                                }
                                if (listener != null) {
                                    listener.onHeartbeat(data);
                                }
                                // Logged with code 0 for success; the error path logs e.getCode()
                                // in the same slot.
                                RoomLogger.getInstance().keepAlive(roomId, joinedMicIndex, 0, data.toString());

                            }
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            // The error is logged before the listener check, so it is recorded
                            // even with no listener set.
                            RoomLogger.getInstance().keepAlive(roomId, joinedMicIndex, e.getCode(), "");
                            if (listener == null) {
                                return;
                            }
                            // 被踢出房间或禁止访问 退出房间
                            if (e.getCode() == CODE_ROOM_KICKED || e.getCode() == CODE_ROOM_BANNED) {
                                RongCloudManager.getInstance().quitChatRoom(roomId + "", new RongIMClient.OperationCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode e) {
                                    }
                                });
                                // The next MSG_HEARTBEAT was already posted when this beat went
                                // out, and this message removes it.
                                heartbeatHandler.sendEmptyMessage(MSG_STOP);
                                listener.onMicRemoved(3);
                            }
                            // 需要退麦
                            else if (e.getCode() == CODE_NOT_ON_MIC) {
                                // quitMic clears joinedMicIndex at once. The beat already queued
                                // still comes 10 s later, and the ones after it use the 40 s
                                // interval; the loop keeps running.
                                quitMic();
                                listener.onMicRemoved(6);
                            }
                        }
                    });

                    // Example: on mic 2 the next beat comes 10 000 ms later, off mic 40 000 ms
                    // later. The index is read when the beat fires, so a change takes effect from
                    // the following beat.
                    if (joinedMicIndex == 0) {//不在麦上时使用较长间隔
                        sendEmptyMessageDelayed(MSG_HEARTBEAT, HEARTBEAT_LONG_DELAY_MS);
                    } else {
                        sendEmptyMessageDelayed(MSG_HEARTBEAT, HEARTBEAT_SHORT_DELAY_MS);
                    }
                    break;
                case MSG_STOP:
                    // This only cancels queued beats. A later startHeartbeat begins a new loop.
                    removeMessages(MSG_HEARTBEAT);
                    break;
            }
        }
    };

    public RoomController() {
        // Registration lets the @Subscribe onEvent methods below receive IM messages on the main
        // thread.
        EventBusUtils.register(this);
    }

    public void release() {

    }

    /**
     * 加入房间
     *
     * @param messageBanTime
     * @param roomId         房间id
     * @param sessionType   会话类型
     * @param password       密码
     * @param ticket         会话ticket
     * @param extra          拓展信息
     * @param callback       调用结果回调
     */
    public void joinRoom(long messageBanTime, int roomId, int sessionType, String password, String ticket, JSONObject extra, ApiObserver<JoinVoiceBean> callback) {

        // Start time for the IM join latency report.
        long s = System.currentTimeMillis();
        /*先加入融云聊天室*/
        RongCloudManager.getInstance().joinChatRoom(roomId + "", new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                RongYun.INSTANCE.joinRoom("0", System.currentTimeMillis() - s);
                RoomLogger.getInstance().enterRongRoom(roomId, 0);
                // roomId is set before the room API call and reset to 0 if that call fails.
                RoomController.this.roomId = roomId;

                UserInfo info = UserInfo.buildSelf();

                // Each of the user's contracts is copied into cache form on the self UserInfo sent
                // with the join. With an empty list, no contract list is set.
                List<UserContractInfoBean> list = UserContractManager.getInstance().getContractList();
                if (list.size() > 0) {
                    List<CacheUserContractInfo> cacheInfoList = new ArrayList<>();
                    for (UserContractInfoBean bean : list) {
                        CacheUserContractInfo cacheInfo = new CacheUserContractInfo();
                        cacheInfo.setUserId(info.getUserId());
                        cacheInfo.setToUserId(bean.getUser().getUserId());
                        cacheInfo.setContractType(bean.getContractType());
                        cacheInfo.setContractLevel(bean.getContractLevel());
                        cacheInfo.setCreatTime(bean.getCreateTime());
                        cacheInfoList.add(cacheInfo);
                    }
                    info.setContractList(cacheInfoList);
                }

                info.messageBanTime = messageBanTime;
                /*再加入房间*/
                long start = System.currentTimeMillis();
                RoomApi.joinRoom(roomId, sessionType, password, ticket, info, extra, new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        /*加入房间成功*/
                        Room.INSTANCE.joinRoom("0", System.currentTimeMillis() - start);
                        // The untyped response is converted to JoinVoiceBean by writing it to JSON
                        // and reading it back.
                        JoinVoiceBean data = JsonUtils.fromJson(JsonUtils.toJson(response), JoinVoiceBean.class);
                        RoomLogger.getInstance().enterRoom(roomId, 0);
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        /*加入房间失败, 退出融云并提示错误*/
                        Room.INSTANCE.joinRoom(String.valueOf(e.getCode()), System.currentTimeMillis() - start);

                        RoomLogger.getInstance().enterRoom(roomId, e.getCode());
                        // Undoes a half-finished join: roomId is cleared and the IM chat room is
                        // left, with no callback, before the error is reported.
                        RoomController.this.roomId = 0;
                        RongCloudManager.getInstance().quitChatRoom(roomId + "", null);
                        callback.onApiError(e);
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                RongYun.INSTANCE.joinRoom(String.valueOf(e.getValue()), System.currentTimeMillis() - s);
                /*加入融云聊天室失败, 提示错误*/
                RoomLogger.getInstance().enterRongRoom(roomId, e.getValue());
                // When the IM client is not connected a reconnect is started, but this join is
                // still reported as failed.
                if (e == RongIMClient.ErrorCode.APP_NOT_CONNECT) {
                    RongCloudManager.getInstance().connectRongCloud();
                }
                // IM error values are shifted by 1 000 000 to keep them apart from room API codes;
                // for example IM value 5 becomes 1 000 005.
                callback.onApiError(new ApiException(1_000_000 + e.getValue(), e.getMessage()));
            }
        });
    }

    /**
     * 退出房间
     */
    public void leaveRoom() {
        // With no room joined there is nothing to leave, so a second call returns at once.
        if (this.roomId == 0) {
            return;
        }
        // The API call is not waited on. The chat-room quit and the reset of joinedMicIndex and
        // roomId below happen straight away.
        RoomApi.leaveRoom(this.roomId, sessionId, UserInfo.buildSelf(), new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object response) {
                Logger.d("SignalingChannel", "leaveRoom");
                RoomLogger.getInstance().exitRoom(roomId, 0);
            }

            @Override
            public void onApiError(ApiException e) {
                RoomLogger.getInstance().exitRoom(roomId, e.getCode());
            }
        });
        // The heartbeat is not stopped here. If it is still running, its next beat sees roomId 0
        // and takes the exit path.
        RongCloudManager.getInstance().quitChatRoom(roomId + "", null);
        this.joinedMicIndex = 0;
        this.roomId = 0;
    }

    /**
     * 拉取麦位信息
     *
     * @param roomId   房间id
     * @param sessionType 会话类型
     * @param callback    调用结果回调
     */
    public void loadMicList(int roomId, int sessionType, ApiObserver<List<MicInfo>> callback) {
        // Uses the roomId parameter, not the field, so it does not depend on joinRoom. Each
        // response bean is mapped to a MicInfo in order.
        RoomApi.getMicrophoneList(roomId, sessionType, new ApiObserver<List<MicInfoListRespBean>>() {
            @Override
            public void onSuccess(List<MicInfoListRespBean> data) {
                List<MicInfo> list = new ArrayList<>();
                for (MicInfoListRespBean bean : data) {
                    list.add(bean.toMicInfo());
                }
                callback.onSuccess(list);
            }

            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }
        });
    }

    /**
     * 拉取房间信息
     *
     * @param roomId   房间id
     * @param sessionType 会话类型
     * @param callback    调用结果回调
     */
    public void loadRoomInfo(int roomId, int sessionType, ApiObserver<RoomInfo> callback) {
        RoomApi.getRoomInfo(roomId, sessionType, new ApiObserver<RoomInfo>() {
            @Override
            public void onSuccess(RoomInfo data) {
                // Side effect: heartbeat, leave and mic calls made before this succeeds send
                // sessionId 0.
                sessionId = data.getRoomType();
                callback.onSuccess(data);
            }

            @Override
            public void onApiError(ApiException e) {
                callback.onApiError(e);
            }
        });
    }

    /**
     * 开始保活
     */
    public void startHeartbeat() {
        // A second call without a stop queues a second MSG_HEARTBEAT chain, and each chain
        // reschedules itself. restartHeartbeat removes queued beats first and so avoids this.
        heartbeatHandler.sendEmptyMessage(MSG_HEARTBEAT);
    }

    /**
     * 设置房间回调
     *
     * @param listener 房间回调
     */
    public void setListener(RoomListener listener) {
        this.listener = listener;
    }

    /**
     * Called from the heartbeat handler and from the main-thread event-bus handlers. With no
     * listener set, every onEvent method returns early.
     */
    public interface RoomListener {
        /**
         * 保活回调
         */
        void onHeartbeat(KeepAliveRespBean response);

        /**
         * 房间麦位变化
         *
         * @param mics
         */
        void onMicListUpdated(List<RoomMicListMessage.MicInfo2> mics, int operateType);

        /**
         * 用户信息变化
         *
         * @param user
         * @param attrs
         */
        void onUserInfoUpdated(UserInfo user, Map<String, String> attrs);

        /**
         * 音量变化
         *
         * @param volumes
         */
        void onMicVolumes(Map<Integer, Integer> volumes);

        /**
         * 麦位状态改变
         *
         * @param states
         */
        void onMicStates(Map<Integer, Integer> states);

        /**
         * 麦位时间变化
         *
         * @param index
         * @param time
         */
        void onMicTimeChanged(int index, long time);

        /**
         * 用户进入房间
         *
         * @param user
         */
        void onUserEntered(UserInfo user);

        /**
         * 自己被踢下麦
         */
        void onRoomExited();

        /**
         * 添加了麦位
         *
         * @param position
         */
        void onMicAdded(int position);

        /**
         * 删除了麦位
         *
         * @param position
         */
        void onMicRemoved(int position);

        /**
         * 麦位被禁麦
         *
         * @param targetSeat
         */
        void onMicMuted(int targetSeat);

        /**
         * 麦位被开麦
         *
         * @param targetSeat
         */
        void onMicOpened(int targetSeat);

        /**
         * 有用户上麦
         *
         * @param position
         * @param user
         */
        void onUserJoinedMic(int position, UserInfo user, int totalIntiamcy);

        /**
         * 说话状态改变
         *
         * @param position
         * @param speaking
         */
        void onMicSpeakChanged(int position, int speaking);

        /**
         * 自己被踢出房间
         *
         * @param remainingTime
         */
        void onTimeLimit(long remainingTime);

        /**
         * 麦位被清空
         *
         * @param position
         */
        void onMicFreed(int position);

        /**
         * 有用户下麦
         *
         * @param position
         */
        void onMicLeft(int position);

        /**
         * 被踢下麦
         *
         * @param position
         */
        void onKickedFromMic(int position);

        /**
         * 房间关闭
         */
        void onRoomClosed();
    }

    /**
     * 重启保活
     */
    public void restartHeartbeat() {
        // Clearing queued beats first leaves a single chain, which then beats immediately.
        heartbeatHandler.removeMessages(MSG_HEARTBEAT);
        heartbeatHandler.sendEmptyMessage(MSG_HEARTBEAT);
    }

    public void stopHeartbeat() {
        // Queued rather than applied at once, so any beat already due in the handler queue runs
        // first.
        heartbeatHandler.sendEmptyMessage(MSG_STOP);
    }

    /**
     * 下麦
     */
    public void quitMic() {
        // joinedMicIndex is cleared before the request, whatever its outcome. A failed down-mic is
        // only logged.
        this.joinedMicIndex = 0;
        RoomApi.downMicrophone(roomId, sessionId, UserInfo.buildSelf(), new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object response) {
                RoomLogger.getInstance().micDown(roomId, 0);
            }

            @Override
            public void onApiError(ApiException e) {
                RoomLogger.getInstance().micDown(roomId, e.getCode());
            }
        });
    }

    /**
     * 回调方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BanTipMessage o) {
        if (listener == null) return;
        /*有用户进入聊天室, 不是自己*/
        if (o.userId != UserSession.getInstance().getUser().userId) {
            RoomLogger.getInstance().userEnterRoom(roomId, o.userId);
            listener.onUserEntered(o.userInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserIdMessage o) {
        if (listener == null) return;
        /*有用户离开聊天室, 根据userId清空麦位*/
        RoomLogger.getInstance().userLeaveRoom(roomId, o.userId);
        // The leaving user's id, not a mic index, is passed to onMicFreed.
        listener.onMicFreed(o.userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicrophoneStateMessage o) {
        if (listener == null) return;
        // States 3, 4, 1 and 2 go to onKickedFromMic, onMicLeft, onMicAdded and onMicOpened. Other
        // states, and any change made by the current user, are ignored.
        if (o.microphoneState == 3) {
            if (o.userId != UserSession.getInstance().getUser().userId) listener.onKickedFromMic(o.index);
        }
        else if (o.microphoneState == 4) {
            if (o.userId != UserSession.getInstance().getUser().userId) listener.onMicLeft(o.index);
        }
        else if (o.microphoneState == 1) {
            if (o.userId != UserSession.getInstance().getUser().userId) listener.onMicAdded(o.index);
        }
        else if (o.microphoneState == 2) {
            if (o.userId != UserSession.getInstance().getUser().userId) listener.onMicOpened(o.index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage o) {
        if (listener == null) return;
        /*直接将麦位上的用户下麦, 清空userId*/
        if (o.operateType == 3) {
            if (o.userId != UserSession.getInstance().getUser().userId) {
                // 自己被踢下麦
                if (o.toUserId == UserSession.getInstance().getUser().userId) {
                    // displayStatus 2 skips the exit entirely, log entry included.
                    if (o.displayStatus == 2) return;
                    RoomLogger.getInstance().micRemoved(roomId, joinedMicIndex);
                    listener.onRoomExited();
                }
                // 其他用户被踢下麦
                else if (o.userId != UserSession.getInstance().getUser().userId) {
                    RoomLogger.getInstance().userGetOffMic(roomId, LantaRenManager.getInstance().findMicIdOnUser(o.toUserId), o.toUserId);
                    listener.onMicSpeakChanged(LantaRenManager.getInstance().findMicIdOnUser(o.toUserId), 0);
                }
            }
        } else if (o.operateType == 1) {
            /*有用户下线, 清空麦位userId*/
            if (o.userId != UserSession.getInstance().getUser().userId) {
                // 踢下线的是自己
                if (o.toUserId == UserSession.getInstance().getUser().userId) {
                    // Type 1 aimed at the current user passes o.time to onTimeLimit. Aimed at
                    // someone else, their id goes to onMicFreed, as in the UserIdMessage handler.
                    RoomLogger.getInstance().kickedFromRoom(roomId);
                    listener.onTimeLimit(o.time);
                }
                // 踢下线的不是自己
                else {
                    if (o.userId != UserSession.getInstance().getUser().userId) {
                        RoomLogger.getInstance().userLeaveRoom(roomId, o.toUserId);
                        listener.onMicFreed(o.toUserId);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttrMessage o) {

        if (listener == null) return;
        listener.onUserInfoUpdated(o.userInfo, o.attrMap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicIndexMapMessage o) {
        if (listener == null) return;
        // Each map is forwarded only when non-empty, so the listener never receives an empty
        // volume or state map.
        if (o.fireIndexMap.size() > 0) {
            listener.onMicVolumes(o.fireIndexMap);
        }

        if (o.giftIndexMap.size() > 0) {
            listener.onMicStates(o.giftIndexMap);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexTimeMessage o) {
        if (listener == null) return;
        listener.onMicTimeChanged(o.index, o.time);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomMicListMessage o) {
        if (listener == null) return;
        RoomLogger.getInstance().micInfoChanged(o.roomId, o.micList);
        // The message's roomId is passed in as onMicListUpdated's operateType argument.
        listener.onMicListUpdated(o.micList, o.roomId);
    }

    // 某个麦位被操作（上下麦）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicOperateMessage o) {
        if (listener == null) return;
        // Example: on mic 3, a state-4 message for index 3 sets joinedMicIndex to 0, so heartbeats
        // after the one already queued use the long interval. o.type is reported as the speaking
        // value.
        if (o.state == 4) {
            if (joinedMicIndex == o.index) joinedMicIndex = 0;
            RoomLogger.getInstance().userGetOffMic(roomId, o.index, o.toUserId);
            listener.onMicSpeakChanged(o.index, o.type);
        } else if (o.state == 1) {
            // 其他人上麦
            if (o.toUserId != UserSession.getInstance().getUser().userId) {
                UserInfo info = o.userInfo;
                RoomLogger.getInstance().userGetOnMic(roomId, o.index, info.getUserId());
                listener.onUserJoinedMic(o.index, info, o.giftNum);
            }
        } else if (o.state == 2 || o.state == 3) {
            // 其他人上麦
            if (o.toUserId != UserSession.getInstance().getUser().userId) {
                // For states 2 and 3, another user's join is reported only when someone else made
                // the change. When the current user is the target, onMicMuted fires for that index
                // whoever sent it.
                if (o.userId != UserSession.getInstance().getUser().userId) {
                    UserInfo info = o.userInfo;
                    RoomLogger.getInstance().userGetOnMic(roomId, o.index, info.getUserId());
                    listener.onUserJoinedMic(o.index, info, o.giftNum);
                }
            }
            else {
                listener.onMicMuted(o.index);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomCloseEvent2 event) {
        if (listener == null) return;
        listener.onRoomClosed();
    }

    /**
     * Requests a mic seat. The index in the response, not micIndex, becomes joinedMicIndex and is
     * passed to the callback.
     */
    public void takeMicWithGift(int micIndex, ApiObserver<Integer> callback) {
        RoomApi.upMicrophoneWithGift(roomId, sessionId, micIndex, UserInfo.buildSelf(), new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object response) {
                // Numbers are read through their string form, so a Double 5.0 or a string "5" both
                // become 5 after truncation.
                Map<String, Object> map = (Map<String, Object>) response;
                int giftNum = Double.valueOf(map.get("giftNum").toString()).intValue();
                int microPhoneIndex = Double.valueOf(map.get("microPhoneIndex").toString()).intValue();

                // 本地更新麦位上的礼物数
                MicInfo micInfo = LantaRenManager.getInstance().findMicById(microPhoneIndex);
                // If the returned index has no local MicInfo, only the gift-count update is
                // skipped.
                if (micInfo != null) {
                    micInfo.setGiffits(giftNum);
                }
                RoomLogger.getInstance().micUp(roomId, microPhoneIndex, 0);
                // Being on a mic switches the heartbeat to the 10 s interval from the next beat
                // after the one already queued.
                RoomController.this.joinedMicIndex = microPhoneIndex;
                callback.onSuccess(microPhoneIndex);
            }

            @Override
            public void onApiError(ApiException e) {
                RoomLogger.getInstance().micUp(roomId, micIndex, e.getCode());
                callback.onApiError(e);
            }
        });
    }
}
