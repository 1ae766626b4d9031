package model;

/**
 * A GifView starts loading a new movie. Only its type carries meaning.
 */
public class GifPlayEvent {
}
