package app.util3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipExtractor {

    private static final int BUFFER_SIZE = 4096;

    /**
     * Canonical paths resolve ".." and symbolic links; the added separator stops "/a/bc" from
     * counting as inside "/a/b".
     */
    private static boolean isInside(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.equals(basePath) || targetPath.startsWith(prefix);
    }

    /**
     * Errors are printed, not thrown; an unreadable zip returns before location is created.
     */
    public static void unzip(String zip, String location) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zip);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File locationDir = new File(location);
        if (!locationDir.exists()) {
            // mkdir creates only the last level, so the parent of location must already exist.
            locationDir.mkdir();
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            for (Enumeration entries = zipFile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if (entry.isDirectory()) {
                    String name = entry.getName();
                    // Directory entry names end with a slash, which is dropped here.
                    name = name.substring(0, name.length() - 1);
                    File dir = new File(location + File.separator + name);
                    // Entries resolving outside location are skipped, not extracted.
                    if (!isInside(locationDir, dir)) {
                        continue;
                    }
                    dir.mkdirs();
                } else {
                    String zipEntryName = location + File.separator + entry.getName();
                    // Reencodes the full path with the platform charset, then decodes those bytes
                    // as GBK.
                    zipEntryName = new String(zipEntryName.getBytes(), "gbk");
                    File file = new File(zipEntryName);
                    if (!isInside(locationDir, file)) {
                        continue;
                    }
                    // Creates parent folders for files whose directory entries are absent or come
                    // later.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                    inputStream = zipFile.getInputStream(entry);
                    outputStream = new FileOutputStream(file);
                    int bytes_read;
                    byte[] buffer = new byte[BUFFER_SIZE];
                    while ((bytes_read = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytes_read);
                    }
                    // Streams are closed per entry; the finally block only closes the last pair
                    // after an exception.
                    inputStream.close();
                    outputStream.close();
                }
            }
            zipFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
