package app.model3;

/**
 * Raises the room mask under the gift effects switch. Posted as ShowGiftEffectsEvent.
 */
public interface OverlayOpenEvent {
}
