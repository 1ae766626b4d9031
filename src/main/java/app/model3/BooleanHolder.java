/*
 * Stores enabled unboxed from a Boolean argument, so passing null throws NullPointerException.
 */
package app.model3;

public class BooleanHolder {
    public boolean enabled;
    public BooleanHolder(Boolean enabled) { this.enabled = enabled; }
}
