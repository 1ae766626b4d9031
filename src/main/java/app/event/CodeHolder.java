/*
 * Wraps one public int code, set by the constructor and writable afterwards.
 */
package app.event;

public class CodeHolder {
    public int code;

    public CodeHolder(int code) {
        this.code = code;
    }
}
