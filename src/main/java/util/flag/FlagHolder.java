package util.flag;

/**
 * A mutable container that holds a boolean flag.
 */
public class FlagHolder {

    /**
     * Constructs a new FlagHolder instance with the specified initial flag state.
     *
     * @param enabled the initial state of the flag
     */
    public FlagHolder(boolean enabled) {
        // The field is public and mutable, so any later write by a caller replaces this initial
        // state.
        this.enabled = enabled;
    }

    /** The flag state. Can be modified directly. */
    public boolean enabled;

}
