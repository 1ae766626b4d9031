package app.model3;

/**
 * The owner's tap on the playing background music: opens the music list.
 */
public class OpenBgMusicEvent extends AppMusicEvent {
}
