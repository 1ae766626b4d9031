/*
 * Holds millisecond counts for a second, minute, hour and day, each built from the one before,
 * plus an annotation kept only in source.
 */
package app.util3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class AppConstants {

    public static final int UNIT_MILLISECOND = 1;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    public static final int MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    /**
     * 24 × 60 × 60 × 1000 gives 86,400,000, which fits in an int.
     */
    public static final int MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeUnit2 {
    }
}
