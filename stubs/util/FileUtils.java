// Stand-in for the file helpers that logging/LogCleaner (a copy of a push SDK's log cleaner)
// takes from its SDK, which is not served: joins a directory and a file name into one path.
package util;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static String joinPath(String dir, String name) {
        return new File(dir, name).getPath();
    }
}
