// Stand-in for the MiPush SDK's connect-time info message (the SDK is not served): the cloud
// config version, as protobuf field 1, sent as the payload of a push connect request.
package app.util4;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.xiaomi.push.c;

public final class ObbInfo {
    private ObbInfo() {
    }

    public static final class Builder {
        private int version;

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public byte[] toByteArray() throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            c coded = c.OooOOO(out);
            coded.writeInt(1, version);
            coded.OooOOo0();
            return out.toByteArray();
        }
    }
}
