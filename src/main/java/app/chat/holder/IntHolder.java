/*
 * Holds one int in a public field that callers may reassign.
 */
package app.chat.holder;

public class IntHolder {
    public int value;
    public IntHolder(int value) {
        this.value = value;
    }
}
