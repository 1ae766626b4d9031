/*
 * Wraps one public int count, taken from the constructor's depth argument.
 */
package app.event;

public class CountHolder {
    public int count;

    public CountHolder(int depth) {
        this.count = depth;
    }
}
