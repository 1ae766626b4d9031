package app.model3;

/**
 * Raises the room mask under the join effects switch. Posted as ShowJoinEffectsEvent.
 */
public interface PopupOpenEvent {
}
