/*
 * Holds one public String text, set by the constructor; null is accepted as is.
 */
package app.model3;

public class StringCarrier {
    public String text;
    public StringCarrier(String text) { this.text = text; }
}
