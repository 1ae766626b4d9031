/*
 * Outcome of a reflective call: success stays false and value null unless the call completes.
 */
package app.reflect2;

public class ReflectResult<T> {
    public boolean success;
    public T value;
}
