package app.model3;

/**
 * Hides the room mask. Posted as UnusedTypeY, when a panel over the mask is closed.
 */
public class HideMaskEvent {
}
