/*
 * Holds one public boolean flag, set by the constructor and mutable afterwards.
 */
package app.model3;

public class BoolCarrier {
    public boolean flag;
    public BoolCarrier(boolean flag) { this.flag = flag; }
}
