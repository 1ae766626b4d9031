/*
 * Declares a final class with only a private constructor, so nothing outside it can instantiate or
 * subclass it.
 */
package app.util2;

public final class Utils {

    private Utils() {
    }
}
