// Stand-in for the result packet of the MiPush SDK's connection (the SDK is not served): what
// came back for a request, by its packet id, with an error text when it failed.
package app.util4;

public class PushResult {
    private String packetId;
    private String error;

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "PushResult(" + packetId + (error != null ? ", " + error : "") + ")";
    }
}
