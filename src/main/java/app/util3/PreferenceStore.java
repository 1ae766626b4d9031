/*
 * Wraps one private SharedPreferences file behind a process-wide singleton with typed getters and
 * setters. The file is opened once through the application context held by App. Reads fall back to
 * a fixed default when a key is absent (false, 0 or the empty string), and objects are stored as
 * JSON text under a string key. Every write goes through its own Editor and apply(), so the
 * in-memory value changes at once while the disk write happens in the background. Key names are
 * collected as constants at the bottom so callers share one spelling per entry.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvavan.yindui.base.application.App;

import app.session.UserSession;

/**
 * 全局SharePreference存储类,
 */

public class PreferenceStore {

    /**
     * Created eagerly when the class is first loaded, so App.appContext must already be set before
     * any code touches PreferenceStore, or the constructor fails.
     */
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    private SharedPreferences preferences;

    private PreferenceStore() {
        preferences = App.appContext.getSharedPreferences("lamma_sp", Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the stored JSON string and converts it to cls. Any exception thrown while parsing is
     * swallowed and becomes a null result, so callers must check for null rather than catch.
     */
    public <T> T getObject(String key, Class<T> cls) {
        String str = getString(key);
        T result = null;
        try {
            result = JsonUtils.fromJson(str, cls);
        } catch (Exception e) {
            result = null;
        }
        return result;
    }

    /**
     * The token is stored per user: the key is KEY_RONG_CLOUD_TOKEN followed by the current
     * session's userId, so a userId of 42 gives the entry "RONG_CLOUD_TOKEN42". The entry is
     * overwritten with an empty string rather than removed, and getString reports that the same
     * way as a missing key.
     */
    public void clearRongCloudToken() {
        putString(KEY_RONG_CLOUD_TOKEN + UserSession.getInstance().getUser().userId, "");
    }

    /**
     * SharedPreferences getters throw ClassCastException if the key holds a different type, so
     * each key should always be written and read through the same typed pair.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public float getFloat(String key) {
        return preferences.getFloat(key, 0f);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    /**
     * Absent keys yield the empty string, not null, and that is also what getObject hands to JSON
     * parsing for a missing entry.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }


    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Serialises value to JSON and stores it as a plain string; read it back with getObject and
     * the same class.
     */
    public void putObject(String key, Object value) {
        putString(key, JsonUtils.toJson(value));
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Changing the string value of any key below orphans data already saved under the old name. A
     * few values, such as "KEY_PARTNER_INVITE_CODE", include the KEY_ prefix while others do not,
     * and each must be kept exactly as written.
     */
    public static final String KEY_RONG_CLOUD_TOKEN = "RONG_CLOUD_TOKEN";
    public static final String KEY_PERMISSION_READ_PHONE_STATE_REFUSE = "PERMISSION_READ_PHONE_STATE_REFUSE";
    public static final String KEY_UPGRADE_SHOW_VERSION = "UPGRADE_SHOW_VERSION";
    public static final String KEY_IS_REGISTER = "IS_REGISTER";
    public static final String KEY_IS_HALF = "ishalf";
    public static final String KEY_ACTIVE_HOST_URL = "ACTIVE_HOST_URL";

    public static final String KEY_HOST_URL_VERSION = "host_url_version";
    public static final String KEY_STATIC_RESOURCE_PREFIX = "STATIC_RESOURCE_";

    public static final String KEY_USER_TOKEN = "user_token";
    public static final String KEY_RECOMMEND_TITLES_VERSION = "recommend_titles_version";

    public static final String KEY_OPEN_APP_TIMES = "open_app_times";
    public static final String KEY_GIFT_NOTICE_CHECKED = "gift_notice_checked";


    // 好友申请提示
    public static final String KEY_FRIEND_APPLY_TIP_SHOW = "FRIEND_APPLY_TIP_SHOW";

    // 已经申请的我的好友id
    public static final String KEY_ALREADY_APPLY_USER_ID_LIST = "ALREADY_APPLY_USER_ID_LIST";

    // CP编号引导弹窗提示
    public static final String KEY_CP_NUM_DESC_DIALOG_STATE = "CP_NUM_DESC_DIALOG_STATE";

    // 是否有全局消息
    public static final String KEY_IS_HAVE_GLOBAL_NOTIFY = "IS_HAVE_GLOBAL_NOTIFY";

    public static final String KEY_LAST_FRIEND_ACTIVE_TIME = "LAST_FRIEND_ACTIVE_TIME";

    // 个人信息
    public static final String KEY_SELF_USER_INFO = "SELF_USER_INFO";

    // 房间关注引导提示
    public static final String KEY_FOLLOW_ROOM_GUIDE_TIP = "FOLLOW_ROOM_GUIDE_TIP";

    // 第一次上麦
    public static final String KEY_FIRST_UP_MIC_TIP = "FIRST_UP_MIC_TIP";

    // 商铺红点
    public static final String KEY_SHOP_NEW_TIP = "SHOP_NEW_TIP";

    // 当天进入房间首充弹窗显示状态
    public static final String KEY_DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE = "DAY_JOIN_ROOM_FIRST_RECHARGE_SHOW_STATE";

    public static final String KEY_H5MESSAGE_PULL = "H5MESSAGE_PULL";

    public static final String KEY_INSPECTION_HISTORY = "INSPECTION_HISTORY";

    // 首充提示
    public static final String KEY_FIRST_RECHARGE_RED_POINT_TIP = "FIRST_RECHARGE_RED_POINT_TIP";
    // 礼物包裹红点刷新标识
    public static final String KEY_REFRESH_ONGIF_PACKAGREAD_CHANGED_EVENT = "REFRESH_ONGIFPACKAGREADCHANGEDEVENT";

    // 房间第一次开启变声
    public static final String KEY_FIRST_USE_ROOM_CHANGE_VOICE = "FIRST_USE_ROOM_CHANGE_VOICE";

    public static final String KEY_NEW_FRIEND_GIF_SHOW_LIST = "NEW_FRIEND_GIF_SHOW_LIST";


    // 房间第一次开启混响
    public static final String KEY_FIRST_USE_ROOM_REVERBERATION = "FIRST_USE_ROOM_REVERBERATION";

    public static final String KEY_RECHARGE_CHILD_PAY_AGREE = "RECHARGE_CHILD_PAY_AGREE";

    public static final String KEY_PARTNER_INVITE_CODE = "KEY_PARTNER_INVITE_CODE";

    public static final String KEY_JOIN_EFFECTS = "KEY_JOIN_EFFECTS";


    public static final String KEY_HEAD_PORTRAIT_OPEN = "HEAD_PORTRAIT_OPEN";

    public static final String KEY_ROOM_ROLL_UPDATE = "ROOM_ROLL_UPDATE";

    public static final String KEY_GIFT_AND_EFFECTS = "KEY_GIFT_AND_EFFECTS";

    public static final String KEY_GUIDE_HOME = "GUIDE_HOME";
    public static final String KEY_GUIDE_RANDOM_DOOR = "GUIDE_RANDOM_DOOR";


    public static final String KEY_SD_APPLY_FRIEND_LIST = "SD_APPLY_FRIEND_LIST";
}
