/*
 * Holds one public String text, set by the constructor; null is accepted as is.
 */
package app.model3;

public class StringHolder {
    public String text;
    public StringHolder(String text) { this.text = text; }
}
