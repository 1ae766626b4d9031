package app.model3;

/**
 * Raises the room mask under the fire-value and gift-value settings. Posted as ShowFireEvent
 * and ShowGifEvent.
 */
public interface DialogOpenEvent {
}
