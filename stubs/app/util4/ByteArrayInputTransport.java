// Stand-in for the in-memory input transport of the Thrift code bundled in the MiPush SDK (the SDK
// is not served): reads from a byte array set with reset.
package app.util4;

public final class ByteArrayInputTransport extends TTransport {
    private byte[] buf = new byte[0];
    private int pos;

    public void reset(byte[] data) {
        this.buf = data;
        this.pos = 0;
    }

    @Override
    public int read(byte[] out, int off, int len) {
        int n = Math.min(len, buf.length - pos);
        if (n > 0) {
            System.arraycopy(buf, pos, out, off, n);
            pos += n;
        }
        return n;
    }

    @Override
    public void write(byte[] data, int off, int len) {
        throw new UnsupportedOperationException("No writing allowed!");
    }
}
