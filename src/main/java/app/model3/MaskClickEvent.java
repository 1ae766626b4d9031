package app.model3;

/**
 * A tap on the room mask. It closes what Back closes while the mask shows (CloseMaskLayersEvent), so each
 * panel over the mask closes with it.
 */
public class MaskClickEvent extends CloseMaskLayersEvent {
}
