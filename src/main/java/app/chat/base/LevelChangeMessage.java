/*
 * Builds a level-change notice from a JSON text by reading its fields one at a time. Each field is
 * set only when its key is present, so a missing key leaves the default of 0 or null. The nested
 * user entry is mapped onto a cache bean and then converted to a UserInfo. Parse failures are
 * logged and not thrown, so the constructor still yields an object, possibly only partly filled.
 */
package app.chat.base;

import com.telvavan.yindui.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.telvavan.yindui.login.bean.UserInfo;

import app.util3.Logger;
import app.util3.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelChangeMessage {
    public static final short STATE_DISABLED = 0;
    public static final short STATE_ENABLED = 1;
    public static final short STATE_PENDING = 2;
    public static final int MESSAGE_CODE_LEVEL_CHANGE = 70001;

    /**
     * Stays null when "user" is absent or when JsonUtils.fromJson returns null.
     */
    public UserInfo user;
    public int level;
    public int levelType;
    public int state;
    public int messageType;
    public int showType;
    public String uuid;

    public LevelChangeMessage(String content) {
        try {
            // A malformed content string throws here and jumps to the log in the catch, leaving
            // every field at its default.
            JSONObject object = new JSONObject(content);
            if (object.has("level")) {
                this.level = object.optInt("level");
            }
            if (object.has("levelType")) {
                this.levelType = object.optInt("levelType");
            }
            if (object.has("state")) {
                this.state = object.optInt("state");
            }
            if (object.has("messageType")) {
                this.messageType = object.optInt("messageType");
            }
            if (object.has("showType")) {
                this.showType = object.optInt("showType");
            }
            if (object.has("uuid")) {
                this.uuid = object.optString("uuid");
            }
            if (object.has("user")) {
                // optString hands the nested user value over as text, which JsonUtils then maps
                // onto CacheUserSimpleInfo.
                CacheUserSimpleInfo info = JsonUtils.fromJson(object.optString("user"), CacheUserSimpleInfo.class);
                if (info != null) {
                    this.user = info.toUserInfo();
                }
            }
        } catch (JSONException e) {
            Logger.error("PaoJiaoRongYun", "LevelChangeMessage-创建消息失败：" + e.getMessage());
        }
    }
}
