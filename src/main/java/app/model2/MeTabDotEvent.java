/*
 * Wraps one public, mutable boolean that the constructor sets.
 */
package app.model2;

public class MeTabDotEvent {
    public boolean enabled;

    public MeTabDotEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
