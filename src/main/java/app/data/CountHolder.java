/*
 * Mutable wrapper for one public int count, set by the constructor.
 */
package app.data;

public class CountHolder {
    public int count;
    public CountHolder(int c) { count = c; }
}
