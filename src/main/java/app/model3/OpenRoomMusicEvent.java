package app.model3;

/**
 * The owner's tap on the playing song: opens the music list.
 */
public class OpenRoomMusicEvent extends AppMusicEvent {
}
