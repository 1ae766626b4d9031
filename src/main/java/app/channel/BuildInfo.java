/*
 * Compile-time constants for this build: release type, empty flavor, debug off, version 1.0 with
 * code 1.
 */
package app.channel;

/**
 * 编译信息
 *
 */
public final class BuildInfo {

    public static final boolean debug = false;

    public static final String readApkPackage = "com.bytedance.hume.readapk";

    public static final String buildType = "release";

    public static final String flavor = "";

    public static final String versionName = "1.0";

    public static final int versionCode = 1;
}
