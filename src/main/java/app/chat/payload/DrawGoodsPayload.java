/*
 * Holds the fields of a goods-draw chat message and converts them to and from JSON text. A sender
 * fills the public fields after the no-argument constructor and calls toPayloadJson. A receiver
 * passes the message text to the string constructor. Both directions use the same key constants,
 * so renaming one changes the key on both sides.
 */
package app.chat.payload;

import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawGoodsPayload {

    private static final String DRAW_KEY = "drawKey";
    private static final String GOODS_NAME_KEY = "goodsName";
    private static final String GOODS_PIC_KEY = "goodsPic";
    private static final String GOODS_ID_KEY = "goodsId";
    private static final String GOODS_TYPE_KEY = "goodsType";
    private static final String GOODS_NUM_KEY = "goodsNum";
    private static final String USER_ID_KEY = "userId";

    public String drawKey;
    public String goodsName;
    public String goodsPic;
    public int goodsId;
    public int goodsType;
    public int goodsNum;
    public int userId;

    public DrawGoodsPayload() {}

    /**
     * Adds all seven fields onto the base message's JSON object and replaces any key of the same
     * name already there; org.json drops a key whose value is null. If a put throws, the stack
     * trace is printed and the empty string is returned instead of JSON.
     */
    public String toPayloadJson(BaseChatMessage model) {
        JSONObject jsonObject = model.toJsonObject();
        try {
            jsonObject.put(DRAW_KEY, drawKey);
            jsonObject.put(GOODS_NAME_KEY, goodsName);
            jsonObject.put(GOODS_PIC_KEY, goodsPic);
            jsonObject.put(GOODS_ID_KEY, goodsId);
            jsonObject.put(GOODS_NUM_KEY, goodsNum);
            jsonObject.put(GOODS_TYPE_KEY, goodsType);
            jsonObject.put(USER_ID_KEY, userId);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each field is set only when its key exists, so a missing key leaves a string null rather
     * than the empty string optString would return. Malformed text is logged and every field keeps
     * its default.
     */
    public DrawGoodsPayload(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(DRAW_KEY)) {
                drawKey = jsonObject.optString(DRAW_KEY);
            }
            if (jsonObject.has(GOODS_NAME_KEY)) {
                goodsName = jsonObject.optString(GOODS_NAME_KEY);
            }
            if (jsonObject.has(GOODS_PIC_KEY)) {
                goodsPic = jsonObject.optString(GOODS_PIC_KEY);
            }
            if (jsonObject.has(GOODS_ID_KEY)) {
                goodsId = jsonObject.optInt(GOODS_ID_KEY);
            }
            if (jsonObject.has(GOODS_NUM_KEY)) {
                goodsNum = jsonObject.optInt(GOODS_NUM_KEY);
            }
            if (jsonObject.has(GOODS_TYPE_KEY)) {
                goodsType = jsonObject.optInt(GOODS_TYPE_KEY);
            }
            if (jsonObject.has(USER_ID_KEY)) {
                userId = jsonObject.optInt(USER_ID_KEY);
            }
        } catch (JSONException e) {
            Logger.error("ChatAppRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
