package app.model3;

/**
 * Closes the fire-value settings panel. Posted as CloseMaskLayersEvent (Back) and MaskClickEvent (a tap
 * on the room mask).
 */
public interface DismissSliceEvent {
}
