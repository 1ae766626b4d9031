// Stand-in for the vivo push SDK's cipher helper (the SDK is not served), called by app/config2 to
// read the settings that the vivo push service stores encrypted. The service's key is never had
// here (KeyManager holds none) and this stand-in holds no cipher: decrypt always fails, which the
// callers take as unreadable settings.
package app.storage2;

import java.security.GeneralSecurityException;

public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static byte[] convertKey(byte[] key) {
        return key;
    }

    public static byte[] decrypt(byte[] key, byte[] iv, byte[] data) throws GeneralSecurityException {
        throw new GeneralSecurityException("no vivo push key on this host");
    }
}
