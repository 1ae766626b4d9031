package app.resources;

/**
 * A character that stays when the text changes: its index in the old text and in the new one.
 */
public class CharItem {
    public final int fromIndex;
    public final int toIndex;

    public CharItem(int fromIndex, int toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }
}
