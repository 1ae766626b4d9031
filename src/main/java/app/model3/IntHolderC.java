/*
 * Holds one public int value, set by the constructor and mutable afterwards.
 */
package app.model3;

public class IntHolderC {
    public int value;
    public IntHolderC(int value) { this.value = value; }
}
