package app.model2;

/**
 * Single public mutable flag; the constructor value can be overwritten later.
 */
public class FlagC {
    public boolean enabled;

    public FlagC(boolean enabled) {
        this.enabled = enabled;
    }
}
