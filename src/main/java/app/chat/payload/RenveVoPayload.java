/*
 * Extends LevelChangeMessage with a list of reward entries parsed from the same JSON text, and
 * implements BannerMarker.
 */
package app.chat.payload;

import com.telvavan.yindui.level.bean.RenveVoInfo;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

import app.banner.BannerMarker;
import app.chat.base.LevelChangeMessage;
import app.util3.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RenveVoPayload extends LevelChangeMessage implements BannerMarker {

    public List<RenveVoInfo> nobleRewards;

    /**
     * The superclass constructor parses jsonStr first, then this constructor parses it again for
     * the reward list. user is set only when this second parse succeeds, because a JSONException
     * skips that line and only prints its trace.
     */
    public RenveVoPayload(String jsonStr) {
        super(jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("userLevelRewardInfoList")) {
                nobleRewards = JsonUtils.fromJsonList(jsonObject.optString("userLevelRewardInfoList"), RenveVoInfo.class);
            }
            this.user = UserInfo.buildSelf();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
