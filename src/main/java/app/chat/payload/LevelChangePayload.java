/*
 * Parses a level-change chat message from JSON text into level numbers, a state, a score, a level
 * name and a uuid; it writes no JSON back.
 */
package app.chat.payload;

import app.util3.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelChangePayload {
    public int level;
    public int levelType;
    public int state;

    public int score;
    public String levelName;
    public String uuid;

    /**
     * Keys are spelled inline rather than held in constants, so renaming a key means editing its
     * literal here. Malformed text is logged with a LevelChangeMessage prefix and leaves all six
     * fields at their defaults.
     */
    public LevelChangePayload(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("level")) {
                level = jsonObject.optInt("level");
            }
            if (jsonObject.has("levelType")) {
                levelType = jsonObject.optInt("levelType");
            }
            if (jsonObject.has("state")) {
                state = jsonObject.optInt("state");
            }
            if (jsonObject.has("score")) {
                score = jsonObject.optInt("score");
            }
            if (jsonObject.has("levelName")) {
                levelName = jsonObject.optString("levelName");
            }
            if (jsonObject.has("uuid")) {
                uuid = jsonObject.optString("uuid");
            }
        } catch (JSONException e) {
            Logger.error("ChatAppRongYun", "LevelChangeMessage-创建消息失败：" + e.getMessage());
        }
    }

}
