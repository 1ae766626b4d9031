/*
 * Holds one public int value, set by the constructor and mutable afterwards.
 */
package app.model3;

public class IntHolderD {
    public int value;
    public IntHolderD(int value) { this.value = value; }
}
