package app.codec;

import android.util.Base64;

/**
 * Turns bytes into text and back with standard Base64, on one line with padding. AesUtils uses it
 * for cipher text and for AES keys.
 */
public final class ByteCodec {

    private ByteCodec() {
    }

    /**
     * For example the bytes of "ab" give "YWI=". Null gives null.
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Accepts what encode returns, with or without line breaks. Null gives null; text that is not
     * Base64 throws IllegalArgumentException.
     */
    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.decode(text, Base64.DEFAULT);
    }
}
