/*
 * Buffers written bytes in memory and hands them back to readers in order, tracking how far
 * reading has got.
 */
package app.util4;

public class MemoryTransport extends TTransport {
    private ExposedByteStream buffer;
    private int readPos;

    public MemoryTransport(int i) {
        this.buffer = new ExposedByteStream(i);
    }

    @Override
    public int read(byte[] bArr, int i, int i2) {
        byte[] buffer2 = this.buffer.getBuffer();
        int count = this.buffer.getCount() - this.readPos;
        if (i2 > count) {
            i2 = count;
        }
        if (i2 > 0) {
            System.arraycopy(buffer2, this.readPos, bArr, i, i2);
            this.readPos += i2;
        }
        return i2;
    }

    @Override
    public void write(byte[] bArr, int i, int i2) {
        this.buffer.write(bArr, i, i2);
    }

    public int size() {
        return this.buffer.size();
    }
}
