/*
 * Sends a caller-built JSON object to RoomApi.updateAdmin under the given key, along with
 * UserInfo.buildSelf(); nothing here checks the object's contents.
 */
package app.room.api;

import com.telvavan.yindui.login.bean.UserInfo;

import org.json.JSONObject;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.contract2.JsonRequestContract;

public class JsonPostApi implements JsonRequestContract.Request2 {
    @Override
    public void requestJson(String key, JSONObject object, ApiObserver obs) {
        RoomApi.updateAdmin(key, UserInfo.buildSelf(), object, obs);
    }
}
