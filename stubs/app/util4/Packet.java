// Stand-in for the message packet of the MiPush SDK (the SDK is not served): a PacketBase with a
// body, sent in batches by app/connection/PushServiceClient.
package app.util4;

import android.os.Bundle;

public class Packet extends PacketBase {
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("ext_body", body);
        return bundle;
    }
}
