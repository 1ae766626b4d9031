/*
 * Holds a pass-through message (type, payload, title, string parameter map and id) and converts it
 * to and from a four-element JSON array. Parsing fills fields from array positions 0 to 3, where
 * position 3 is a string holding a JSON object. toJsonString writes the same order but stores the
 * parameters as a nested object. The message id is not part of either form.
 */
package push.data;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import util.EventBusHelper;
import app.storage2.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnvarnishedMessage {
    private static final String TAG = "UnvarnishedMessage";

    private long msgId;
    private int msgType;
    private Map<String, String> params = new HashMap<>();
    private String payload;
    private String title;

    public UnvarnishedMessage() {
    }

    public UnvarnishedMessage(String json) {
        this.parseJson(json);
    }

    /**
     * Null or empty input keeps the defaults and only logs. On a JSONException the error is
     * logged, and fields assigned before the failing read keep their new values; for example, a
     * one-element array sets msgType and then fails at getString(1).
     */
    private void parseJson(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONArray arr = new JSONArray(json);
                // optInt returns 0 when the first element is missing or not numeric, whereas
                // getString throws.
                this.msgType = arr.optInt(0);
                this.payload = arr.getString(1);
                this.title = arr.getString(2);
                String paramsStr = arr.getString(3);
                JSONObject jsonObj = new JSONObject(paramsStr);
                this.params = EventBusHelper.jsonToMap(jsonObj);
            } else {
                LogUtil.info("UnvarnishedMessage", "unvarnishedMsg pack to obj is null");
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.error("UnvarnishedMessage", "unvarnishedMsg pack to obj error", e);
        }
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public String getTitle() {
        return this.title;
    }

    public long getMsgId() {
        return this.msgId;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public String getPayload() {
        return this.payload;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String toJsonString() {
        JSONArray arr = new JSONArray();
        arr.put(this.msgType);
        arr.put(this.payload);
        arr.put(this.title);
        // A null map is written as an empty object {}.
        arr.put(new JSONObject(this.params == null ? new HashMap<String, String>() : this.params));
        return arr.toString();
    }
}
