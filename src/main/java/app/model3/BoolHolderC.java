/*
 * Stores a boolean unboxed from a Boolean argument, so passing null throws NullPointerException.
 */
package app.model3;

public class BoolHolderC {
    public boolean flag;
    public BoolHolderC(Boolean flag) { this.flag = flag; }
}
