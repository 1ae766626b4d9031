/*
 * Mutable wrapper for one public int id, set by the constructor.
 */
package app.data;

public class IdHolder {
    public int id;
    public IdHolder(int i) { id = i; }
}
