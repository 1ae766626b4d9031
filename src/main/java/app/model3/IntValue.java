/*
 * Holds one public int value, set by the constructor and mutable afterwards.
 */
package app.model3;

public class IntValue {
    public int value;
    public IntValue(int value) { this.value = value; }
}
