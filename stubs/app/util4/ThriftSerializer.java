// Stand-in for the serializer of the Thrift code bundled in the MiPush SDK (the SDK is not
// served): writes a message struct through the factory's protocol into a byte array.
package app.util4;

import com.xiaomi.push.iz;

import java.io.ByteArrayOutputStream;

public final class ThriftSerializer {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final StructProtocol protocol;

    public ThriftSerializer(ProtocolFactory factory) {
        this.protocol = factory.getProtocol(new StreamTransport(out));
    }

    public byte[] serialize(ThriftSerializable message) throws iz {
        out.reset();
        message.write(protocol);
        return out.toByteArray();
    }
}
