package app.model3;

/**
 * The seat menu closed; the room mask raised under it hides with it (HideMaskEvent).
 */
public class CloseMicMenuEvent extends HideMaskEvent {
}
