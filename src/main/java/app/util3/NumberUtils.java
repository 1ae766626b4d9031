/*
 * Rounds a double half-up to a given count of decimals through BigDecimal; every format variant
 * returns the text of format.
 */
package app.util3;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number display helpers: a value shown with a fixed count of decimals (half up), no grouping.
 */
public class NumberUtils {

    public static double round(double value, int scale) {
        // valueOf starts from the double's shortest decimal text, so 2.675 at scale 2 rounds to
        // 2.68.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static String format(double value, int scale) {
        // Plain text with no exponent that keeps trailing zeros: format(1.5, 2) gives "1.50".
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatNumber(double value, int scale) {
        return format(value, scale);
    }

    public static String formatAmount(double value, int scale) {
        return format(value, scale);
    }

    public static String formatPrice(double value, int scale) {
        return format(value, scale);
    }

    public static String formatDecimal(double value, int scale) {
        return format(value, scale);
    }
}
