/*
 * The mic slice saves the edited seat states on it, as RoomFinishEvent.
 */
package app.model3;

public class SaveMicStatesEvent {
}
