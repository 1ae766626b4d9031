package app.model3;

/**
 * The mic-hide bar's finish button. The mic slice saves the edited seat states on it as
 * SaveMicStatesEvent.
 */
public class RoomFinishEvent extends SaveMicStatesEvent {
}
