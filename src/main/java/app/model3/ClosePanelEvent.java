package app.model3;

/**
 * Closes the room's play-description and atmosphere panels. Posted as MaskClickEvent, when the
 * room mask under them is tapped.
 */
public interface ClosePanelEvent {
}
