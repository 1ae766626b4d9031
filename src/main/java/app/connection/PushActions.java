/*
 * Holds two public static action strings, one for uninstall and one for package data cleared.
 */
package app.connection;

public abstract class PushActions {
    public static String uninstallAction = "com.xiaomi.xmsf.push.UNINSTALL";
    public static String packageDataClearedAction = "com.xiaomi.xmsf.push.PACKAGE_DATA_CLEARED";
}
