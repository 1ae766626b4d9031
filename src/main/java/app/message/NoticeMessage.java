package app.message;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import notify.RoomActivityMessage;

/**
 * A global notice (command 40001); noticeType says which kind. noticeType stays 0 when the key is
 * missing or the content is not JSON. The room's message list adds its row on it as
 * RoomActivityMessage.
 */
public class NoticeMessage extends RoomActivityMessage {
    private static final String KEY_NOTICE_TYPE = "noticeType";

    public int noticeType;

    public NoticeMessage(String json) {
        super(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            noticeType = jsonObject.optInt(KEY_NOTICE_TYPE);
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
