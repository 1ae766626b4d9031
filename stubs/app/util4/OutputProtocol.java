// Stand-in for the binary protocol of the Thrift code bundled in the MiPush SDK (the SDK is not
// served; app/util4 copies its message structs). Values are written big-endian: a field is its
// type byte and 16-bit id, a stop field is a 0 byte, strings and binaries are a 32-bit length and
// their bytes, a list or set is its element type and a 32-bit size, a map its key type, value
// type and size. The factory's read length, when above 0, caps the bytes that strings, binaries
// and containers may claim while reading.
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jg;
import com.xiaomi.push.jq;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Encodes Thrift binary fields, numbers, strings and container headers over a TTransport and
 * decodes them back, staging each fixed-width value in one 8-byte scratch buffer that every
 * instance keeps for itself. Every struct, field, map and list end call is a no-op.
 */
public class OutputProtocol extends StructProtocol {

    public static class Factory implements ProtocolFactory {
        private final int readLength;

        public Factory() {
            this(false, true, 0);
        }

        /**
         * This stub ignores strictRead and strictWrite; Thrift's binary protocol factory passes
         * them on to each protocol, where they decide whether a message begins with a version
         * header and whether reading insists on one.
         */
        public Factory(boolean strictRead, boolean strictWrite, int readLength) {
            this.readLength = readLength;
        }

        @Override
        public StructProtocol getProtocol(TTransport transport) {
            OutputProtocol protocol = new OutputProtocol(transport);
            if (readLength > 0) {
                protocol.setReadLength(readLength);
            }
            return protocol;
        }
    }

    private static final StructDesc ANONYMOUS_STRUCT = new StructDesc();

    private final byte[] buf = new byte[8];
    private int readLength;
    private boolean checkReadLength;

    public OutputProtocol(TTransport transport) {
        super(transport);
    }

    public void setReadLength(int readLength) {
        this.readLength = readLength;
        this.checkReadLength = true;
    }

    private void checkReadLength(int length) throws iz {
        if (length < 0) {
            throw new jg("Negative length: " + length);
        }
        if (checkReadLength) {
            readLength -= length;
            if (readLength < 0) {
                throw new jg("Message length exceeded: " + length);
            }
        }
    }

    private void readFully(byte[] out, int len) throws jq {
        transport.readAll(out, 0, len);
    }

    // ---- writing ----

    @Override
    public void writeStructBegin(StructDesc struct) {
    }

    @Override
    public void writeStructEnd() {
    }

    @Override
    public void writeFieldBegin(FieldInfo field) throws jq {
        writeByte(field.type);
        writeI16(field.fieldId);
    }

    @Override
    public void writeFieldEnd() {
    }

    @Override
    public void writeFieldStop() throws jq {
        writeByte((byte) 0);
    }

    @Override
    public void writeMapBegin(ProtocolHeader map) throws jq {
        writeByte(map.kind);
        writeByte(map.elemType);
        writeI32(map.length);
    }

    @Override
    public void writeMapEnd() {
    }

    @Override
    public void writeListBegin(ListMetadata list) throws jq {
        writeByte(list.type);
        writeI32(list.size);
    }

    @Override
    public void writeListEnd() {
    }

    @Override
    public void writeBool(boolean value) throws jq {
        writeByte(value ? (byte) 1 : (byte) 0);
    }

    @Override
    public void writeByte(byte value) throws jq {
        buf[0] = value;
        transport.write(buf, 0, 1);
    }

    @Override
    public void writeI16(short value) throws jq {
        buf[0] = (byte) (value >> 8);
        buf[1] = (byte) value;
        transport.write(buf, 0, 2);
    }

    @Override
    public void writeI32(int value) throws jq {
        for (int i = 0; i < 4; i++) {
            buf[i] = (byte) (value >> (24 - 8 * i));
        }
        transport.write(buf, 0, 4);
    }

    @Override
    public void writeI64(long value) throws jq {
        for (int i = 0; i < 8; i++) {
            buf[i] = (byte) (value >> (56 - 8 * i));
        }
        transport.write(buf, 0, 8);
    }

    @Override
    public void writeString(String value) throws iz {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeI32(bytes.length);
        transport.write(bytes, 0, bytes.length);
    }

    @Override
    public void writeBinary(ByteBuffer value) throws jq {
        ByteBuffer data = value.duplicate();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        writeI32(bytes.length);
        transport.write(bytes, 0, bytes.length);
    }

    // ---- reading ----

    @Override
    public StructDesc readStructBegin() {
        return ANONYMOUS_STRUCT;
    }

    @Override
    public void readStructEnd() {
    }

    @Override
    public FieldDescriptor readFieldBegin() throws iz {
        byte type = readByte();
        short id = type == 0 ? 0 : readI16();
        return new FieldDescriptor("", type, id);
    }

    @Override
    public void readFieldEnd() {
    }

    @Override
    public ProtocolHeader readMapBegin() throws iz {
        byte keyType = readByte();
        byte valueType = readByte();
        int size = readI32();
        checkReadLength(size);
        return new ProtocolHeader(keyType, valueType, size);
    }

    @Override
    public void readMapEnd() {
    }

    @Override
    public ListMetadata readListBegin() throws iz {
        byte type = readByte();
        int size = readI32();
        checkReadLength(size);
        return new ListMetadata(type, size);
    }

    @Override
    public void readListEnd() {
    }

    @Override
    public ListHeader2 readListHeader2() throws iz {
        byte type = readByte();
        int size = readI32();
        checkReadLength(size);
        return new ListHeader2(type, size);
    }

    @Override
    public void readListHeader2End() {
    }

    @Override
    public boolean readBool() throws iz {
        return readByte() == 1;
    }

    @Override
    public byte readByte() throws iz {
        readFully(buf, 1);
        return buf[0];
    }

    @Override
    public short readI16() throws iz {
        readFully(buf, 2);
        return (short) (((buf[0] & 0xff) << 8) | (buf[1] & 0xff));
    }

    @Override
    public int readI32() throws iz {
        readFully(buf, 4);
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (buf[i] & 0xff);
        }
        return value;
    }

    @Override
    public long readI64() throws iz {
        readFully(buf, 8);
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (buf[i] & 0xffL);
        }
        return value;
    }

    @Override
    public double readDouble() throws iz {
        return Double.longBitsToDouble(readI64());
    }

    @Override
    public String readString() throws iz {
        int size = readI32();
        checkReadLength(size);
        byte[] bytes = new byte[size];
        readFully(bytes, size);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public ByteBuffer readBinary() throws iz {
        int size = readI32();
        checkReadLength(size);
        byte[] bytes = new byte[size];
        readFully(bytes, size);
        return ByteBuffer.wrap(bytes);
    }
}
