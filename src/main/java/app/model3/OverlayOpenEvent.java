package app.model3;

/**
 * Raises the room mask under the gift effects switch. Posted as ImageViewUtils.
 */
public interface OverlayOpenEvent {
}
