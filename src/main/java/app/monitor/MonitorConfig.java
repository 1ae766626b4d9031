package app.monitor;

/**
 * Build configuration of the monitor library
 */
public final class MonitorConfig {
    /**
     * Static final constants are inlined into callers at compile time, so changing one needs
     * callers rebuilt.
     */
    public static final String PACKAGE_NAME = "com.libmonitor";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
