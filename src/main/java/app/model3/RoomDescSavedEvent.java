package app.model3;

/**
 * The play page saved its description and closed; the room mask raised under it hides with it.
 */
public class RoomDescSavedEvent extends HideMaskEvent {
}
