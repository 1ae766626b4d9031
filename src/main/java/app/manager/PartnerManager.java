/*
 * Handles partner invite codes. The ShareTrace SDK supplies a code at install time, and UserApi
 * binds it to the current user unless that code is already recorded. A JSON map from user id to
 * code is kept in PreferenceStore under KEY_PARTNER_INVITE_CODE. An invite page URL is built from
 * the 2101partner config parameter plus the stored inviteCode.
 */
package app.manager;

import android.text.TextUtils;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.telvavan.yindui.base.request.exception.ApiException;

import java.util.HashMap;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.http.ConfigCache;
import app.lifecycle.AppActivityTracker;
import app.session.UserSession;
import app.util3.JsonUtils;
import app.util3.Logger;
import app.util3.PreferenceStore;
import app.util3.RoomJoinHelper;

public class PartnerManager {
    public static final String TAG = "PartnerManager_";
    /**
     * Created eagerly when the class loads.
     */
    private static final PartnerManager instance = new PartnerManager();
    /**
     * Changed only by saveBinding with updateCurrentCode true, which bindCode passes on its error
     * path.
     */
    private String inviteCode = "";

    private PartnerManager() {
    }

    public static PartnerManager getInstance() {
        return instance;
    }

    public String getInviteCode() {
        return this.inviteCode;
    }

    /**
     * Returns "" when the config value is empty. The code is joined with "&" if the base already
     * has a query: base "p?a=1" with code ABC gives "p?a=1&code=ABC", while "p" gives
     * "p?code=ABC". An empty inviteCode still yields "code=".
     */
    public String buildInviteUrl(boolean appendGoInviter) {
        String baseUrl = ConfigCache.getParam("2101partner");
        if (TextUtils.isEmpty(baseUrl)) return "";

        String fullUrl;
        if (baseUrl.contains("?")) {
            fullUrl = baseUrl + "&code=" + this.inviteCode;
        } else {
            fullUrl = baseUrl + "?code=" + this.inviteCode;
        }

        if (appendGoInviter) {
            fullUrl += "&goInviter=1";
        }

        return fullUrl;
    }

    /**
     * Compares against the codes stored for every user id, so a code recorded under any account
     * counts as used.
     */
    public boolean isCodeUsed(String code) {
        HashMap<String, String> map = PreferenceStore.getInstance().getObject("KEY_PARTNER_INVITE_CODE", HashMap.class);
        if (map == null || map.size() == 0) return false;

        for (String value : map.values()) {
            if (value.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The code is recorded on both outcomes, so fetchInstallCode will not bind it again. Success
     * leaves inviteCode unchanged and opens the URL built from its current value. Failure stores
     * the code as inviteCode.
     */
    public void bindCode(final String code) {
        UserApi.bindUser(code, new ApiObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                saveBinding(code, false);
                RoomJoinHelper.openWebViewByUrl(AppActivityTracker.getInstance().getCurrentActivity(),
                        buildInviteUrl(false));
            }

            @Override
            public void onApiError(ApiException error) {
                Logger.info(TAG, "请求绑定接口失败：" + error.getCode());
                saveBinding(code, true);
            }
        });
    }

    /**
     * paramsData is split on "=" and the second piece is taken: "code=ABC" gives "ABC" and "a=b=c"
     * gives "b". Text without "=" leaves fewer than two pieces and stops here.
     */
    public void fetchInstallCode() {
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData data) {
                Logger.info(TAG, "appData=" + data.toString());
                if (TextUtils.isEmpty(data.paramsData)) {
                    return;
                }

                String[] parts = data.paramsData.split("=");
                if (parts.length < 2) {
                    return;
                }

                String code = parts[1];
                if (TextUtils.isEmpty(code)) {
                    Logger.info(TAG, "邀请码为空");
                    return;
                }

                Logger.info(TAG, "邀请码为：" + code);
                if (!isCodeUsed(code)) {
                    Logger.info(TAG, "该邀请码未使用，开始绑定");
                    bindCode(code);
                }
            }

            @Override
            public void onError(int status, String message) {
                Logger.error(TAG, "Get install trace info error. code=" + status + ",msg=" + message);
            }
        });
    }

    /**
     * Reads the whole map, sets the current user's entry (replacing any earlier code for that
     * user), and writes it back as JSON. A logged-in user is required for the key.
     */
    public void saveBinding(String code, boolean updateCurrentCode) {
        if (updateCurrentCode) {
            this.inviteCode = code;
        }

        HashMap<String, String> map = PreferenceStore.getInstance()
                .getObject("KEY_PARTNER_INVITE_CODE", HashMap.class);
        if (map == null) {
            map = new HashMap<>();
        }

        String userKey = String.valueOf(UserSession.getInstance().getUser().userId);
        map.put(userKey, code);
        PreferenceStore.getInstance().putString("KEY_PARTNER_INVITE_CODE", JsonUtils.toJson(map));
    }
}
