/*
 * Holds one public boolean flag, set by the constructor and mutable afterwards.
 */
package app.model3;

public class BoolHolderB {
    public boolean flag;
    public BoolHolderB(boolean flag) { this.flag = flag; }
}
