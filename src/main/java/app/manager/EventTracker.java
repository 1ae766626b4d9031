/*
 * Collects the app's analytics calls behind one lazily created instance and defines the event-name
 * strings they use. Server reporting runs through the logSimpleEvent, logEventWithType and
 * two-argument logEvent overloads into the three-argument logEvent. That method hands event,
 * description and type to UserRequests.reportContent, and an empty description and type 0 stand in
 * for whatever a caller leaves out. buildParams and buildTypeParams turn type, detail and mobile
 * values into a JSON string or an empty string. The track methods send to the Umeng agent instead
 * and share no state with the server path.
 */
package app.manager;

import android.text.TextUtils;

import com.telvavan.yindui.base.application.App;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.api.UserRequests;

import app.util3.DeviceUtils;
import app.util3.JsonUtils;

public class EventTracker {

    /**
     * Created on the first getInstance call and then kept; the class has no other instance fields,
     * so every caller shares one stateless tracker.
     */
    private static EventTracker instance ;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static EventTracker getInstance(){
        if (instance == null){
            instance = new EventTracker();
        }
        return instance;
    }

    /**
     * Same as logEvent(event, "", 0): an empty description and type 0.
     */
    public void logSimpleEvent(String event) {
        logEvent(event, "");
    }

    /**
     * Sends the type with an empty description; for example, logEventWithType("room", 3) reports
     * ("room", "", 3).
     */
    public void logEventWithType(String event, int type) {
        logEvent(event, "", type);
    }

    /**
     * Sets type to 0, so every overload ends in the three-argument logEvent below.
     */
    public void logEvent(String event, String desc) {
        logEvent(event, desc, 0);
    }

    public void logEvent(String event, String desc, int type) {
        // The only call into the server reporter; the event name goes through as given and is not
        // checked against the constants below.
        UserRequests.reportContent(event, desc, type);
    }

    /**
     * Shortcut for buildParams(type, 0, ""), so buildTypeParams(0) returns an empty string and
     * buildTypeParams(5) returns a JSON object holding only type.
     */
    public String buildTypeParams(int type) {
        return buildParams(type, 0, "");
    }

    /**
     * Builds a description string from the three values and leaves out any value still at its
     * default of 0 or empty.
     */
    public String buildParams(int type, int detail, String mobile) {
        // With nothing to report it returns an empty string rather than an empty JSON object; a
        // null mobile counts as empty because TextUtils.isEmpty accepts null.
        if (type == 0 && detail == 0 && TextUtils.isEmpty(mobile)) {
            return "";
        }
        // Values are stored as strings, so buildParams(2, 7, "") gives a map of type "2" and
        // detail "7"; HashMap keeps no insertion order, so nothing here fixes the order of keys in
        // the output.
        HashMap<String, String> params = new HashMap<>();
        // Zero marks a value as absent for type and detail, so a real value of 0 is never sent;
        // negative values are kept.
        if (type != 0) params.put("type", String.valueOf(type));
        if (detail != 0) params.put("detail", String.valueOf(detail));
        if (!TextUtils.isEmpty(mobile)) params.put("mobile", mobile);
        return JsonUtils.toJson(params);
    }

    /**
     * trackEvent, trackRegister and trackEventWithParams go to the Umeng agent via MobclickAgent
     * using App.appContext, separately from the server reporting above.
     */
    public void trackEvent(String event) {
        // Sends the bare event name with no attributes.
        MobclickAgent.onEvent(App.appContext, event);
    }

    /**
     * Reports the fixed event name "__register" with an attribute map; android_id and imei are
     * read from DeviceUtils on each call, not cached here.
     */
    public void trackRegister() {
        Map<String, String> map = new HashMap<>();
        map.put("android_id", DeviceUtils.getAndroidId());
        map.put("oaid", App.channelName);
        map.put("imei", DeviceUtils.getImei());
        MobclickAgent.onEvent(App.appContext, "__register", map);
    }

    /**
     * Passes the caller's map straight to the agent; this class neither copies it nor adds to it.
     */
    public void trackEventWithParams(String event, Map<String, String> params) {
        MobclickAgent.onEvent(App.appContext, event, params);
    }

    /**
     * Event-name constants follow. Each is a compile-time constant, so Java copies its value into
     * the classes that use it, and a changed value only reaches a caller once that caller is
     * recompiled. The value, not the constant's name, is what gets reported, so renaming a
     * constant keeps the recorded event while editing a value makes a different event.
     */
    public static final String LOGIN_PHONE = "login_phone";

