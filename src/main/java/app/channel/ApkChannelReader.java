/*
 * Reads values stored under integer ids in an APK's id-value block. readIdValueMap opens the file
 * read-only, has ImageUrlUtils locate the end record and parse it into a map, then closes both
 * handles. readByteValues copies out the value for each requested id, and readStringValues decodes
 * those bytes as UTF-8. Results line up with the ids array by index, and a read or parse failure
 * comes back as a null array rather than an exception.
 */
package app.channel;

import com.bytedance.hume.readapk.e;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class ApkChannelReader {

    private ApkChannelReader() {
    }

    /**
     * Returns null for an IOException and for the other caught exception type alike, so callers
     * cannot tell an unreadable file from an unparseable block.
     */
    private static Map<Integer, ByteBuffer> readIdValueMap(File apkFile) {
        RandomAccessFile raf = null;
        FileChannel channel = null;
        try {
            raf = new RandomAccessFile(apkFile, "r");
            channel = raf.getChannel();
            ByteBuffer eocd = (ByteBuffer) ImageUrlUtils.readEndRecord(channel).getBuffer();
            return ImageUrlUtils.parseIdValueMap(eocd);
        } catch (IOException ignored) {
            return null;
        } catch (e ignored) {
            return null;
        } finally {
            // Close failures are swallowed so they never replace the map already being returned.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Ids with no value become empty strings, so only a failed map read gives null; e.g. ids {A,
     * B} with only B present yields {"", textOfB}.
     */
    public static String[] readStringValues(File apkFile, int ids[]) {
        byte[][] byteDatas = readByteValues(apkFile, ids);
        if (byteDatas == null) {
            return null;
        }

        String[] results = new String[ids.length];
        String result;
        try {
            for (int i = 0; i < ids.length; ++i) {
                if (byteDatas[i] != null) {
                    result = new String(byteDatas[i], "UTF-8");
                } else {
                    result = "";
                }
                results[i] = result;
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 should always be supported
            e.printStackTrace();
        }

        return results;
    }

    public static byte[][] readByteValues(File apkFile, int ids[]) {
        Map<Integer, ByteBuffer> idValueMap = readIdValueMap(apkFile);
        // An empty ids array also returns null, the same as a read failure.
        if (idValueMap == null || ids.length <= 0) {
            return null;
        }

        byte[][] results = new byte[ids.length][];

        byte[] bytes;
        ByteBuffer valueBuffer;
        for (int i = 0; i < ids.length; ++i) {
            valueBuffer = idValueMap.get(ids[i]);
            if (valueBuffer != null) {
                bytes = copyBufferBytes(valueBuffer);
                results[i] = bytes;
            }
        }

        return results;
    }

    /**
     * Copies the bytes between position and limit, shifting by arrayOffset for buffers that view
     * part of a larger array; e.g. offset 8, position 2, limit 10 copies backing indices 10 to 17.
     * The buffer must expose its array, since array() throws otherwise.
     */
    private static byte[] copyBufferBytes(ByteBuffer buffer) {
        byte[] bytes = buffer.array();
        int offset = buffer.arrayOffset();

        return Arrays.copyOfRange(bytes, offset + buffer.position(), offset + buffer.limit());
    }

}
