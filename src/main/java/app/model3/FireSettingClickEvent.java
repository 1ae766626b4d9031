package app.model3;

/**
 * The fire-value settings closed on a tap outside them; the room mask hides with them.
 */
public class FireSettingClickEvent extends HideMaskEvent {
}
