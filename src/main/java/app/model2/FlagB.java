package app.model2;

/**
 * Single public mutable flag; the constructor value can be overwritten later.
 */
public class FlagB {
    public boolean enabled;

    public FlagB(boolean enabled) {
        this.enabled = enabled;
    }
}
