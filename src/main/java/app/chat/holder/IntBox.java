/*
 * Mutable box holding one int in a public field.
 */
package app.chat.holder;

public class IntBox {
    public int value;
    public IntBox(int value) {
        this.value = value;
    }
}
