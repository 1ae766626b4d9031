/*
 * Abstract encoder and decoder for structs over a TTransport; subclasses supply the wire format. A
 * writer calls writeStructBegin, then for each field writeFieldBegin, a value writer and
 * writeFieldEnd, and finishes with writeFieldStop and writeStructEnd. A reader mirrors this,
 * calling readFieldBegin until it gets a field of type 0, as PushActionContainer does. Lists and
 * maps bracket their elements with matching begin and end calls.
 */
package app.util4;

import com.xiaomi.push.iz;
import com.xiaomi.push.jq;

import java.nio.ByteBuffer;

public abstract class StructProtocol {

    /**
     * Set once by the constructor; subclasses read and write through it.
     */
    public TTransport transport;

    public StructProtocol(TTransport paramTTransport) {
        this.transport = paramTTransport;
    }

    public abstract StructDesc readStructBegin();

    public abstract byte readByte() throws iz;

    public abstract double readDouble() throws iz;

    public abstract int readI32() throws iz;

    public abstract long readI64() throws iz;

    public abstract ListMetadata readListBegin() throws iz;

    public abstract FieldDescriptor readFieldBegin() throws iz;

    public abstract ProtocolHeader readMapBegin() throws iz;

    public abstract ListHeader2 readListHeader2() throws iz;

    public abstract String readString() throws iz;

    public abstract ByteBuffer readBinary() throws iz;

    public abstract short readI16() throws iz;

    public abstract void writeByte(byte paramByte) throws jq;

    public abstract void writeStructEnd();

    public abstract void writeI32(int paramInt) throws jq;

    public abstract void writeI64(long paramLong) throws jq;

    public abstract void writeListBegin(ListMetadata paramTList) throws jq;

    public abstract void writeFieldBegin(FieldInfo paramTField) throws jq;

    public abstract void writeMapBegin(ProtocolHeader paramTProtocolHeader) throws jq;

    public abstract void writeBool(boolean paramBoolean) throws jq;

    public abstract void writeString(String paramString) throws iz;

    public abstract void writeStructBegin(StructDesc paramTStruct);

    public abstract void writeBinary(ByteBuffer paramArrayOfByte) throws jq;

    public abstract void writeI16(short paramShort) throws jq;

    public abstract void writeFieldEnd();

    public abstract boolean readBool() throws iz;

    public abstract void writeFieldStop() throws jq;

    public abstract void writeListEnd();

    public abstract void writeMapEnd();

    public abstract void readStructEnd();

    public abstract void readFieldEnd();

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void reset() {
    }

    public abstract void readMapEnd();

    public abstract void readListEnd();

    public abstract void readListHeader2End();
}
