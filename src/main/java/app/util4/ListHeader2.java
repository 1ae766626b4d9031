/*
 * Immutable holder of an element type code and a count; the no-argument form zeroes both.
 */
package app.util4;

public final class ListHeader2 {
    public final byte elemType;
    public final int size;

    public ListHeader2() {
        this((byte) 0, 0);
    }

    public ListHeader2(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}
