// Stand-in for the MiPush SDK's ack struct (the SDK is not served; app/connection's ack jobs send
// it back for a message): which message of which app is acked, with a command, a time and a
// description, crossing as a Thrift struct (the field ids are this stand-in's own).
package app.util4;

import com.xiaomi.push.iz;

public class PushAckBuilder implements ThriftSerializable<PushAckBuilder, Object> {
    private static final StructDesc STRUCT = new StructDesc("PushAck");

    private String command;
    private String id;
    private Target2 target;
    private String appId;
    private String packageName;
    private long createdTime;
    private String description;

    public PushAckBuilder setCommand(String command) {
        this.command = command;
        return this;
    }

    public PushAckBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public PushAckBuilder setTarget(Target2 target) {
        this.target = target;
        return this;
    }

    public PushAckBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public PushAckBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public PushAckBuilder setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
        return this;
    }

    public PushAckBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    private static void writeString(StructProtocol out, short fieldId, String value) throws iz {
        if (value != null) {
            out.writeFieldBegin(new FieldInfo("", (byte) 11, fieldId));
            out.writeString(value);
            out.writeFieldEnd();
        }
    }

    @Override
    public void write(StructProtocol out) throws iz {
        out.writeStructBegin(STRUCT);
        writeString(out, (short) 1, command);
        writeString(out, (short) 2, id);
        if (target != null) {
            out.writeFieldBegin(new FieldInfo("", (byte) 12, (short) 3));
            target.write(out);
            out.writeFieldEnd();
        }
        writeString(out, (short) 4, appId);
        writeString(out, (short) 5, packageName);
        out.writeFieldBegin(new FieldInfo("", (byte) 10, (short) 6));
        out.writeI64(createdTime);
        out.writeFieldEnd();
        writeString(out, (short) 7, description);
        out.writeFieldStop();
        out.writeStructEnd();
    }

    @Override
    public void read(StructProtocol in) throws iz {
        in.readStructBegin();
        while (true) {
            FieldInfo field = in.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            switch (field.fieldId) {
                case 1: command = in.readString(); break;
                case 2: id = in.readString(); break;
                case 3: target = new Target2(); target.read(in); break;
                case 4: appId = in.readString(); break;
                case 5: packageName = in.readString(); break;
                case 6: createdTime = in.readI64(); break;
                case 7: description = in.readString(); break;
                default: ProtocolUtil.skip(in, field.type); break;
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    @Override
    public int compareTo(PushAckBuilder other) {
        // Orders acks by createdTime alone, unlike a Thrift-generated compareTo, which compares
        // every field in turn together with whether it is set.
        return Long.compare(createdTime, other.createdTime);
    }

    @Override
    public String toString() {
        return "PushAck(id:" + id + ", command:" + command + ", appId:" + appId + ")";
    }
}
