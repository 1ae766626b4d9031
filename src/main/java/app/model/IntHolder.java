/*
 * Holds one int in a public mutable field, shared by reference.
 */
package app.model;

public class IntHolder {
    public int value;
    public IntHolder(int value) {
        this.value = value;
    }
}
