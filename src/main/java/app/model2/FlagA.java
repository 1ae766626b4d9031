/*
 * Wraps one public, mutable boolean that the constructor sets.
 */
package app.model2;

public class FlagA {
    public boolean enabled;

    public FlagA(boolean enabled) {
        this.enabled = enabled;
    }
}
