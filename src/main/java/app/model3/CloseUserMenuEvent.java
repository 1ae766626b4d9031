package app.model3;

/**
 * Closes the user management menu. Posted as CloseMaskLayersEvent (Back) and MaskClickEvent (a tap
 * on the room mask).
 */
public interface CloseUserMenuEvent {
}
