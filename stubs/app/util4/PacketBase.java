// Stand-in for the base of the MiPush SDK's packets (the SDK is not served): a packet id and its
// extensions, handed to the push service as a Bundle.
package app.util4;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PacketBase {
    private String packetId;
    private final List<XmlExtension> extensions = new ArrayList<>();

    public String getPacketId() {
        return packetId;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void addExtension(XmlExtension extension) {
        extensions.add(extension);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("ext_pkt_id", packetId);
        ArrayList<Parcelable> exts = new ArrayList<>();
        for (XmlExtension ext : extensions) {
            exts.add(ext.toBundle());
        }
        bundle.putParcelableArrayList("ext_exts", exts);
        return bundle;
    }
}
