// Stand-in for the key-text helper of the MiPush SDK (the SDK is not served): turns the random key
// text app/connection/TinyDataCache keeps into bytes, and bytes into hex text.
package app.util4;

import java.nio.charset.StandardCharsets;

public final class KeyUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private KeyUtils() {
    }

    public static byte[] toBytes(String key) {
        return key.getBytes(StandardCharsets.UTF_8);
    }

    public static char[] encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = HEX[bytes[i] & 0xf];
        }
        return out;
    }
}
