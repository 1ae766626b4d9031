package app.model3;

/**
 * Closes the music list. Posted as UnusedTypeC (Back) and MaskClickEvent (a tap on the room mask
 * under it).
 */
public interface MusicActionEvent {
}
