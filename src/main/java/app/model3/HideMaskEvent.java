package app.model3;

/**
 * Hides the room mask. Posted as OverlayClosedEvent, when a panel over the mask is closed.
 */
public class HideMaskEvent {
}
