/*
 * Compile-time build constants: a debug switch, package names, build type and version identifiers.
 * Being static final literals, they are inlined into any code that reads them.
 */
package app.base2;

public final class VersionInfo {
    public static final boolean DEBUG = false;
    public static final String BASE_PACKAGE = "com.huawei.secure.android.common.base";
    @Deprecated
    public static final String LEGACY_PACKAGE = "com.huawei.secure.android.common.base";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 10105306;
    public static final String FLAVOR = "";
    public static final String VERSION_NAME = "1.1.5.306";
}
