// Stand-in for the MiPush SDK's device-id supplier contract (the SDK is not served; app/util4's
// MIUI, OPPO and MSA providers implement it).
package app.util4;

public interface IdSupplier2 {
    boolean isSupported();

    String getOaid();
}
