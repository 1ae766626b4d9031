package app.model3;

/**
 * Raises the room mask under the music list. Posted as AppMusicEvent.
 */
public interface ListOpenEvent {
}
