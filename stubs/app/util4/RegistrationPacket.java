// Stand-in for the MiPush SDK's registration result struct (the SDK is not served; app/connection's
// PacketFactory picks it for its action type). See ResultPacket.
package app.util4;

public class RegistrationPacket extends ResultPacket<RegistrationPacket> {
    @Override
    protected String structName() {
        return "RegistrationPacket";
    }
}
