package app.event;

/**
 * Posted when the user's current room changes.
 */
public class RoomChangedEvent {
}