    public static final String USER_INFO_COMPLETE_SHOW = "user_info_complete_show";

    public static final String USER_INFO_COMPLETE_FINISH = "user_info_complete_finish";

    public static final String USER_INFO_COMPLETE_CANCEL = "user_info_complete_cancel";

    public static final String LOGIN_WX = "login_wx";

    public static final String LOGIN = "login";

    public static final String LOGIN_ALI_AUTH = "login_ali_auth";

    public static final String LOGIN_QQ = "login_qq";

    public static final String PHONE_VERIFY = "phone_verify";

    public static final String PHONE_VERIFY_GET_CODE = "phone_verify_get_code";

    public static final String PHONE_VERIFY_BACK = "phone_verify_back";

    public static final String VERIFY_CODE_REGET_CODE = "verify_code_reget_code";

    public static final String VERIFY_CODE_INPUT = "verify_code_input";

    public static final String COMPLETE_INFO = "complete_info";

    public static final String COMPLETE_INFO_HEAD = "complete_info_head";

    public static final String COMPLETE_INFO_MALE = "complete_info_male";

    public static final String COMPLETE_INFO_NICKNAME = "complete_info_nickname";

    public static final String COMPLETE_INFO_FEMALE = "complete_info_female";

    public static final String HOME_TAB_MESSAGE = "home_tab_message";

    public static final String COMPLETE_INFO_APP = "complete_info_app";

    public static final String COMPLETE_INFO_BIRTHDAY = "complete_info_birthday";

    public static final String HOME_TAB_ROOM = "home_tab_room";

    public static final String HOME_TAB_CP = "home_tab_cp";

    public static final String HOME = "home";

    public static final String HOME_TAB_ME = "home_tab_me";

    public static final String HOME_ROOM_LIST = "home_room_list";

    public static final String HOME_CREATE_ROOM = "home_create_room";

    public static final String HOME_ENTER_ROOM = "home_enter_room";

    public static final String HOME_SEARCH = "home_search";

    public static final String HOME_ONLINE_CP = "home_online_cp";

    public static final String HOME_FRIEND_EX = "home_friend_ex";

    public static final String HOME_CP = "home_cp";

    public static final String HOME_RANDOM = "home_random";

    public static final String HOME_RANDOM_CLICK = "home_random_click";

    public static final String HOME_RANDOM_CANCEL = "home_random_cancel";

    public static final String HOME_CP_HEAD = "home_cp_head";

    public static final String HOME_CP_LIKE = "home_cp_like";

    public static final String HOME_FRIEND = "home_friend";

    public static final String HOME_CP_FILTER = "home_cp_filter";

    public static final String HOME_FRIEND_APPLY = "home_friend_apply";

    public static final String HOME_FRIEND_RELATION = "home_friend_relation";

    public static final String ROOM = "room";

    /**
     * Holds a %s placeholder, so it has to go through String.format before use, for example with
     * "2" giving "create_room_type_2"; passed as is, the literal "%s" would be reported.
     */
    public static final String CREATE_ROOM_TYPE = "create_room_type_%s";

    public static final String HOME_BANNER_CLICK = "home_banner_click";

    public static final String CREATE_ROOM_CONFIRM = "create_room_confirm";

    public static final String ROOM_FLOATING_CLICK = "room_floating_click";

    public static final String ROOM_MIC_USER = "room_mic_user";

    public static final String ROOM_USER = "room_user";

    public static final String ROOM_MESSAGE_USER = "room_message_user";

    public static final String ROOM_RANKING = "room_ranking";

    public static final String ROOM_MESSAGE = "room_message";

    public static final String ROOM_TOOLBAR = "room_toolbar";

    public static final String ROOM_MUSIC = "room_music";

    public static final String ROOM_BG = "room_bg";

    public static final String ROOM_VOICE_ADJUST = "room_voice_adjust";

    public static final String ROOM_CP = "room_cp";

    public static final String ROOM_FRIEND = "room_friend";

    public static final String ROOM_TOPIC = "room_topic";

    public static final String ROOM_MIC_EMOJ = "room_mic_emoj";

    public static final String ROOM_MIC_SHUT = "room_mic_shut";

    public static final String GIFT_PANEL_FIRST_RECHARGE_ENTER = "gift_panel_first_recharge_enter";

