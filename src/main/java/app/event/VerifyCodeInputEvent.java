/*
 * Wraps one public String value, set by the constructor and writable afterwards.
 */
package app.event;

public class VerifyCodeInputEvent {
    public String value;

    public VerifyCodeInputEvent(String value) {
        this.value = value;
    }
}
