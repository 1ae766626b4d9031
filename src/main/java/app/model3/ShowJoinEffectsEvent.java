/*
 * Implements PopupOpenEvent, so posting it raises the room mask under the join effects switch.
 */
package app.model3;

public class ShowJoinEffectsEvent implements PopupOpenEvent {
}
