/*
 * Holds one public int value, set by the constructor and mutable afterwards.
 */
package app.model3;

public class MicOffEvent {
    public int value;
    public MicOffEvent(int value) { this.value = value; }
}
