/*
 * Pairs a public String name with an int count, both set by the constructor.
 */
package app.event;

public class NamedCount {
    public String name;
    public int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
