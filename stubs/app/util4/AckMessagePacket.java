// Stand-in for the MiPush SDK's message ack result struct (the SDK is not served; app/connection's
// PacketFactory picks it for its action type). See ResultPacket.
package app.util4;

public class AckMessagePacket extends ResultPacket<AckMessagePacket> {
    @Override
    protected String structName() {
        return "AckMessagePacket";
    }
}
