package app.model3;

/**
 * Closes the user management menu. Posted as MaskClickEvent, when the room mask is tapped.
 */
public interface CloseUserMenuEvent {
}
