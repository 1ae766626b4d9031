/*
 * Mutable box for a single String, the same shape as StringHolder.
 */
package app.chat.holder;

public class TextBox {
    public String text;
    public TextBox(String text) {
        this.text = text;
    }
}
