/*
 * Reads the single microphoneIndex integer from a JSON message; it stays 0 when the key is missing
 * or the JSON fails to parse, and the exception is only printed.
 */
package app.im.message;

import app.chat.base.UnilateralMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 麦克风抢占下标消息
 */
public class MicIndexMessage extends UnilateralMessage {

    private static final String microphoneIndexKey = "microphoneIndex";
    public int microphoneIndex;
    public MicIndexMessage(String json) {
        super(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(microphoneIndexKey)) {
                microphoneIndex = jsonObject.optInt(microphoneIndexKey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
