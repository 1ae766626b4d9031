// Stand-in for the file helper of the MiPush SDK (the SDK is not served): closing, reading,
// writing and copying the small files its stats, regions and tiny data live in.
package app.util4;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import app.logging.Logger;

public final class IoUtil {
    private IoUtil() {
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Makes the file's folder and the file itself if they are missing. A failure is only logged:
     * the caller's next open of the file reports it.
     */
    public static void ensureFile(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    public static void prepareFile(File file) {
        ensureFile(file);
    }

    public static String readString(File file) throws IOException {
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return new String(StreamUtil.readFully(in), StandardCharsets.UTF_8);
        }
    }

    public static void writeString(File file, String content) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
