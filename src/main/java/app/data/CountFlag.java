/*
 * Mutable pair of a count and an enabled flag, both public.
 */
package app.data;

public class CountFlag {
    public int count;
    public boolean enabled;
    public CountFlag(int c, boolean n) { count = c; enabled = n; }
}
