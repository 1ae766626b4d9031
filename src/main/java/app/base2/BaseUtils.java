/*
 * Holds no members; the private constructor prevents any instance from being created.
 */
package app.base2;

public final class BaseUtils {
    private BaseUtils() {
    }
}
