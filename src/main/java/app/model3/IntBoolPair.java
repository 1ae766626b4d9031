/*
 * Holds an int count and a boolean flag, both set by the constructor.
 */
package app.model3;

public class IntBoolPair {
    public int count;
    public boolean flag;

    public IntBoolPair(int count, boolean flag) {
        this.count = count;
        this.flag = flag;
    }
}
