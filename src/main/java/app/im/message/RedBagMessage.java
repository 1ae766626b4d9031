/*
 * Red-bag notice. The parent constructor handles the content with "user" as its info key, and this
 * class then parses the same content again to read the red-bag id, room id and balance. Calling
 * send broadcasts the object on the default EventBus.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import message.ValueNoticeMessage;

/**
 * The room's message list adds its row on it as ValueNoticeMessage.
 */
public class RedBagMessage extends ValueNoticeMessage{

    private static final String RED_ID_KEY = "redId";
    private static final String ROOM_ID_KEY = "roomId";
    private static final String BALANCE_KEY = "balance";

    public String redId;
    public int roomId;
    public int balance;

    /**
     * The parent receives the raw content first. A JSON error in the parse below only leaves redId
     * null and the two ints at 0.
     */
    public RedBagMessage(String content) {
        super(content, "user");
        try {
            JSONObject object = new JSONObject(content);
            if (object.has(RED_ID_KEY)) {
                this.redId = object.optString(RED_ID_KEY);
            }
            if(object.has(ROOM_ID_KEY)) {
                this.roomId = object.optInt(ROOM_ID_KEY);
            }
            if(object.has(BALANCE_KEY)) {
                this.balance = object.optInt(BALANCE_KEY);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }

    /**
     * Hands this message to the default EventBus instance.
     */
    public void send(){
        // Subscribers registered on the default bus for this event type receive this same
        // instance.
        EventBus.getDefault().post(this);
    }
}
