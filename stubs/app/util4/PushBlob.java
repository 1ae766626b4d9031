// Stand-in for the blob packet of the MiPush SDK's connection (the SDK is not served): one framed
// message with its type, sender jid, traffic source, extras, version and payload (kept with the
// token it belongs to).
package app.util4;

import java.util.HashMap;
import java.util.Map;

public class PushBlob {
    /** What a blob reports about itself once sent: when it went out. */
    public static class ReportData {
        public long timestamp;

        @Override
        public String toString() {
            return "ReportData(" + timestamp + ")";
        }
    }

    /** Report data to hand on after sending, or null. */
    public ReportData reportData;

    private int type;
    private String jid;
    private String trafficSource;
    private short version;
    private byte[] payload;
    private String token;
    private final Map<String, String> extras = new HashMap<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getTrafficSource() {
        return trafficSource;
    }

    public void setTrafficSource(String trafficSource) {
        this.trafficSource = trafficSource;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public String getExtra(String key) {
        return extras.get(key);
    }

    public short getVersion() {
        return version;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getToken() {
        return token;
    }

    public void setPayload(byte[] payload, String token) {
        this.payload = payload;
        this.token = token;
    }

    @Override
    public String toString() {
        return "Blob(type " + type + ", " + (payload != null ? payload.length : 0) + " bytes)";
    }
}
