/*
 * Wraps one public, mutable boolean that the constructor sets.
 */
package app.model2;

public class RoomListScrolledEvent {
    public boolean enabled;

    public RoomListScrolledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
