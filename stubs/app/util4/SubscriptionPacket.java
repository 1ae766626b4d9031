// Stand-in for the MiPush SDK's topic subscription result struct (the SDK is not served; app/connection's
// PacketFactory picks it for its action type). See ResultPacket.
package app.util4;

public class SubscriptionPacket extends ResultPacket<SubscriptionPacket> {
    @Override
    protected String structName() {
        return "SubscriptionPacket";
    }
}
