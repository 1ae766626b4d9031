/*
 * Holds one public boolean, enabled, set by the constructor and mutable afterwards.
 */
package app.model3;

public class BoolFlag {
    public boolean enabled;
    public BoolFlag(boolean enabled) { this.enabled = enabled; }
}
