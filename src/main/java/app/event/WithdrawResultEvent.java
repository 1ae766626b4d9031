/*
 * Wraps one public int value, taken from the constructor's code argument.
 */
package app.event;

public class WithdrawResultEvent {
    public int value;

    public WithdrawResultEvent(int code) {
        this.value = code;
    }
}
