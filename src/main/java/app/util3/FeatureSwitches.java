/*
 * Tells whether named features are on by looking them up in the switch list held by
 * StaticResourceManager. Each public check supplies a key and a fallback: bind-mobile and
 * debug-voice fall back to off, while noble, random-door and pay fall back to on. The list is
 * fetched on every call, so the answers follow whatever list is current. The pay check first asks
 * the chat module whether pay is always allowed and skips the list when it is.
 */
package app.util3;

import com.telvavan.yindui.common.bean.FuncSwitchItemBean;

import java.util.List;

import app.download2.StaticResourceManager;

import app.session2.ChatModuleHolder;

/**
 * 通过功能开关 Key 判断对应功能是否可用。
 *
 * 使用示例：
 * <pre>
 *   if (FeatureSwitches.isBindMobileEnabled()) { ... }
 *   if (FeatureSwitches.isNobleEnabled()) { ... }
 *   boolean randomDoorOn = FeatureSwitches.isRandomDoorEnabled();
 * </pre>
 */
public class FeatureSwitches {

    // ===== 开关 Key 常量（对应 FuncSwitchItemBean.key） =====
    private static final String BIND_MOBILE_SWITCH  = "bind_mobile_switch";  // 绑定手机开关
    private static final String NOBLE_SWITCH        = "noble";               // 贵族开关
    private static final String DEBUG_VOICE_SWITCH  = "debug_voice";         // 语音内测开关
    private static final String RANDOM_DOOR_SWITCH  = "random_door";         // 随机门开关
    private static final String PAY_SWITCH  = "pay_switch";         // 支付开关



    /**
     * 判断功能开关是否打开（state == 1 视为开启）。
     *
     * @param key 开关标识，对应 FuncSwitchItemBean.key
     */
    private static boolean isSwitchOn(String key) {
        return isSwitchOnWithDefault(key, false);
    }

    /**
     * 判断功能开关是否打开，提供兜底默认值。
     *
     * @param key      开关标识
     * @param defaultVal 开关列表为空或不含该开关时的默认值
     */
    private static boolean isSwitchOnWithDefault(String key, boolean defaultVal) {
        List<FuncSwitchItemBean> list = StaticResourceManager.getInstance().getFuncSwitches();
        // A null or empty list returns the fallback.
        if (null == list || list.size() == 0) {
            return defaultVal;
        }
        for (FuncSwitchItemBean item : list) {
            // The first entry with a matching key decides, and later duplicates are ignored. Only
            // state 1 counts as on, so a listed switch with state 0 is off even when the fallback
            // is true.
            if (key.equals(item.key)) {
                return item.state == 1;
            }
        }
        // The list has entries but none with this key, so the fallback applies.
        return defaultVal;
    }


    /**
     * 绑定手机功能是否启用
     */
    public static boolean isBindMobileEnabled() {
        return isSwitchOn(BIND_MOBILE_SWITCH);
    }

    /**
     * 贵族功能是否启用（默认开启）
     */
    public static boolean isNobleEnabled() {
        return isSwitchOnWithDefault(NOBLE_SWITCH, true);
    }

    /**
     * 语音内测功能是否开启
     */
    public static boolean isDebugVoiceEnabled() {
        return isSwitchOn(DEBUG_VOICE_SWITCH);
    }

    /**
     * 随机门功能是否开启（默认开启）
     */
    public static boolean isRandomDoorEnabled() {
        return isSwitchOnWithDefault(RANDOM_DOOR_SWITCH, true);
    }

    /**
     * 支付开关是否开启（默认开启；模块放行时直接视为开启）
     */
    public static boolean isPaySwitchEnabled() {
        if(ChatModuleHolder.getInstance().getModule().isPayAlwaysAllowed()){
            return true;
        }
        return isSwitchOnWithDefault(PAY_SWITCH, true);
    }


}
