/*
 * Turns room, mic, connection and SDK events into one-line text messages and hands each one to
 * Logger. fixRoomError and fixMicOrderError also report the event to the server through UserApi,
 * but only while a user is logged in, and they ignore the outcome. The only state is the lazily
 * created instance, so callers may invoke the methods in any order.
 */
package app.voice.room;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.lantaren.bean.MicInfo;

import java.util.List;

import app.session.UserSession;

import app.callback.ApiObserver;

import app.im.message.RoomMicListMessage;

import app.api.UserApi;

import app.util3.TimeUtils;
import app.util3.Logger;

/**
 * Singleton holding only log-formatting helpers. Every event is written under the "CylaRa" tag
 * to both Logger.log and Logger.writeLog with identical text, so keep the two calls in step when
 * editing a message.
 */
public class RoomLogger {

    /**
     * Created on the first getInstance call. The class has no other fields, so every method
     * depends only on its arguments.
     */
    private static RoomLogger instance = null;

    private RoomLogger() {
    }

    public static RoomLogger getInstance() {
        if (null == instance) {
            instance = new RoomLogger();
        }
        return instance;
    }

    /**
     * Lists one entry per mic in list order: the mic user's id, or 0 for an empty seat. For
     * example, three mics holding users 12, nobody and 7 give "[12,0,7]", and an empty list gives
     * "[]".
     */
    public void logMicInfoList(int roomId, List<MicInfo> mics) {
        StringBuilder text = new StringBuilder();
        text.append("加载房间(" + roomId + ")麦位信息:[");
        int index = 0;
        for (MicInfo bean : mics) {

            if (bean.getMicUser() == null) {
                text.append("0");
            } else {
                text.append(bean.getMicUser().getUserId());
            }

            // Adds a comma only between entries. With three mics, commas follow indexes 0 and 1
            // but not 2, so the list has no trailing comma.
            if (index < mics.size() - 1) {
                text.append(",");
            }
            index++;

        }
        text.append("]");
        Logger.log("CylaRa", text.toString());
        Logger.writeLog("CylaRa", text.toString());
    }

    public void enterRongRoom(int roomId, int code) {
        Logger.log("CylaRa", "进入融云房间(" + roomId + "):" + code);
        Logger.writeLog("CylaRa", "进入融云房间(" + roomId + "):" + code);
    }

    public void enterRoom(int roomId, int code) {
        Logger.log("CylaRa", "进入房间(" + roomId + "):" + code);
        Logger.writeLog("CylaRa", "进入房间(" + roomId + "):" + code);
    }

    /**
     * The sdkType value runs directly into the following text with no separator.
     */
    public void enterRoomBySdk(int sdkType, int roomId, int code) {
        Logger.log("CylaRa", "sdkType:"+sdkType+"进入房间(" + roomId + "):" + code);
        Logger.writeLog("CylaRa", "sdkType:"+sdkType+"进入房间(" + roomId + "):" + code);
    }

    public void hugDownMic(int roomId, int userId, int code) {
        Logger.log("CylaRa", "抱下麦(" + roomId + "," + userId + "):" + code);
        Logger.writeLog("CylaRa", "抱下麦(" + roomId + "," + userId + "):" + code);
    }

    /**
     * Besides the code, the result string passed by the caller is appended to the log line.
     */
    public void keepAlive(int roomId, int micIndex, int code, String result) {
        Logger.log("CylaRa", "保活(" + roomId + "," + micIndex + "):" + code + "," + result);
        Logger.writeLog("CylaRa", "保活(" + roomId + "," + micIndex + "):" + code + "," + result);
    }

    public void kickFromRoom(int roomId, int userId, int code) {
        Logger.log("CylaRa", "踢出房间(" + roomId + "," + userId + "):" + code);
        Logger.writeLog("CylaRa", "踢出房间(" + roomId + "," + userId + "):" + code);
    }

    public void exitRoom(int roomId, int code) {
        Logger.log("CylaRa", "退出房间(" + roomId + "):" + code);
        Logger.writeLog("CylaRa", "退出房间(" + roomId + "):" + code);
    }

