/*
 * The gift-value settings open on it; ShowGifEvent, posted instead, also raises the mask.
 */
package app.model3;

public class ShowGifSettingEvent {
}
