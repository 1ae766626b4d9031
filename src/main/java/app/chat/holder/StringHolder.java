/*
 * Holds one String, possibly null, in a public field.
 */
package app.chat.holder;

public class StringHolder {
    public String text;
    public StringHolder(String text) {
        this.text = text;
    }
}
