// Stand-in for the MiPush SDK's topic unsubscription result struct (the SDK is not served; app/connection's
// PacketFactory picks it for its action type). See ResultPacket.
package app.util4;

public class UnSubscriptionPacket extends ResultPacket<UnSubscriptionPacket> {
    @Override
    protected String structName() {
        return "UnSubscriptionPacket";
    }
}
