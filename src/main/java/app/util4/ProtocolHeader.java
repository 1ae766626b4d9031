/*
 * Immutable header holding a kind byte, an element-type byte and a length; the no-argument
 * constructor makes all three zero.
 */
package app.util4;

public final class ProtocolHeader {
    public final byte kind;
    public final byte elemType;
    public final int length;

    public ProtocolHeader()
    {
        this((byte) 0, (byte) 0, 0);
    }

    public ProtocolHeader(byte kind, byte elemType, int length) {
        this.kind = kind;
        this.elemType = elemType;
        this.length = length;
    }
}
