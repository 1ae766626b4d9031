package app.event;

/**
 * Event that pairs a label with a count. Both fields are public.
 */
public class LabelCount {
    public int count;
    public String label;

    public LabelCount(String str, int i) {
        this.label = str;
        this.count = i;
    }
}
