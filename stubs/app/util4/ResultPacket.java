// Shared body of the stand-ins for the MiPush SDK's result structs (RegistrationPacket,
// SubscriptionPacket, UnSubscriptionPacket, AckMessagePacket, NotificationPacket; the SDK is not
// served): the id, app id, package name and error code of a server answer, crossing as a Thrift
// struct (the field ids are this stand-in's own). No MiPush server answers on this host.
package app.util4;

import com.xiaomi.push.iz;

abstract class ResultPacket<T extends ResultPacket<T>> implements ThriftSerializable<T, Object> {
    public String id;
    public String appId;
    public String packageName;
    public long errorCode;

    protected abstract String structName();

    private static void writeString(StructProtocol out, short fieldId, String value) throws iz {
        if (value != null) {
            out.writeFieldBegin(new FieldInfo("", (byte) 11, fieldId));
            out.writeString(value);
            out.writeFieldEnd();
        }
    }

    @Override
    public void write(StructProtocol out) throws iz {
        out.writeStructBegin(new StructDesc(structName()));
        writeString(out, (short) 1, id);
        writeString(out, (short) 2, appId);
        writeString(out, (short) 3, packageName);
        out.writeFieldBegin(new FieldInfo("", (byte) 10, (short) 4));
        out.writeI64(errorCode);
        out.writeFieldEnd();
        writeMore(out);
        out.writeFieldStop();
        out.writeStructEnd();
    }

    /** Writes the fields a packet adds; none by default. */
    protected void writeMore(StructProtocol out) throws iz {
    }

    /** Reads a field a packet adds; false when it is not one of them. */
    protected boolean readMore(StructProtocol in, FieldInfo field) throws iz {
        return false;
    }

    @Override
    public void read(StructProtocol in) throws iz {
        in.readStructBegin();
        while (true) {
            FieldInfo field = in.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            if (field.fieldId == 1 && field.type == 11) {
                id = in.readString();
            } else if (field.fieldId == 2 && field.type == 11) {
                appId = in.readString();
            } else if (field.fieldId == 3 && field.type == 11) {
                packageName = in.readString();
            } else if (field.fieldId == 4 && field.type == 10) {
                errorCode = in.readI64();
            } else if (!readMore(in, field)) {
                ProtocolUtil.skip(in, field.type);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    @Override
    public int compareTo(T other) {
        return String.valueOf(id).compareTo(String.valueOf(other.id));
    }

    @Override
    public String toString() {
        return structName() + "(id:" + id + ", appId:" + appId + ", errorCode:" + errorCode + ")";
    }
}
