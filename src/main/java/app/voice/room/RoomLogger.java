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

    private static RoomLogger instance = null;

    private RoomLogger() {
    }

    /**
     * Lazily creates the single instance on first use. There is no locking.
     */
    public static RoomLogger getInstance() {
        if (null == instance) {
            instance = new RoomLogger();
        }
        return instance;
    }

    /**
     * Logs one entry per mic slot, in list order. An empty slot is written as 0, e.g.
     * "[1001,0,1002]". An empty list gives "[]".
     */
    public void logMicInfoList(int roomId, List<MicInfo> micListpos) {
        StringBuilder xx = new StringBuilder();
        xx.append("加载房间(" + roomId + ")麦位信息:[");
        int index = 0;
        for (MicInfo bean : micListpos) {

            if (bean.getMicUser() == null) {
                xx.append("0");
            } else {
                xx.append(bean.getMicUser().getUserId());
            }

            // A comma is added only between entries, so the last slot has no trailing separator.
            if (index < micListpos.size() - 1) {
                xx.append(",");
            }
            index++;

        }
        xx.append("]");
        Logger.log("CylaRa", xx.toString());
        Logger.writeLog("CylaRa", xx.toString());
    }

    public void enterRongRoom(int rongRoomId, int roomId) {
        Logger.log("CylaRa", "进入融云房间(" + rongRoomId + "):" + roomId);
        Logger.writeLog("CylaRa", "进入融云房间(" + rongRoomId + "):" + roomId);
    }

    public void enterRoom(int memberId, int roomId) {
        Logger.log("CylaRa", "进入房间(" + memberId + "):" + roomId);
        Logger.writeLog("CylaRa", "进入房间(" + memberId + "):" + roomId);
    }

    public void enterRoomBySdk(int sdkType, int channelName, int uid) {
        Logger.log("CylaRa", "sdkType:"+sdkType+"进入房间(" + channelName + "):" + uid);
        Logger.writeLog("CylaRa", "sdkType:"+sdkType+"进入房间(" + channelName + "):" + uid);
    }

    public void hugDownMic(int roomId, int frontMicNum, int gv) {
        Logger.log("CylaRa", "抱下麦(" + roomId + "," + frontMicNum + "):" + gv);
        Logger.writeLog("CylaRa", "抱下麦(" + roomId + "," + frontMicNum + "):" + gv);
    }

    public void keepAlive(int frontMicNum, int gv, int uid, String alive) {
        Logger.log("CylaRa", "保活(" + frontMicNum + "," + gv + "):" + uid + "," + alive);
        Logger.writeLog("CylaRa", "保活(" + frontMicNum + "," + gv + "):" + uid + "," + alive);
    }

    public void kickFromRoom(int num, int frontMicNum, int gv) {
        Logger.log("CylaRa", "踢出房间(" + num + "," + frontMicNum + "):" + gv);
        Logger.writeLog("CylaRa", "踢出房间(" + num + "," + frontMicNum + "):" + gv);
    }

    public void exitRoom(int num, int gv) {
        Logger.log("CylaRa", "退出房间(" + num + "):" + gv);
        Logger.writeLog("CylaRa", "退出房间(" + num + "):" + gv);
    }

    /**
     * Only roomId and micNum go into the log; uid and num are only sent in the report.
     */
    public void fixRoomError(int roomId, int micNum, int uid, int num) {
        Logger.log("CylaRa", "房间纠错(" + roomId + "," + micNum + ")");
        Logger.writeLog("CylaRa", "房间纠错(" + roomId + "," + micNum + ")");
        // The report is sent only while a user is logged in. Its success or error result is not
        // acted on.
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
     * The two mic lists are not logged; they only go into the server report, which is sent only
     * while a user is logged in.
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

    public void userEnterRoom(int num, int gv) {
        Logger.log("CylaRa", "用户(" + gv + ")进入房间(" + num + ")");
        Logger.writeLog("CylaRa", "用户(" + gv + ")进入房间(" + num + ")");
    }

    public void kickedFromRoom(int gv) {
        Logger.log("CylaRa", "被踢出房间(" + gv + ")");
        Logger.writeLog("CylaRa", "被踢出房间(" + gv + ")");
    }

    public void micRemoved(int num, int gv) {
        Logger.log("CylaRa", "被抱下麦(" + num + "," + gv + ")");
        Logger.writeLog("CylaRa", "被抱下麦(" + num + "," + gv + ")");
    }

    public void userLeaveRoom(int num, int gv) {
        Logger.log("CylaRa", "用户(" + gv + ")离开房间(" + num + ")");
        Logger.writeLog("CylaRa", "用户(" + gv + ")离开房间(" + num + ")");
    }

    public void micInfoChanged(int num, List<RoomMicListMessage.MicInfo2> bs) {
        // Fields inside each brace have no separator between them, e.g.
        // "{micId:2micPicUrl:…micName:…}". An empty list logs only the prefix.
        StringBuffer xx = new StringBuffer("房间麦位信息变动(" + num + "):");
        for (RoomMicListMessage.MicInfo2 b : bs) {
            xx.append("{");
            xx.append("micId:");
            xx.append(b.index);
            xx.append("micPicUrl:");
            xx.append(b.pic);
            xx.append("micName:");
            xx.append(b.name);
            xx.append("}");
        }
        Logger.log("CylaRa", xx.toString());
        Logger.writeLog("CylaRa", xx.toString());
    }

    public void fusionError(String hehe) {
        Logger.log("CylaRa", "融云发生错误:" + hehe);
        Logger.writeLog("CylaRa", "融云发生错误:" + hehe);
    }

    public void reconnect(int num, int gv) {
        Logger.log("CylaRa", "重连(" + num + "," + gv + ")");
        Logger.writeLog("CylaRa", "重连(" + num + "," + gv + ")");
    }

    public void userGetOffMic(int num, int frontMicNum, int gv) {
        Logger.log("CylaRa", "用户(" + gv + ")下麦(" + num + "," + frontMicNum + ")");
        Logger.writeLog("CylaRa", "用户(" + gv + ")下麦(" + num + "," + frontMicNum + ")");
    }

    public void micDown(int num, int gv) {
        Logger.log("CylaRa", "下麦(" + num + "):" + gv);
        Logger.writeLog("CylaRa", "下麦(" + num + "):" + gv);
    }

    public void streamError(String hehe) {
        Logger.log("CylaRa", "即构发生错误:" + hehe);
        Logger.writeLog("CylaRa", "即构发生错误:" + hehe);
    }

    public void userGetOnMic(int num, int frontMicNum, int gv) {
        Logger.log("CylaRa", "用户(" + gv + ")上麦(" + num + "," + frontMicNum + ")");
        Logger.writeLog("CylaRa", "用户(" + gv + ")上麦(" + num + "," + frontMicNum + ")");
    }

    public void duplicateRoomMessage(String uuid, String hehe) {
        Logger.log("CylaRa", "房间重复消息(uuid:" + uuid + "," + "message" + hehe + ")");
        Logger.writeLog("CylaRa", "房间重复消息(uuid:" + uuid + "," + "message" + hehe + ")");
    }

    public void logMicSyncState(int hehe, int num, int gv) {
        // The current time text is part of the message, so each sync attempt can be ordered by its
        // own timestamp.
        String message = "server麦位端状态(:" + hehe + ",本地麦位状态" + num + "同步次数:" + gv+" time:"+TimeUtils.getCurrentTimeText()+")";
        Logger.log("CylaRa", message);
        Logger.writeLog("CylaRa", message);
    }

    public void micUp(int num, int frontMicNum, int gv) {
        Logger.log("CylaRa", "上麦(" + num + "," + frontMicNum + "):" + gv);
        Logger.writeLog("CylaRa", "上麦(" + num + "," + frontMicNum + "):" + gv);
    }
}