    /**
     * Only roomId and micNum appear in the log line; uid and num are sent in the report alone.
     */
    public void fixRoomError(int roomId, int micNum, int uid, int num) {
        Logger.log("CylaRa", "房间纠错(" + roomId + "," + micNum + ")");
        Logger.writeLog("CylaRa", "房间纠错(" + roomId + "," + micNum + ")");
        // The report is skipped when no user is logged in. Both callbacks are empty, so a failed
        // report leaves no trace beyond the log line written above.
        if (UserSession.getInstance().getUser() != null) {
            UserApi.reportRoomItem(roomId, micNum, uid, num, new ApiObserver() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onApiError(ApiException error) {

                }
            });
        }
    }

    /**
     * Only the two counts are logged. Both mic lists go to the server report alone, and only when
     * a user is logged in.
     */
    public void fixMicOrderError(int num, int zero, List<MicInfo> notFunction, List<MicInfo> last) {
        Logger.log("CylaRa", "麦序纠错(" + num + "," + zero + ")");
        Logger.writeLog("CylaRa", "麦序纠错(" + num + "," + zero + ")");
        if (UserSession.getInstance().getUser() != null) {
            UserApi.reportRoomMics(num, zero, notFunction, last, new ApiObserver() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onApiError(ApiException error) {

                }
            });
        }
    }

    public void userEnterRoom(int roomId, int userId) {
        Logger.log("CylaRa", "用户(" + userId + ")进入房间(" + roomId + ")");
        Logger.writeLog("CylaRa", "用户(" + userId + ")进入房间(" + roomId + ")");
    }

    public void kickedFromRoom(int roomId) {
        Logger.log("CylaRa", "被踢出房间(" + roomId + ")");
        Logger.writeLog("CylaRa", "被踢出房间(" + roomId + ")");
    }

    public void micRemoved(int roomId, int micIndex) {
        Logger.log("CylaRa", "被抱下麦(" + roomId + "," + micIndex + ")");
        Logger.writeLog("CylaRa", "被抱下麦(" + roomId + "," + micIndex + ")");
    }

    public void userLeaveRoom(int roomId, int userId) {
        Logger.log("CylaRa", "用户(" + userId + ")离开房间(" + roomId + ")");
        Logger.writeLog("CylaRa", "用户(" + userId + ")离开房间(" + roomId + ")");
    }

    /**
     * Each mic is written in braces with its fields joined back to back. For example, index 2, pic
     * "a.png" and name "X" give "{micId:2micPicUrl:a.pngmicName:X}". An empty list leaves only the
     * prefix.
     */
    public void micInfoChanged(int roomId, List<RoomMicListMessage.MicInfo2> mics) {
        StringBuffer text = new StringBuffer("房间麦位信息变动(" + roomId + "):");
        for (RoomMicListMessage.MicInfo2 mic : mics) {
            text.append("{");
            text.append("micId:");
            text.append(mic.index);
            text.append("micPicUrl:");
            text.append(mic.pic);
            text.append("micName:");
            text.append(mic.name);
            text.append("}");
        }
        Logger.log("CylaRa", text.toString());
        Logger.writeLog("CylaRa", text.toString());
    }

    public void rongCloudError(String error) {
        Logger.log("CylaRa", "融云发生错误:" + error);
        Logger.writeLog("CylaRa", "融云发生错误:" + error);
    }

    public void reconnect(int num, int gv) {
        Logger.log("CylaRa", "重连(" + num + "," + gv + ")");
        Logger.writeLog("CylaRa", "重连(" + num + "," + gv + ")");
    }

    public void userGetOffMic(int roomId, int micIndex, int userId) {
        Logger.log("CylaRa", "用户(" + userId + ")下麦(" + roomId + "," + micIndex + ")");
        Logger.writeLog("CylaRa", "用户(" + userId + ")下麦(" + roomId + "," + micIndex + ")");
    }

    public void micDown(int roomId, int code) {
        Logger.log("CylaRa", "下麦(" + roomId + "):" + code);
        Logger.writeLog("CylaRa", "下麦(" + roomId + "):" + code);
    }

    public void streamError(String error) {
        Logger.log("CylaRa", "即构发生错误:" + error);
        Logger.writeLog("CylaRa", "即构发生错误:" + error);
    }

    public void userGetOnMic(int roomId, int micIndex, int userId) {
        Logger.log("CylaRa", "用户(" + userId + ")上麦(" + roomId + "," + micIndex + ")");
        Logger.writeLog("CylaRa", "用户(" + userId + ")上麦(" + roomId + "," + micIndex + ")");
    }

    /**
     * The "message" label is followed directly by the value, with no colon between them.
     */
    public void duplicateRoomMessage(String uuid, String message) {
        Logger.log("CylaRa", "房间重复消息(uuid:" + uuid + "," + "message" + message + ")");
        Logger.writeLog("CylaRa", "房间重复消息(uuid:" + uuid + "," + "message" + message + ")");
    }

    public void logMicSyncState(int serverState, int localState, int syncCount) {
        // Unlike the other methods, this one embeds the current time from TimeUtils in the message
        // text itself.
        String message = "server麦位端状态(:" + serverState + ",本地麦位状态" + localState + "同步次数:" + syncCount+" time:"+TimeUtils.getCurrentTimeText()+")";
        Logger.log("CylaRa", message);
        Logger.writeLog("CylaRa", message);
    }

    /**
     * Records the room, the mic index and the result code of going on mic, in the same shape as
     * the other coded events.
     */
    public void micUp(int roomId, int micIndex, int code) {
        Logger.log("CylaRa", "上麦(" + roomId + "," + micIndex + "):" + code);
        Logger.writeLog("CylaRa", "上麦(" + roomId + "," + micIndex + "):" + code);
    }
}
