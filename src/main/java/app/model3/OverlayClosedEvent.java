/*
 * Extends HideMaskEvent, so posting it after closing a panel hides the room mask.
 */
package app.model3;

public class OverlayClosedEvent extends HideMaskEvent {
}
