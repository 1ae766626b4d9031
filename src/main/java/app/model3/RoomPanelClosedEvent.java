package app.model3;

/**
 * A panel over the room mask was closed; the mask hides with it (HideMaskEvent).
 */
public class RoomPanelClosedEvent extends HideMaskEvent {
}
