// Stand-in for the MiPush SDK's message struct carried by XmPushActionSendMessage (the SDK is not
// served): a message's id, app id, title, description and payload, crossing as a Thrift struct
// (the field ids are this stand-in's own).
package app.util4;

import com.xiaomi.push.iz;

import java.util.Objects;

public class PushMessage implements ThriftSerializable<PushMessage, Object> {
    private static final StructDesc STRUCT = new StructDesc("PushMessage");

    public String id;
    public String appId;
    public String title;
    public String description;
    public String payload;

    public boolean deepEquals(PushMessage other) {
        return other != null && Objects.equals(id, other.id) && Objects.equals(appId, other.appId)
                && Objects.equals(title, other.title) && Objects.equals(description, other.description)
                && Objects.equals(payload, other.payload);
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
        writeString(out, (short) 1, id);
        writeString(out, (short) 2, appId);
        writeString(out, (short) 3, title);
        writeString(out, (short) 4, description);
        writeString(out, (short) 5, payload);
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
            if (field.type != 11) {
                ProtocolUtil.skip(in, field.type);
            } else {
                switch (field.fieldId) {
                    case 1: id = in.readString(); break;
                    case 2: appId = in.readString(); break;
                    case 3: title = in.readString(); break;
                    case 4: description = in.readString(); break;
                    case 5: payload = in.readString(); break;
                    default: ProtocolUtil.skip(in, field.type); break;
                }
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
    }

    @Override
    public int compareTo(PushMessage other) {
        // Orders by id alone, and a null id compares as the text "null"; a Thrift-generated
        // compareTo goes through every field and whether it is set.
        return String.valueOf(id).compareTo(String.valueOf(other.id));
    }

    @Override
    public String toString() {
        // Leaves out description and payload, whereas a Thrift-generated toString lists every
        // field.
        return "PushMessage(id:" + id + ", appId:" + appId + ", title:" + title + ")";
    }
}
