// Stand-in for the MD5 helper of the MiPush SDK (the SDK is not served): the MD5 hex of a text.
package app.util4;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
    private Md5Utils() {
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return new String(KeyUtils.encode(digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
