// Stand-in for the number helper of the MiPush SDK (the SDK is not served): parses an int, or
// gives the default for text that is not one.
package app.util4;

public final class NumberParser {
    private NumberParser() {
    }

    public static int parseInt(String text, int defaultValue) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }
}
