/*
 * Turns a room switch into an admin update: it builds a one-entry JSON object and sends it with
 * UserInfo.buildSelf() through RoomApi.updateAdmin.
 */
package app.room.api;

import com.telvavan.yindui.login.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.contract2.RoomStateContract;

public class SwitchApi implements RoomStateContract.Request2 {

    public static final String KEY_SWITCH = "63";

    @Override
    public void requestRoomState(int micId, int type, boolean enabled, ApiObserver obs) {
        JSONObject object = new JSONObject();
        try {
            // The boolean goes in as the string "true" or "false", not as a JSON boolean.
            object.put(KEY_SWITCH, enabled + "");
            RoomApi.updateAdmin("", UserInfo.buildSelf(), object, obs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
