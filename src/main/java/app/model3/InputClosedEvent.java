package app.model3;

/**
 * The room's chat input closed; the room mask raised under it (a mention, UserInfoHolder) hides
 * with it (HideMaskEvent).
 */
public class InputClosedEvent extends HideMaskEvent {
}
