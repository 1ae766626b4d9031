package app.model3;

public class IntHolderF {
    public int value;
    /**
     * Public mutable field; any holder of the instance can change the value later.
     */
    public IntHolderF(int value) { this.value = value; }
}
