/*
 * Builds profile update requests as JSON keyed by numeric field ids and sends them through a
 * loader. On success it copies the accepted fields into the cached session user. The single-field
 * updaters call submitProfileField, and saveUserInfo calls submitUserInfo. On success both parse
 * the same string again in applyProfileResponse, which sets the flag, nickname and description
 * according to verification state, posts a refresh event and shows toasts. submitUserInfo also
 * copies city and birthday. Failures send the code to showSaveFailed.
 */
package app.presenter3;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;

import app.json.RequestParams;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.UserInfoCallbacks;

import app.event.RefreshSelfUserInfoEvent;

import app.net.api.StringCallApiImpl;

import app.util3.TimeUtils;

import app.session2.ChatModuleHolder;

import app.session.UserSession;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileUpdatePresenter extends PresenterList<UserInfoCallbacks.Presenter>
        implements UserInfoCallbacks.View2 {
    private UserInfoCallbacks.Loader profileModel = new StringCallApiImpl();


    public ProfileUpdatePresenter(UserInfoCallbacks.Presenter view) {
        super(view);
    }

    // Applies the submitted fields locally; keys are the server's profile field ids
    private void applyProfileResponse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Key 2, which updateSex writes, sets initSex only when the module reports the user as
            // not verified. When the user is verified, that key changes nothing locally.
            if (object.has("2") && !ChatModuleHolder.getInstance().getModule().isVerified()) {
                UserSession.getInstance().getUser().getSetting().initSex = true;
            }

            if (object.has("1")) {
                // The nickname is written to the session and the refresh event is posted only for
                // a verified user. Otherwise a toast is shown and the old session name stays.
                if (ChatModuleHolder.getInstance().getModule().isVerified()) {
                    String name = object.optString("1");
                    UserSession.getInstance().getUser().nickName = name;
                    ToastUtils.show(R.string.user_name_already_upload_success);
                    EventBus.getDefault().post(new RefreshSelfUserInfoEvent());
                } else {
                    ToastUtils.show(R.string.user_name_already_upload_verify);
                }
            }

            // The description follows the same rule as the nickname. Only a verified user gets the
            // session update and the event.
            if (object.has("100")) {
                String desc = object.optString("100");
                if (ChatModuleHolder.getInstance().getModule().isVerified()) {
                    UserSession.getInstance().getUser().userDesc = desc;
                    EventBus.getDefault().post(new RefreshSelfUserInfoEvent());
                    ToastUtils.show(R.string.user_desc_already_upload_success);
                } else {
                    ToastUtils.show(R.string.user_desc_already_upload_verify);
                }
            }
        } catch (JSONException e) {
            // A parse error is printed and swallowed, and the caller still dispatches
            // showSaveSuccess afterward.
            e.printStackTrace();
        }
    }


    private void submitUserInfo(String json, UserInfo info) {
        profileModel.load(json, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                dispatch(presenter -> presenter.showSaveFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(Object ignored) {
                // Order matters: the submitted fields are applied first, then city and birthday
                // are copied, then the view is told. Each step may post its own
                // RefreshSelfUserInfoEvent, so a save that changes both the nickname and the city
                // posts two events.
                applyProfileResponse(json);
                saveLocalUserInfo(info);
                dispatch(presenter -> presenter.showSaveSuccess());
            }
        });
    }


    private void submitProfileField(String json) {
        profileModel.load(json, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                dispatch(presenter -> presenter.showSaveFailed(exception.getCode()));
            }

            @Override
            public void onSuccess(Object ignored) {
                applyProfileResponse(json);
                dispatch(presenter -> presenter.showSaveSuccess());
            }
        });
    }

    /**
     * City and birthday are copied from info every time, even when they did not change.
     */
    private void saveLocalUserInfo(UserInfo info) {
        User user = UserSession.getInstance().getUser();
        user.city = info.getCity();
        user.birthday = info.getBirthday();
        EventBus.getDefault().post(new RefreshSelfUserInfoEvent());
    }

    @Override
    public void updateSex(String ocName) {
        RequestParams params = new RequestParams();
        params.put("2", ocName);
        submitProfileField(params.toString());
    }

    @Override
    public void updateSexAndNickName(String ocName, String nickname) {
        RequestParams params = new RequestParams();
        params.put("2", ocName);
        params.put("1", nickname);
        submitProfileField(params.toString());
    }

    @Override
    public void updateNickName(String nickname) {
        RequestParams params = new RequestParams();
        params.put("1", nickname);
        submitProfileField(params.toString());
    }

    /**
     * Keys 99, 224, 101 and 4 are not handled in applyProfileResponse, so these updaters change
     * nothing in the session. City and birthday reach the session only through saveUserInfo.
     */
    @Override
    public void updateExtra99(String value99) {
        RequestParams params = new RequestParams();
        params.put("99", value99);
        submitProfileField(params.toString());
    }

    @Override
    public void updateExtra224(String value224) {
        RequestParams params = new RequestParams();
        params.put("224", value224);
        submitProfileField(params.toString());
    }

    @Override
    public void updateUserDesc(String desc) {
        RequestParams params = new RequestParams();
        params.put("100", desc);
        submitProfileField(params.toString());
    }

    @Override
    public void updateCity(String city) {
        RequestParams params = new RequestParams();
        params.put("101", city);
        submitProfileField(params.toString());
    }

    @Override
    public void updateBirthday(String birthday) {
        RequestParams params = new RequestParams();
        params.put("4", birthday);
        submitProfileField(params.toString());
    }

    @Override
    public void saveUserInfo(UserInfo info) {
        RequestParams params = new RequestParams();
        User user = UserSession.getInstance().getUser();
        // Only fields that differ from the session user are sent. The session userDesc, nickName
        // and city must be non-null, because equals is called on them. For example, if only the
        // city changed, the request holds key 101 alone. On success no nickname or description key
        // is found, city and birthday are copied, the event is posted and showSaveSuccess runs.
        if (!user.userDesc.equals(info.userDesc)) {
            params.put("100", info.userDesc);
        }
        if (!user.nickName.equals(info.getNickName())) {
            params.put("1", info.getNickName());
        }
        if (user.birthday != info.getBirthday()) {
            // The birthday is sent as the string TimeUtils.format produces, while
            // saveLocalUserInfo stores the unformatted value from info.
            params.put("4", TimeUtils.format(info.getBirthday()));
        }
        if (!user.city.equals(info.getCity())) {
            params.put("101", info.getCity());
        }
        // When nothing differs, the request is still sent with no keys, and a success still copies
        // city and birthday.
        submitUserInfo(params.toString(), info);
    }
}
