package cylara;

/**
 * Build constants. LOG_ENABLED_FLAG also chooses the SDK test environment in
 * CylaRaManager.initRoom.
 */
public final class BuildInfo {
    public static final String APPLICATION_ID = "com.telvavan.cylara";
    public static final Boolean LOG_ENABLED_FLAG = false;
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "echat_product";

    public BuildInfo() {
    }
}
