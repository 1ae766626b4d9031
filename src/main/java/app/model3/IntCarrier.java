/*
 * Holds one public int count, set by the constructor and mutable afterwards.
 */
package app.model3;

public class IntCarrier {
    public int count;
    public IntCarrier(int count) { this.count = count; }
}
