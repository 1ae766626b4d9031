package app.event;

/**
 * Event that carries a single int set from the constructor.
 */
public class IntHolderA {
    public int value;

    public IntHolderA(int code) {
        this.value = code;
    }
}
