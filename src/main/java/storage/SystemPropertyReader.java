package storage;

import java.io.File;

import util.StringUtil;

public final class SystemPropertyReader {
    /**
     * Returns the system property, or the .SystemConfig entry path when that value is empty.
     */
    public static String getSystemProperty(String name) {
        String value = "";
        try {
            value = System.getProperty(name);
        } catch (Throwable unused) {
        }
        // Falls back to the stored config entry when no value was obtained
        if (StringUtil.isEmpty(value)) {
            return StorageUtil.getPath(".SystemConfig" + File.separator + name);
        }
        return value;
    }
}
