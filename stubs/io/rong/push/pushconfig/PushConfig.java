// Stand-in for RongCloud push's io.rong.push.pushconfig.PushConfig (the Rong push SDK is not
// served): which vendor push channels the app asks for, with their app ids and keys, read by
// RongPushClient.init.
package io.rong.push.pushconfig;

public class PushConfig {
    private String miAppId;
    private String miAppKey;
    /**
     * Kept like the Meizu and OPPO settings, yet no getter returns it, so RongPushClient.init
     * can't read it; the SDK's PushConfig has getters for these channels.
     */
    private boolean hwEnabled;
    private String meizuAppId;
    private String meizuAppKey;
    private String oppoAppKey;
    private String oppoAppSecret;
    private boolean vivoEnabled;

    private PushConfig() {
    }

    public String getMiAppId() {
        return miAppId;
    }

    public String getMiAppKey() {
        return miAppKey;
    }

    public boolean isEnableVivoPush() {
        return vivoEnabled;
    }

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder enableMiPush(String appId, String appKey) {
            config.miAppId = appId;
            config.miAppKey = appKey;
            return this;
        }

        public Builder enableHWPush(boolean enabled) {
            config.hwEnabled = enabled;
            return this;
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            config.meizuAppId = appId;
            config.meizuAppKey = appKey;
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            config.oppoAppKey = appKey;
            config.oppoAppSecret = appSecret;
            return this;
        }

        public Builder enableVivoPush(boolean enabled) {
            config.vivoEnabled = enabled;
            return this;
        }

        public PushConfig build() {
            return config;
        }
    }
}
