/*
 * Wraps one public int value and also exposes a TYPE_DEFAULT constant of 3.
 */
package app.event;

public class TypedIntHolder {
    public static final int TYPE_DEFAULT = 3;

    public int value;

    public TypedIntHolder(int code) {
        this.value = code;
    }
}
