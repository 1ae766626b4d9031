/*
 * Holds fixed build metadata: package name, build type, debug switch, flavor, version code and
 * version name, all compile-time constants.
 */
package service.core;

/**
 * Defining Final Common Constants.
 */
public final class ServiceConstants {

    public static final String PACKAGE_NAME = "com.huawei.agconnect.core";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = -1;

    public static final String VERSION_NAME = "1.5.0.300";
}
