/*
 * Sends a room-settings JSON body through a JsonPostApi model and, once the server accepts it,
 * writes each recognised key from that same body into two room-info holders: the one held by
 * LantaRenManager and the one held by UserSession. onJsonResult is the only entry point. On
 * failure the view gets showJsonCode with the error code. On success the local copies are updated,
 * an event carrying the current user and room info is posted on the default EventBus, and the view
 * gets showJsonEmpty.
 */
package app.lantaren.presenter;

import android.text.TextUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.callback.ApiObserver;
import app.base.presenter.PresenterList;
import app.contract2.JsonRequestContract;
import app.manager.LantaRenManager;
import app.model3.UserRoomPair;
import app.room.api.JsonPostApi;
import app.session.UserSession;
import app.session2.ChatModuleHolder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends room setting changes and, on success, copies each changed key into both the LantaRenManager
 * and the UserSession room info so the two stay the same.
 */
public class RoomSettingsPresenter extends PresenterList<JsonRequestContract.View2> implements JsonRequestContract.Listener {
    /**
     * Model that performs the network request; one instance is created per presenter and used for
     * every call.
     */
    private JsonRequestContract.Request2 settingsModel=new JsonPostApi();

    public RoomSettingsPresenter(JsonRequestContract.View2 view2) {
        super(view2);
    }

    @Override
    public void onJsonResult(final String tagId,final JSONObject json) {
        // Both the tag id and the body are sent, and nothing local changes until onSuccess, so a
        // failed request leaves both room-info copies as they were.
        settingsModel.requestJson(tagId, json, new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                // Only the error code reaches the view; neither holder is touched.
                RoomSettingsPresenter.this.dispatch((view) -> {
                    view.showJsonCode(e.getCode());
                });
            }

            @Override
            public void onSuccess(Object obj) {
                try {
                    // A non-empty tag id replaces the whole tag list with a one-element list, e.g.
                    // tagId "7" gives [7]; the same list object is handed to both holders.
                    if (!TextUtils.isEmpty(tagId)) {
                        List<Integer> ids = new ArrayList<>();
                        ids.add(Integer.parseInt(tagId));
                        LantaRenManager.getInstance().getRoomInfo().setTagIds(ids);
                        UserSession.getInstance().getRoomInfo().setTagIds(ids);
                    }

                    // Key "54" carries the password. An empty string sets password state 2 and
                    // clears the stored password; any other text sets state 1 and stores that text
                    // in both holders.
                    if (json.has("54")) {
                        if (TextUtils.isEmpty(json.get("54").toString())) {
                            LantaRenManager.getInstance().getRoomInfo().setPasswordState(2);
                            UserSession.getInstance().getRoomInfo().setPasswordState(2);
                            UserSession.getInstance().getRoomInfo().setRoomPassword("");
                            LantaRenManager.getInstance().getRoomInfo().setRoomPassword("");
                        } else {
                            LantaRenManager.getInstance().getRoomInfo().setPasswordState(1);
                            UserSession.getInstance().getRoomInfo().setPasswordState(1);
                            String res = json.get("54").toString();
                            UserSession.getInstance().getRoomInfo().setRoomPassword(res);
                            LantaRenManager.getInstance().getRoomInfo().setRoomPassword(res);
                        }
                    }

                    if (json.has("61")) {
                        // org.json getBoolean accepts a boolean or the strings "true"/"false"; any
                        // other value throws JSONException, which ends the copying of the keys
                        // below.
                        boolean isShowRoom = json.getBoolean("61");
                        LantaRenManager.getInstance().getRoomInfo().setShowInUser(isShowRoom);
                        UserSession.getInstance().getRoomInfo().setShowInUser(isShowRoom);
                    }

                    if (json.has("108")) {
                        int reverberationStatus = json.getInt("108");
                        LantaRenManager.getInstance().getRoomInfo().setRoomReverberationStatus(reverberationStatus);
                        UserSession.getInstance().getRoomInfo().setRoomReverberationStatus(reverberationStatus);
                    }

                    if (json.has("109")) {
                        int voiceChangeStatus = json.getInt("109");
                        LantaRenManager.getInstance().getRoomInfo().setRoomVoiceChangeStatus(voiceChangeStatus);
                        UserSession.getInstance().getRoomInfo().setRoomVoiceChangeStatus(voiceChangeStatus);
                    }

                    if (json.has("113")) {
                        String backgroundDownloadSwitch = json.getString("113");
                        LantaRenManager.getInstance().getRoomInfo().setBackgroundDownloadSwitch(backgroundDownloadSwitch);
                        UserSession.getInstance().getRoomInfo().setBackgroundDownloadSwitch(backgroundDownloadSwitch);
                    }

                    if (json.has("56")) {
                        // Unlike key 61, this value is cast to String, so it must arrive as text;
                        // only the exact string "true" turns the flag on.
                        String openOrCloseFire = (String) json.get("56");
                        LantaRenManager.getInstance().getRoomInfo().setShowFire(openOrCloseFire.equals("true"));
                        UserSession.getInstance().getRoomInfo().setShowFire(openOrCloseFire.equals("true"));
                    }

                    if (json.has("71")) {
                        // Same string rule as key 56: only the exact text "true" sets the flag.
                        String isShowGif = (String) json.get("71");
                        LantaRenManager.getInstance().getRoomInfo().setShowGif(isShowGif.equals("true"));
                        UserSession.getInstance().getRoomInfo().setShowGif(isShowGif.equals("true"));
                    }

                    // The room name, and the description under key 55, are copied only when the
                    // chat module reports permission; without it neither holder changes and no
                    // toast is shown, even though the request itself succeeded.
                    if (json.has("1") && ChatModuleHolder.getInstance().getModule().hasPermission()) {
                        String roomName = json.getString("1");
                        LantaRenManager.getInstance().getRoomInfo().setRoomName(roomName);
                        UserSession.getInstance().getRoomInfo().setRoomName(roomName);
                        // The success toast is shown only for a name change, not for the other
                        // keys.
                        ToastUtils.show(R.string.you_room_name_already_upload_success);
                    }

                    if (json.has("55") && ChatModuleHolder.getInstance().getModule().hasPermission()) {
                        String roomPlayDesc = json.getString("55");
                        LantaRenManager.getInstance().getRoomInfo().setRoomPlayDesc(roomPlayDesc);
                        UserSession.getInstance().getRoomInfo().setRoomPlayDesc(roomPlayDesc);
                    }
                } catch (JSONException e) {
                    // A JSONException or NullPointerException is only logged and skips the keys
                    // after the failing one, but the event post and showJsonEmpty below still run.
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                // Posted after all copying, so subscribers read the updated manager room info
                // paired with the current user.
                EventBus.getDefault().post(new UserRoomPair(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
                RoomSettingsPresenter.this.dispatch((view) -> view.showJsonEmpty());
            }
        });
    }
}
