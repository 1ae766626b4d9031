// Stand-in for the state flags of the phone vendor's device-id SDK (not served by any registry):
// whether init ran and whether the id service was found.
package sdk;

public final class SdkStateHolder {
    public static boolean initialized;
    public static boolean ready;

    private SdkStateHolder() {
    }
}
