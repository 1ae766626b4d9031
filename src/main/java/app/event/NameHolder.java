/*
 * Wraps one public String name, set by the constructor and writable afterwards.
 */
package app.event;

public class NameHolder {
    public String name;

    public NameHolder(String name) {
        this.name = name;
    }
}
