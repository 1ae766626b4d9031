package app.util4;

/**
 * Empty marker interface.
 */
public interface Marker {

}
