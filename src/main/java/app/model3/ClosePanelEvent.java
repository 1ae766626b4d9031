package app.model3;

/**
 * Closes the room's play-description and atmosphere panels. Posted as CloseMaskLayersEvent (Back) and
 * MaskClickEvent (a tap on the room mask under them).
 */
public interface ClosePanelEvent {
}