    public static final String MINE_SHARE_APP_CLICK = "mine_share_app_click";

    public static final String USER_DETAIL_GIFT = "user_detail_gift";

    public static final String CHAT_PHOTO = "chat_photo";

    public static final String CHAT_FRIEND_FILTER_CLICK = "chat_friend_filter_click";

    public static final String USER_DETAIL = "user_detail";

    public static final String USER_DETAIL_ROOM = "user_detail_room";

    public static final String USER_DETAIL_CP = "user_detail_cp";

    public static final String USER_DETAIL_GIFT_WALL = "user_detail_gift_wall";

    public static final String MINE_WALLET_CLICK = "mine_wallet_click";

    public static final String MINE_ROOM_CLICK = "mine_room_click";

    public static final String MINE_BROWSE_ROOM_CLICK = "mine_browse_room_click";

    public static final String MINE_ANNOUNCEMENT_CLICK = "mine_announcement_click";

    public static final String MINE_SHOP_ENTER = "mine_shop_enter";

    public static final String MINE_SHAREAPP_BOTTOMINVITE_CLICK = "mine_shareapp_bottominvite_click";

    /**
     * Most values are the constant name in lower case, but this one keeps the upper-case letters
     * of "rechargeBtn"; the value has to stay exactly as written to keep reporting the same event.
     */
    public static final String GIFTBOARD_RECHARGEBTN_CLICK = "giftboard_rechargeBtn_click";

    /**
     * Also keeps mixed case ("openBox"), like GIFTBOARD_RECHARGEBTN_CLICK, so it does not match
     * the lower-cased constant name.
     */
    public static final String MINE_SHAREAPP_OPENBOX_CLICK = "mine_shareapp_openBox_click";

    public static final String SHOP_ROLL_EGG_ENTER = "shop_roll_egg_enter";

    public static final String MINE_PACKAGE_ENTER = "mine_package_enter";

    public static final String SHOP_HEADGEAR_SEND = "shop_headgear_send";

    public static final String SHOP_HEADGEAR_EXCHANGE = "shop_headgear_exchange";

    public static final String SHOP_DOOR_SEND = "shop_door_send";

    public static final String SHOP_HEADGEAR_CLICK = "shop_headgear_click";

    public static final String SHOP_DOOR_EXCHANGE = "shop_door_exchange";

    public static final String MINE_ATTENTION_ROOM_CLICK = "mine_attention_room_click";

    public static final String ROLL_EGG_PACKAGE = "roll_egg_package";

    public static final String SHOP_DOOR_CLICK = "shop_door_click";

    public static final String ROLL_EGG_ONE = "roll_egg_one";

    public static final String ROLL_EGG_TEN = "roll_egg_ten";

    public static final String MINE_SHAREAPP_TOPINVITE_CLICK = "mine_shareapp_topinvite_click";

    public static final String ROLL_EGG_HELP = "roll_egg_help";

    public static final String PACKAGE_HEADGEAR_CLICK = "package_headgear_click";

    public static final String PACKAGE_DOOR_CLICK = "package_door_click";

    /**
     * Another mixed-case value ("selectNum"); the case is part of the reported name.
     */
    public static final String GIFTBOARD_SELECTNUM_CLICK = "giftboard_selectNum_click";

    public static final String PACKAGE_DECOMPOSE = "package_decompose";

    public static final String PACKAGE_UNINSTALL = "package_uninstall";

    public static final String LOGIN_CREATE = "login_create";

    public static final String ROOM_ROLL_GIFT_LUCK_PEOPLE_RANK = "room_roll_gift_luck_people_rank";

    public static final String ROOM_ROLL_GIFT_MY_HISTORY = "room_roll_gift_my_history";

    public static final String FIRST_RECHARGE_GO_RECHARGE = "first_recharge_go_recharge";

    public static final String ROOM_ROLL_GIFT_LUCK_AREA_RANK = "room_roll_gift_luck_area_rank";

    public static final String ROOM_ROLL_GIFT_GO = "room_roll_gift_go";

    public static final String WEEK_RANK_SELECT_WEALTH_WEEK = "week_rank_select_wealth_week";

    public static final String HOME_WEEK_RANK_ENTER = "home_week_rank_enter";

    public static final String ROOM_ROLL_GIFT_SELECT_TEN = "room_roll_gift_select_ten";

