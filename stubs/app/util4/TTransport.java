// Stand-in for the transport base of the Thrift code bundled in the MiPush SDK (the SDK is not
// served): reads and writes bytes for a StructProtocol.
package app.util4;

import com.xiaomi.push.jq;

public abstract class TTransport {
    public abstract int read(byte[] buf, int off, int len) throws jq;

    public abstract void write(byte[] buf, int off, int len) throws jq;

    /**
     * Reads exactly len bytes, or fails with an end-of-file transport error (4).
     */
    public int readAll(byte[] buf, int off, int len) throws jq {
        int got = 0;
        while (got < len) {
            int n = read(buf, off + got, len - got);
            if (n <= 0) {
                throw new jq(4, "Cannot read. Remote side has closed. Tried to read " + len
                        + " bytes, but only got " + got + " bytes.");
            }
            got += n;
        }
        return got;
    }
}
