package app.model3;

/**
 * Opens the music list (MusicPlayListPage); the room mask rises under it.
 */
public class AppMusicEvent implements ListOpenEvent {
}
