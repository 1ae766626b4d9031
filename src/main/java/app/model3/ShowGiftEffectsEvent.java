/*
 * Implements OverlayOpenEvent, so posting it raises the room mask under the gift effects switch.
 */
package app.model3;

public class ShowGiftEffectsEvent implements OverlayOpenEvent {
}
