/*
 * Wraps one public String text, set by the constructor and writable afterwards.
 */
package app.event;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
