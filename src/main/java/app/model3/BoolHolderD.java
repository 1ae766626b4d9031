/*
 * Holds one public boolean flag, set by the constructor and mutable afterwards.
 */
package app.model3;

public class BoolHolderD {
    public boolean flag;
    public BoolHolderD(boolean flag) { this.flag = flag; }
}
