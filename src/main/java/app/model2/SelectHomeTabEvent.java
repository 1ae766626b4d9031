/*
 * Wraps one public, mutable int that the constructor sets.
 */
package app.model2;

public class SelectHomeTabEvent {
    public int value;

    public SelectHomeTabEvent(int value) {
        this.value = value;
    }
}
