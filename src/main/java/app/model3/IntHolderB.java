/*
 * Holds one public int value, set by the constructor and mutable afterwards.
 */
package app.model3;

public class IntHolderB {
    public int value;
    public IntHolderB(int value) { this.value = value; }
}
