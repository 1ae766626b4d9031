// Stand-in for the MiPush SDK's stored cloud config message (the SDK is not served;
// app/connection/CloudConfigStore loads it from and saves it to a file). It carries the config
// version as protobuf field 1 (a varint) and the host-list server it names, if any, as field 2.
package app.util4;

import com.xiaomi.push.c;

import java.io.IOException;

public final class PushMessages {
    private PushMessages() {
    }

    public static final class PushMessage {
        private int version;
        private String serverUrl;

        public int getVersion() {
            return version;
        }

        public PushMessage setVersion(int version) {
            this.version = version;
            return this;
        }

        public String getServerUrl() {
            return serverUrl;
        }

        public PushMessage setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public void writeTo(c out) throws IOException {
            if (version != 0) {
                out.writeInt(1, version);
            }
            if (serverUrl != null) {
                out.writeString(2, serverUrl);
            }
        }

        /** Reads the fields it knows from protobuf bytes; others are skipped. */
        public static PushMessage parseFrom(byte[] data) throws IOException {
            PushMessage message = new PushMessage();
            int[] pos = {0};
            while (pos[0] < data.length) {
                long tag = readVarint(data, pos);
                int field = (int) (tag >>> 3);
                int wireType = (int) (tag & 7);
                if (wireType == 0) {
                    long value = readVarint(data, pos);
                    if (field == 1) {
                        message.version = (int) value;
                    }
                } else if (wireType == 2) {
                    int length = (int) readVarint(data, pos);
                    if (field == 2) {
                        message.serverUrl = new String(data, pos[0], length, java.nio.charset.StandardCharsets.UTF_8);
                    }
                    pos[0] += length;
                } else if (wireType == 1) {
                    pos[0] += 8;
                } else if (wireType == 5) {
                    pos[0] += 4;
                } else {
                    throw new IOException("bad wire type " + wireType);
                }
            }
            return message;
        }

        private static long readVarint(byte[] data, int[] pos) throws IOException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos[0] >= data.length) {
                    throw new IOException("truncated message");
                }
                byte b = data[pos[0]++];
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new IOException("malformed varint");
        }
    }
}
