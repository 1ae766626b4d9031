/*
 * Deserializes a byte array into a given serializable object: the bytes are loaded into one reused
 * in-memory transport, and the object reads itself through a protocol built on that transport.
 */
package app.util4;

import com.xiaomi.push.iz;

public class PayloadDecoder {

    private final StructProtocol output;

    private final ByteArrayInputTransport parser = new ByteArrayInputTransport();

    public PayloadDecoder() {
        this(new OutputProtocol.Factory());
    }

    public PayloadDecoder(ProtocolFactory protocolFactory) {
        this.output = protocolFactory.getProtocol(this.parser);
    }

    public void handlePacket(ThriftSerializable packet, byte[] data) throws iz {
        try {
            this.parser.reset(data);
            packet.read(this.output);
        } finally {
            this.output.reset();
        }
    }
}
