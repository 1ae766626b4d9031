/*
 * Carries one public boolean flag, set by the constructor and mutable afterwards.
 */
package app.model3;

public class ShowLuckDrawButtonEvent {
    public boolean flag;
    public ShowLuckDrawButtonEvent(boolean flag) { this.flag = flag; }
}
