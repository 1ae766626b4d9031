/*
 * Removes a system property, discards any error, and always returns an empty string.
 */
package storage;

public final class PropertyClearer {
    public static String clearProperty(String name) {
        try {
            System.clearProperty(name);
        } catch (Throwable unused) {
        }
        return "";
    }
}
