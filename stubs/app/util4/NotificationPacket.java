// Stand-in for the MiPush SDK's received-notification struct (the SDK is not served;
// app/connection's PacketFactory makes it for a notification that is not a request), with whether
// it must be acked. See ResultPacket.
package app.util4;

import com.xiaomi.push.iz;

public class NotificationPacket extends ResultPacket<NotificationPacket> {
    public boolean requireAck;

    public NotificationPacket setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
        return this;
    }

    @Override
    protected String structName() {
        return "NotificationPacket";
    }

    @Override
    protected void writeMore(StructProtocol out) throws iz {
        out.writeFieldBegin(new FieldInfo("", (byte) 2, (short) 5));
        out.writeBool(requireAck);
        out.writeFieldEnd();
    }

    @Override
    protected boolean readMore(StructProtocol in, FieldInfo field) throws iz {
        if (field.fieldId == 5 && field.type == 2) {
            requireAck = in.readBool();
            return true;
        }
        return false;
    }
}
