/*
 * Holds one public int value, set by the constructor and mutable afterwards.
 */
package app.model3;

public class IntHolderE {
    public int value;
    public IntHolderE(int value) { this.value = value; }
}
