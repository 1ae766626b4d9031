/*
 * Connection settings for the push service whose payload is a serialized ObbInfo carrying the
 * current cloud config version; construction forwards the metadata, timeout, default port and
 * marker to ConnectionConfig.
 */
package app.connection;

import com.xiaomi.push.service.XMPushService;

import java.util.Map;

import app.logging.Logger;
import app.util4.ConnectionConfig;
import app.util4.Marker;
import app.util4.ObbInfo;

public class PushRequest extends ConnectionConfig{

    public final XMPushService xmService;

    public PushRequest(XMPushService xmService, Map metaData, int timeout, String defaultPort, Marker bucket) {
        super(metaData, timeout, defaultPort, bucket);
        this.xmService = xmService;
    }

    @Override
    public byte[] getPayload() {
        try {
            final ObbInfo.Builder builder = new ObbInfo.Builder();
            builder.setVersion(CloudConfigStore.getInstance().getVersion());
            return builder.toByteArray();
        } catch (Exception ex) {
            Logger.warn("getOBBString err: " + ex.toString());
        }
        return null;
    }
}
