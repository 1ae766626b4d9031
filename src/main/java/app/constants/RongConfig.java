/*
 * Holds one app key, read once when the class loads and returned unchanged by getAppKey on the
 * single INSTANCE.
 */
package app.constants;

/**
 * 融云IM的AppKey。由部署方提供，不写在代码里：从系统属性 rong.appKey 读取，没有设置时为空。
 */
public final class RongConfig {

    public static final RongConfig INSTANCE = new RongConfig();

    private final String appKey = System.getProperty("rong.appKey", "");

    private RongConfig() {
    }

    public String getAppKey() {
        return appKey;
    }
}