    public static final String WEEK_RANK_SELECT_CHARM_DAY = "week_rank_select_charm_day";

    public static final String WEEK_RANK_SELECT_CHARM_WEEK = "week_rank_select_charm_week";

    public static final String HOST_SUCCESS = "host_success";

    public static final String ROOM_AUIDOANIMATION_CLICK = "room_auidoanimation_click";

    public static final String ALI_LOGIN_INIT = "ali_login_init";

    public static final String WEEK_RANK_SELECT_WEALTH_DAY = "week_rank_select_wealth_day";

    public static final String THIRD_LOGIN_RESULT = "third_login_result";

    public static final String ALI_LOGIN_CLICK_AGREE = "ali_login_click_agree";

    public static final String CHAT_PIC = "chat_pic";

    public static final String ALI_LOGIN_CLICK_OTHER_TYPE = "ali_login_click_other_type";

    public static final String ACCOUNT_SELECT_CREATE = "account_select_create";

    public static final String MOBILE_VER_CODE_CLICK_SUC = "mobile_ver_code_click_suc";

    public static final String ROOM_ROLL_GIFT_MY_PACKAGE = "room_roll_gift_my_package";

    public static final String ACCOUNT_SELECT_CLICK_LOGIN = "account_select_click_login";

    public static final String ACCOUNT_SELECT_LOGIN_FAILED = "account_select_login_failed";

    public static final String MOBILE_USER_PRIVACY_CLICK = "mobile_user_privacy_click";

    public static final String ROOM_ROLL_GIFT_SELECT_ONE = "room_roll_gift_select_one";

    public static final String MOBILE_VER_CODE_RESULT_BACK_FAILED = "mobile_ver_code_result_back_failed";

    public static final String MOBILE_INPUT_VER_CODE_UI_SUC = "mobile_input_ver_code_ui_suc";

    public static final String ROOM_ROLL_GIFT_SELECT_HUNDRED = "room_roll_gift_select_hundred";

    public static final String MOBILE_VER_CODE_AGREE_CLICK_SUC = "mobile_ver_code_agree_click_suc";

    public static final String MOBILE_VER_CODE_AGAIN_BACK_FAILED = "mobile_ver_code_again_back_failed";

    public static final String MOBILE_CHECK_VER_CODE_INPUT_SUC = "mobile_check_ver_code_input_suc";

    public static final String HOME_UI_INIT_SUC = "home_ui_init_suc";

    public static final String MOBILE_CHECK_VER_CODE_BACK_FAILED = "mobile_check_ver_code_back_failed";

    public static final String LOGIN_PRIVACY_ALERT_AGREE = "login_privacy_alert_agree";

    public static final String LOGIN_PRIVACY_ALERT_AGREE_NO = "login_privacy_alert_agree_no";

    /**
     * "room_mic" is its own event, separate from "room_mic_user", "room_mic_emoj" and
     * "room_mic_shut" declared earlier; this class does nothing to group names that share a
     * prefix.
     */
    public static final String ROOM_MIC = "room_mic";

    public static final String ROOM_BACK = "room_back";

    public static final String ROOM_MENU = "room_menu";

    public static final String ROOM_PAGE_LEFT = "room_page_left";

    public static final String ROOM_PAGE_RIGHT = "room_page_right";

    public static final String ROOM_HOT_CLICK = "room_hot_click";

    public static final String ROOM_INVITE_QQ = "room_invite_qq";

    public static final String ROOM_INVITE_APP_FRIEND = "room_invite_app_friend";

    public static final String CHAT_EMOJ = "chat_emoj";

    public static final String CHAT_MESSAGE = "chat_message";

    public static final String USER_CARD_HEAD = "user_card_head";

    public static final String CHAT = "chat";

    public static final String CLICK_THIRD_LOGIN = "click_third_login";

    public static final String ROOM_GIFT = "room_gift";

    public static final String ROOM_ID_CLICK = "room_id_click";

    public static final String USER_CARD_GIFT = "user_card_gift";

    public static final String USER_CARD_CP = "user_card_cp";

    public static final String ROOM_INVITE_WECHAT = "room_invite_wechat";

    public static final String CHAT_VOICE = "chat_voice";

    /**
     * Last of the event names; every value in this list is distinct, and a new one needs to stay
     * distinct, since two constants sharing a value would report as one event.
     */
    public static final String ROOM_MUTE = "room_mute";

}
