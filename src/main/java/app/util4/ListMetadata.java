/*
 * Immutable list header holding an element type code and an element count, passed to
 * writeListBegin and returned by readListBegin.
 */
package app.util4;

public final class ListMetadata {

    public final byte type;
    public final int size;

    public ListMetadata() {
        this((byte)0, 0);
    }

    public ListMetadata(byte type, int size) {
        this.type = type;
        this.size = size;
    }
}
