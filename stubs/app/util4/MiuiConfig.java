// Stand-in for the MIUI build settings the MiPush SDK reads (the SDK is not served). This host is
// no MIUI build: no MIUI package, not the sandbox, no alternate host, and the local push service
// is not forced.
package app.util4;

public final class MiuiConfig {
    /** The MIUI build's package name; empty here. */
    public static String packageName = "";
    /** Forces the app's own push service even where the MIUI one is installed. */
    public static boolean disabled = false;

    private MiuiConfig() {
    }

    public static boolean isSandbox() {
        return false;
    }

    public static boolean useAlternateHost() {
        return false;
    }
}
