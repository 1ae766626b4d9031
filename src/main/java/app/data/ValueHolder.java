/*
 * Mutable wrapper for one public int value, set by the constructor.
 */
package app.data;

public class ValueHolder {
    public int value;
    public ValueHolder(int v) { value = v; }
}
