package app.model2;

/**
 * Public mutable int holder; any value, including zero or negative, is accepted.
 */
public class IntSlot {
    public int value;

    public IntSlot(int value) {
        this.value = value;
    }
}
