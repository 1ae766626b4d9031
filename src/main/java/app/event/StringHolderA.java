package app.event;

/**
 * Event that carries a single string set from the constructor.
 */
public class StringHolderA {
    public String value;

    public StringHolderA(String value) {
        this.value = value;
    }
}
