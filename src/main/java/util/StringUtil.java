package util;

/**
 * Null-safe string checks.
 */
public class StringUtil {

    /**
     * True for null, "" and strings of whitespace only.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }
}
