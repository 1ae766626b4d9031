// Stand-in for the MiPush SDK's id provider used when the phone has no OAID service (the SDK is
// not served): unsupported, no OAID.
package app.util4;

public final class NullIdProvider implements IdSupplier2 {
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public String getOaid() {
        return null;
    }
}
