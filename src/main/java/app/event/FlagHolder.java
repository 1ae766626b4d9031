/*
 * Wraps one public boolean flag, set by the constructor and writable afterwards.
 */
package app.event;

public class FlagHolder {
    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
