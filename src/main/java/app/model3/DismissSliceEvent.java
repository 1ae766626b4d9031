package app.model3;

/**
 * Closes the fire-value settings panel. Posted as MaskClickEvent, when the room mask is tapped.
 */
public interface DismissSliceEvent {
}
