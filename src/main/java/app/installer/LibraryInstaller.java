package app.installer;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Last resort for a native library the system loader did not find: copies lib/ABI/libNAME.so out
 * of the installed APK into the app's files and loads it from there. Throws when no supported ABI
 * has the library.
 */
public class LibraryInstaller {

    public static void install(Context context, String name) throws IOException {
        String fileName = System.mapLibraryName(name);
        File dir = new File(context.getFilesDir(), "native_libs");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, fileName);
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            for (String abi : Build.SUPPORTED_ABIS) {
                ZipEntry entry = apk.getEntry("lib/" + abi + "/" + fileName);
                if (entry == null) {
                    continue;
                }
                try (InputStream in = apk.getInputStream(entry);
                     OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                System.load(target.getAbsolutePath());
                return;
            }
        }
        throw new IOException(fileName + " not found in the APK");
    }
}
