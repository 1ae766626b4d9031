package app.model3;

/**
 * Closes the music list. Posted as CloseMaskLayersEvent (Back) and MaskClickEvent (a tap on the room mask
 * under it).
 */
public interface MusicActionEvent {
}
