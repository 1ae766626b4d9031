/*
 * Holds a data byte array and a mask byte array, storing and returning the same array references
 * without copying.
 */
package matrix;

public final class AnalyticsTracker {
    private final byte[] data;
    private final byte[] mask;

    public AnalyticsTracker(byte[] data, byte[] mask) {
        this.data = data;
        this.mask = mask;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getMask() {
        return mask;
    }
}
