/*
 * Implements RoomTopicContract.TopicModel over RoomApi topic calls. Applying for a talk and
 * selecting one are sent with a self user, while the toggle builds a one-key JSON object and sends
 * it through updateAdmin.
 */
package app.room.api;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.resp.RoomSelectTopicBean;

import java.util.List;

import app.callback.ApiObserver;

import app.api.RoomApi;

import app.contract2.RoomTopicContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * API implementation for managing room topics and discussions.
 * 聊天室话题和讨论管理API实现
 */
public class TopicApi implements RoomTopicContract.TopicModel {
    /**
     * The JSON key under which requestTopicToggle stores the tag flag.
     */
    public static final String flagKey = "62";

    @Override
    public void requestTopics(int roomId, int roomType, int talkId, ApiObserver callback) {
        RoomApi.applyTalk(roomId, roomType, talkId, UserInfo.buildSelf(), callback);
    }

    @Override
    public void requestTopicToggle(int roomId, int roomType, boolean tag, ApiObserver callBackFunction) {
        // Only tag is sent; roomId and roomType are ignored. The flag goes as a string, so true
        // becomes "true".
        JSONObject jsObj = new JSONObject();
        // JSONObject.put declares a checked JSONException, so the send sits inside the try and is
        // skipped if put fails.
        try {
            jsObj.put(flagKey, "" + tag);
            RoomApi.updateAdmin("", UserInfo.buildSelf(), jsObj, callBackFunction);
        } catch (JSONException e) {
            // The callback is told of the failure first, so the caller gets onError instead of
            // waiting for a result.
            callBackFunction.onError(e);
            e.printStackTrace();
        }

    }

    @Override
    public void requestSelectedTopics(int roomId, int roomType, ApiObserver<List<RoomSelectTopicBean>> callback) {
        // roomId and roomType go unchanged to getSelectTalkList, which returns the selected topics
        // as a list.
        RoomApi.getSelectTalkList(roomId, roomType, callback);
    }

    @Override
    public void requestTopicAction(int roomId, int roomType, int talkId, ApiObserver callBackFunction) {
        // talkId is sent together with a freshly built self user.
        RoomApi.selectTalk(roomId, roomType, talkId, UserInfo.buildSelf(), callBackFunction);
    }
}
