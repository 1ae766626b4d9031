// Stand-in for the byte helper of the MiPush SDK (the SDK is not served): an int as four
// big-endian bytes.
package app.util4;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
