// Stand-in for the APK signing block reader of ByteDance's Hume readapk library (not served),
// which app.channel.ApkChannelReader calls. Written from the APK file layout: the end of central
// directory record gives the central directory's offset, the signing block ends right before it
// ("APK Sig Block 42" magic), and its body is a list of length-prefixed (uint64) id (uint32) /
// value pairs, all little-endian.
package app.channel;

import com.bytedance.hume.readapk.e;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ImageUrlUtils {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int MAX_COMMENT_SIZE = 0xffff;
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private ImageUrlUtils() {
    }

    /**
     * The id/value pairs of the APK's signing block.
     */
    public static final class SigningBlock {
        private final ByteBuffer pairs;

        SigningBlock(ByteBuffer pairs) {
            this.pairs = pairs;
        }

        public ByteBuffer getBuffer() {
            return pairs;
        }
    }

    public static SigningBlock readEndRecord(FileChannel channel) throws IOException, e {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new e("APK too small for a ZIP end record");
        }
        // The end record sits at the end, followed only by its comment (up to 65535 bytes).
        int tailSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + MAX_COMMENT_SIZE);
        ByteBuffer tail = read(channel, fileSize - tailSize, tailSize);
        int eocd = -1;
        for (int i = tailSize - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE
                    && (tail.getShort(i + 20) & 0xffff) == tailSize - EOCD_MIN_SIZE - i) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            throw new e("no ZIP end record");
        }
        long centralDirOffset = tail.getInt(eocd + 16) & 0xffffffffL;
        if (centralDirOffset < 32) {
            throw new e("no room for a signing block");
        }
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI) {
            throw new e("no APK signing block");
        }
        long blockSize = footer.getLong(0);
        if (blockSize < 24 || blockSize > centralDirOffset - 8 || blockSize > Integer.MAX_VALUE - 8) {
            throw new e("bad APK signing block size " + blockSize);
        }
        ByteBuffer block = read(channel, centralDirOffset - blockSize - 8, (int) (blockSize + 8));
        if (block.getLong(0) != blockSize) {
            throw new e("APK signing block sizes differ");
        }
        // The pairs run from after the leading size to before the trailing size and magic.
        block.position(8);
        block.limit((int) (blockSize + 8 - 24));
        ByteBuffer pairs = block.slice();
        pairs.order(ByteOrder.LITTLE_ENDIAN);
        return new SigningBlock(pairs);
    }

    /**
     * Each value is an array-backed slice of the block's buffer.
     */
    public static Map<Integer, ByteBuffer> parseIdValueMap(ByteBuffer pairs) throws e {
        ByteBuffer buffer = pairs.duplicate();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
        while (buffer.remaining() >= 8) {
            long length = buffer.getLong();
            if (length < 4 || length > buffer.remaining()) {
                throw new e("bad pair length " + length);
            }
            int id = buffer.getInt();
            int valueSize = (int) length - 4;
            ByteBuffer value = buffer.slice();
            value.limit(valueSize);
            values.put(id, value);
            buffer.position(buffer.position() + valueSize);
        }
        return values;
    }

    private static ByteBuffer read(FileChannel channel, long position, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer, position + buffer.position()) < 0) {
                throw new IOException("unexpected end of APK");
            }
        }
        buffer.flip();
        return buffer;
    }
}
