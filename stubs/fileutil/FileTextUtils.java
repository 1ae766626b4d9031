// Stand-in for the ZIP comment reader that HumeChannelReader takes from ByteDance's Hume readapk
// library (not served): the channel text an older packer wrote as the APK's ZIP comment.
package fileutil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class FileTextUtils {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int MAX_COMMENT_SIZE = 0xffff;

    private FileTextUtils() {
    }

    /**
     * The ZIP comment of the file as UTF-8 text; null when the file can't be read, has no end
     * record or has an empty comment.
     */
    public static String readText(File file) {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            long fileSize = raf.length();
            if (fileSize < EOCD_MIN_SIZE) {
                return null;
            }
            int tailSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + MAX_COMMENT_SIZE);
            byte[] tail = new byte[tailSize];
            raf.seek(fileSize - tailSize);
            raf.readFully(tail);
            for (int i = tailSize - EOCD_MIN_SIZE; i >= 0; i--) {
                int signature = (tail[i] & 0xff) | (tail[i + 1] & 0xff) << 8
                        | (tail[i + 2] & 0xff) << 16 | (tail[i + 3] & 0xff) << 24;
                int commentSize = (tail[i + 20] & 0xff) | (tail[i + 21] & 0xff) << 8;
                if (signature == EOCD_SIGNATURE && commentSize == tailSize - EOCD_MIN_SIZE - i) {
                    return commentSize == 0 ? null
                            : new String(tail, i + EOCD_MIN_SIZE, commentSize, StandardCharsets.UTF_8);
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }
}
