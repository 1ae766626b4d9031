/*
 * Pairs a public String label with an int count, both set by the constructor.
 */
package app.event;

public class LabelCount {
    public int count;
    public String label;

    public LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
