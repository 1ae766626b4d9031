/*
 * Reads a position index and a timestamp from a JSON sync message, each only when its key is
 * present.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;
import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 同步的位置和时间戳
 */
public class IndexTimeMessage extends UnilateralMessage {

    private static final String indexKey = "index";
    private static final String timeKey = "time";

    /**
     * 位置
     */
    public int index;
    /**
     * 时间戳
     */
    public long time;

    public IndexTimeMessage(String json) {
        // The base constructor runs before this parse; if the JSON is invalid, the failure is
        // logged and index and time stay 0.
        super(json);        try {
            JSONObject jsonObject = new JSONObject(json);

            if (jsonObject.has(indexKey)) {
                index = jsonObject.optInt(indexKey);
            }
            if (jsonObject.has(timeKey)) {
                time = jsonObject.optLong(timeKey);
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "创建消息失败：" + e.getMessage());
        }
    }
}
